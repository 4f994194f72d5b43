/*
 * Turns magnetometer readings into a whole-number field magnitude and shows it as a number, a
 * gauge position and a status text, beeping while the magnitude sits in a middle band. onCreate
 * first starts the interstitial flow (a non-cancelable progress dialog with a five-second
 * timeout), then the native banner, then looks up the views, the SensorManager and the beep
 * player. onResume registers this activity for the default magnetic field sensor and onPause
 * unregisters it, so onSensorChanged only runs between those two calls. beepPlayer is shared by
 * onCreate, onSensorChanged and onDestroy, while progressDialog and interstitialAd are shared by
 * loadInterstitialAd, its listener, its timeout task and onDestroy.
 */
package com.oblalix.hiddencameradetector.App_Cont;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

import gauge.PointerSpeedometerView;

import java.util.ArrayList;
import java.util.List;

public class CameraDetecter extends AppCompatActivity implements SensorEventListener {


    ImageView backButton;
    private LinearLayout adView;
    private NativeBannerAd bannerAd;
    private NativeAdLayout adContainer ;
    /**
     * Set to null on load error, on dismissal, on timeout and in onDestroy; onAdLoaded shows the
     * ad only while this still holds a loaded ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in loadInterstitialAd, which onCreate calls first, so it is non-null by the time
     * onDestroy dismisses it.
     */
    private ProgressDialog progressDialog;
    private void loadBannerAd(final Context context) {
        bannerAd = new NativeBannerAd(context, context.getString(R.string.fb_banner_native));
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("diversity","onError: "+adError.getErrorMessage());
                findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("divrsity","onAdLoaded: "+ad);
                findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
                if (bannerAd == null || bannerAd != ad) {
                    // Ignore ads other than the current one
                    return;
                }
                // Inflate Native Banner Ad into Container
                showBannerAd(context, bannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // load the ad
        bannerAd.setAdListener(listener);
        bannerAd.loadAd();
    }

    private void showBannerAd(Context context, NativeBannerAd bannerAd) {
        // Unregister last ad

        bannerAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_banner_native_ads, adContainer, false);
        adContainer.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, bannerAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting ad values
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        nativeAdSponsoredLabel.setText(bannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        bannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }


    private TextView magnitudeText;
    private TextView statusText;


    MediaPlayer beepPlayer;


     /**
      * Only one entry, so index 0 is the sound both creation sites use.
      */
     int[] beepSounds = {
            R.raw.beep,

    };
     PointerSpeedometerView speedometer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_detecter);
        // Starts the interstitial first, so its progress dialog covers the screen while the banner
        // and the sensor setup below go on.
        loadInterstitialAd();
        adContainer = findViewById(R.id.native_banner_ad_container);
        loadBannerAd(this);

        backButton = findViewById(R.id.bk_btn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        magnitudeText = findViewById(R.id.m_value);
        statusText = findViewById(R.id.status);
        speedometer = findViewById(R.id.pointerSpeedometer);


        // Must be set here because onResume, which runs after onCreate, registers through it, and
        // onPause unregisters through it.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        beepPlayer = MediaPlayer.create(this, beepSounds[0]);

        // A missing sensor only raises a toast; the screen stays open and onResume still passes
        // the result of getDefaultSensor to registerListener.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            Toast.makeText(this, "Your phone does not have the required sensor", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        long d;
        try {
            if (sensorEvent.sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) return;

            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // The magnitude is the Euclidean length of the three axis values, cut to a whole
            // number by the cast: x = 30, y = 40, z = 0 gives sqrt(2500) = 50, and x = 60, y = 80,
            // z = 0 gives 100.
            d = (long) Math.sqrt((x * x) + (y * y) + (z * z));

                // Because d is whole, the beep band is 56 to 999; start() runs on every reading in
                // it, and after a release the player is created again from beepSounds[0].
                if (55< d && d <1000) {
                    if(beepPlayer == null){
                        beepPlayer = MediaPlayer.create(this, beepSounds[0]);

                    }
                    beepPlayer.start();
                }
                // Stopping, releasing and nulling the player lets the band above recreate it
                // later; for d from 46 to 55 neither branch runs, so with d = 50 a beep that is
                // already playing keeps its state.
                if (d <= 45 || d >= 1000) {

                    if(beepPlayer != null){
                        beepPlayer.stop();
                        beepPlayer.release();
                        beepPlayer = null;
                    }
                }


            // Status bands on d are below 45, 45 to 80, 81 to 120, 121 to 140, and above 140; each
            // whole d matches exactly one, so d = 50 reads as computer/TV/mobile and d = 100 as
            // potential camera/small speaker.
            if (d< 45) {
                statusText.setText("NO POTENTIAL CAMERA DETECTED");
            } else if (d >= 45 && d <=80) {
                statusText.setText("COMPUTER/TV/MOBILE DETECTED");

            } else if (d > 80 && d <=120) {
                statusText.setText("POTENTIAL CAMERA/SMALL SPEAKER DETECTED");
            } else if (d > 120 && d <= 140) {
                statusText.setText("POTENTIAL CAMERA DETECTED");
            } else if (d > 140) {
                statusText.setText("DETECTED HIGH RADIATIONS");
            }

            // For d = 100 the gauge gets 100 / 2000.0 * 100 = 5 after the cast; d = 2500 gives
            // 125, since nothing caps the value at 100.
            magnitudeText.setText(String.valueOf(d));
            // Gauge shows the magnitude as a whole percentage of 2000
            speedometer.setSpeed((long) (d / 2000.0 * 100));
        }
        catch (Exception e){
            // Any exception inside the try, including one from the views or the media player,
            // lands here and shows the missing-sensor toast.
            Toast.makeText(this, "Your phone doesn't have the required sensor", Toast.LENGTH_LONG).show();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog in case the screen closes before the timeout, an error or a loaded
        // ad did so.
        progressDialog.dismiss();
        if (beepPlayer != null) {
            beepPlayer.release();
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops sensor delivery while the screen is not in the foreground; paired with the
        // registration in onResume.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public SensorManager sensorManager;

    private void loadInterstitialAd() {
        progressDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();
        // The Handler posts to the thread running onCreate. After 5000 ms a still-showing dialog
        // means neither a load nor an error arrived, so the task dismisses it and nulls
        // interstitialAd, and a later onAdLoaded finds null and shows nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    interstitialAd = null;
                }
            }
        }, 5000);
        // Set after show() but still applies: back cannot close the dialog. Only the timeout, an
        // error, a loaded ad or closing the screen closes it.
        progressDialog.setCancelable(false);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        // Create interstitial ad listener
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd = null;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n "+adError.getErrorCode()+" "+adError.getErrorMessage());
                interstitialAd = null;
                progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // Reached only when the timeout has not nulled the field and the ad reports
                    // loaded: the dialog goes away, then the full-screen ad appears.
                    progressDialog.dismiss();
                    interstitialAd.show();
                }
            }
        };
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd();
    }
}
