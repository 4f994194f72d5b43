/*
 * Runs a back-camera preview for the infrared check and fills two ad slots, a native banner and an
 * interstitial. onCreate locks portrait, starts both ad loads and registers this activity as the
 * SurfaceHolder callback. If camera permission is already granted, it wires the start button to
 * startCamera; otherwise onRequestPermissionsResult wires the button after a grant. surfaceCreated
 * opens the camera and starts a preview as soon as the surface exists, startCamera reuses that
 * handle and sets previewing, and surfaceDestroyed releases it. All of these share the camera and
 * previewing fields.
 */
package com.oblalix.hiddencameradetector.App_Cont;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.oblalix.hiddencameradetector.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Infrared_Detection extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Holds the single camera handle shared by surfaceCreated, startCamera and surfaceDestroyed;
     * it is null while no camera is held.
     */
    Camera camera;
    SurfaceHolder surfaceHolder;
    /**
     * Set only after startCamera has started the preview. surfaceChanged restarts the preview
     * only while it is true.
     */
    boolean previewing = false;
    SurfaceView cameraPreview;
    /**
     * Refers to this same activity, assigned in onCreate before checkCameraPermission casts it to
     * Activity.
     */
    Context hostActivity;
    /**
     * Its visibility acts as the screen's mode: VISIBLE means the scanning view, which
     * onBackPressed checks.
     */
    TextView statusText;
    RelativeLayout startButton;
    RelativeLayout contentLayout;
    private NativeBannerAd bannerAd;
    private LinearLayout adView;
    /**
     * Shared by the ad-loading dialog and the back-press dialog. The delayed runnables read this
     * field when they fire, so they act on whichever dialog was assigned last.
     */
    private ProgressDialog progressDialog;

    //for facebook
    private NativeAdLayout adContainer;

    private InterstitialAd interstitialAd;

    /**
     * Creates the native banner from the resource placement id, registers the result listener, and
     * then starts the asynchronous load.
     */
    private void loadBannerAd(final Context context) {
        bannerAd = new NativeBannerAd(context, context.getString(R.string.fb_banner_native));
        bannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("diversity", "onError: " + adError.getErrorMessage());

                CardView cardView = findViewById(R.id.cv_native_ad);
                // A failed load removes the ad card from the layout entirely.
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("divrsity", "onAdLoaded: " + ad);

                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.VISIBLE);
                // Skips any ad object other than the one this activity currently holds, although
                // the card above has already been made visible.
                if (bannerAd == null || bannerAd != ad) {
                    return;
                }

                renderAd(context, bannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        bannerAd.loadAd();
    }

    /**
     * Detaches the ad from any earlier views, then inflates a new row into the cleared container,
     * so repeated calls never stack rows.
     */
    private void renderAd(Context context, NativeBannerAd ad) {

        ad.unregisterView();

        adContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        adView = (LinearLayout) inflater.inflate(R.layout.fb_banner_native_ads, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, adContainer);
        adChoicesContainer.removeAllViews();
        // The container is cleared first, so the options view is present exactly once, at index 0.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView adSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        adCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE keeps the button's space in the row when the ad has no call to action.
        adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());
        adSponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);

        // Register the native ad view and its view to the native ad
        // instance to be shown.
        ad.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }

    /**
     * Shows a non-cancelable "Loading Ads.." dialog and starts the interstitial load. Whichever
     * comes first closes the dialog: a successful load, an error, the 5000 ms timeout, or closing
     * the screen.
     */
    private void loadInterstitialAd() {
        progressDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();
        // The timeout also drops the interstitial reference. An ad that loads after 5000 ms then
        // finds interstitialAd null in onAdLoaded and is not shown.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();

                    interstitialAd = null;
                }
            }
        }, 5000);
        // Applied after show; from then on, back presses and outside touches do not close the
        // dialog.
        progressDialog.setCancelable(false);
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the reference after dismissal keeps the same ad object from being shown
                // again.
                interstitialAd = null;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " "
                        + adError.getErrorMessage());
                // Ad error callback
                interstitialAd = null;
                // Closes the loading dialog on an error right away, without waiting for the 5000
                // ms timeout.
                progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    progressDialog.dismiss();
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // statusText is VISIBLE only after the start button has been pressed. A back press in that
        // state returns to the start view instead of closing the screen.
        if (statusText.getVisibility() == View.VISIBLE) {
            // Reassigns the shared dialog field, so a still-pending 5000 ms timeout from
            // loadInterstitialAd checks this dialog instead of the loading one.
            progressDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            // After 1000 ms the start view comes back only if the dialog is still showing; the
            // camera is not stopped here.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        startButton.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);
                        statusText.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        } else {
            // When the start view is already showing, back behaves normally and closes the screen.
            super.onBackPressed();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared__detection);
        // Must be set before checkCameraPermission runs below, because that method uses this field
        // as the permission context.
        hostActivity = this;
        // Portrait is forced, which matches the 90 degree preview rotation in surfaceCreated and
        // startCamera.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFormat(PixelFormat.UNKNOWN);

        // loadInterstitial_ad
        loadInterstitialAd();

        // NativeBanner_ad
        adContainer = findViewById(R.id.native_banner_ad_container);
        loadBannerAd(this);

        cameraPreview = findViewById(R.id.camerapreview);
        surfaceHolder = cameraPreview.getHolder();
        // Registering this activity makes the surface callbacks below drive when the camera is
        // opened, restarted and released.
        surfaceHolder.addCallback(this);
        // SURFACE_TYPE_PUSH_BUFFERS is the surface type that camera previews needed on older
        // Android versions; newer versions set it automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        startButton = findViewById(R.id.button2);
        contentLayout = findViewById(R.id.ll);
        statusText = findViewById(R.id.txt);

        // When permission is missing, checkCameraPermission starts a request and returns false,
        // and the click listener is attached later in onRequestPermissionsResult.
        if (checkCameraPermission()) {

            startButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    // Starts or re-attaches the preview, then switches the layout to the scanning
                    // view.
                    startCamera();
                    startButton.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes whichever dialog the shared field holds last when the activity goes away.
        progressDialog.dismiss();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 123 is the same request code that checkCameraPermission passes to
            // requestPermissions.
            case 123: {
                // grantResults is empty when the request was interrupted; only index 0 is read
                // because only CAMERA is requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startButton.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onClick(View v) {
                            startCamera();
                            startButton.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            statusText.setVisibility(View.VISIBLE);
                        }
                    });
                }
                return;
            }

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only a preview started through startCamera is restarted. One started directly in
        // surfaceCreated leaves previewing false and keeps running untouched.
        if (previewing) {
            // Stops the preview first; startCamera then reuses the held camera, re-attaches it to
            // the holder and starts the preview again.
            camera.stopPreview();
            previewing = false;
            startCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the camera as soon as the surface exists, so a preview can run before the
            // start button is pressed.
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                camera.setDisplayOrientation(90);
            }
        } catch (IOException | RuntimeException ex) {
        }
    }

    /**
     * Stops and releases the camera whenever one is held. The field is nulled so a released
     * handle is never reused.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Stops the preview before release. Resetting previewing keeps a later surfaceChanged
            // from calling into a released camera.
            camera.stopPreview();
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    @SuppressLint("ResourceType")
    public boolean checkCameraPermission() {
        // Below Android 6.0 the camera permission is granted at install time, so this returns true
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            // Returns true after an earlier denial without "don't ask again", so a dialog explains
            // the need before the request is repeated.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) hostActivity, Manifest.permission.CAMERA)) {
                // Explain why the permission is needed before requesting it again.
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(hostActivity);
                alertBuilder.setCancelable(true);
                // set title
                alertBuilder.setTitle("Permission necessary");
                // set dialog message
                alertBuilder
                        .setMessage("Camera permission is needed in order to use this feature")
                        .setPositiveButton(
                                android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        // Request code 123 routes the user's answer to
                                        // onRequestPermissionsResult.
                                        ActivityCompat.requestPermissions((Activity) hostActivity,
                                                new String[]{
                                                        Manifest.permission.CAMERA},
                                                123);
                                    }
                                });
                // set the alert dialog
                AlertDialog alertDialog = alertBuilder.create();
                // show alert
                alertDialog.show();
            } else {
                //No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions((Activity) hostActivity,
                        new String[]{Manifest.permission.CAMERA},
                        123);
            }
            // False tells onCreate not to attach the start listener yet; a grant result attaches
            // it later.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Camera.open() opens the first back-facing camera and returns null if there is none, so
     * nothing is started in that case. A camera already held is used again rather than opened a
     * second time. previewing becomes true only after startPreview succeeds.
     */
    public void startCamera() {
        if (camera == null) {
            camera = Camera.open();
        }
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                // Rotates the displayed preview 90 degrees to suit the forced portrait screen.
                camera.setDisplayOrientation(90);
                previewing = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
