/*
 * Menu screen that opens one of four room screens, with ads shown around the navigation. onCreate
 * shows a blocking dialog while one interstitial loads, starts a native banner load and wires the
 * back and room buttons. onResume loads a Google Mobile Ads interstitial each time the screen
 * comes to the front. Each room button starts its screen and then shows that ad if it has loaded.
 * The ad reference is nulled after a failed load or when the listener's a() runs, so
 * showAdmobInterstitial skips it until the next onResume.
 */
package com.oblalix.hiddencameradetector.App_Cont;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class Location extends AppCompatActivity {

    ImageView backButton;
    private Button bedroomButton;
    private Button bathroomButton;
    private Button changingRoomButton;
    private Button outsideButton;

    //Native_Banner_Ad
    private NativeBannerAd bannerAd;
    private LinearLayout adView;

    //InterstitialAd
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Interstitial from com.facebook.ads, loaded once in onCreate and shown when it loads before
     * the 5000 ms timeout.
     */
    private InterstitialAd interstitialAd;
    private NativeAdLayout adContainer;
    private ProgressDialog progressDialog;

    /**
     * Creates the native banner with the resource placement id, attaches the listener, and then
     * starts the asynchronous load.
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
                // A failed load sets the whole ad card to GONE, leaving no empty slot.
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("divrsity", "onAdLoaded: " + ad);

                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.VISIBLE);
                // Renders only the banner this activity currently holds; the card is already
                // visible at this point either way.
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
     * Detaches the ad from older views and inflates a fresh row into the cleared container, so a
     * second call replaces the row instead of adding one.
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
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView adSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        adCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad offers no call to action.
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
     * Builds a new ad object on every call, replacing any previous one, and loads it with a
     * default request.
     */
    private void loadAdmobInterstitial(Context context) {

        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));

        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void a() {
                super.a();
                // Drops the reference once a() has run, so showAdmobInterstitial will not reuse
                // this ad; onResume loads a new one.
                admobInterstitial = null;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // After a failed load the field stays null, so room buttons navigate without an ad
                // until the next onResume.
                admobInterstitial = null;
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void e() {
                super.e();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");
            }

            @Override
            public void d() {
                super.d();
            }
        });
    }

    private void showAdmobInterstitial() {
        // Both checks are needed: the field is null after a failure, and a non-null ad may still
        // be loading.
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }

    /**
     * Shows a non-cancelable dialog while the interstitial loads. The dialog closes on load, on
     * error, or after 5000 ms, whichever comes first, and at the latest with the screen.
     */
    private void loadInterstitialAd() {
        progressDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();
        // The timeout also clears interstitialAd, so an ad that arrives after 5000 ms fails the
        // null check in onAdLoaded and is never shown.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();

                    interstitialAd = null;
                }
            }
        }, 5000);
        // Applied after show; from then on, back presses and outside touches leave the dialog
        // open.
        progressDialog.setCancelable(false);
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the reference after dismissal keeps the ad from being shown twice.
                interstitialAd = null;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " "
                        + adError.getErrorMessage());
                // Ad error callback
                interstitialAd = null;
                // On an error the dialog closes at once instead of waiting out the timeout.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        // loadInterstitial_ad
        loadInterstitialAd();

        //NativeBanner_ad
        adContainer = findViewById(R.id.native_banner_ad_container);
        // adContainer is assigned just above because renderAd needs it once the banner loads.
        loadBannerAd(this);

        bedroomButton = findViewById(R.id.bd_btn);
        bathroomButton = findViewById(R.id.bt_btn);
        backButton = findViewById(R.id.bk_btn);
        changingRoomButton = findViewById(R.id.changing_btn);
        outsideButton = findViewById(R.id.outside_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each room button starts its screen first and then tries the interstitial, so navigation
        // happens whether or not an ad is ready.
        bedroomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Location.this, Bedroom.class));
                showAdmobInterstitial();
            }
        });

        bathroomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Location.this, Bathroom.class));
                showAdmobInterstitial();
            }
        });

        changingRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Location.this, Changing_Room.class));
                showAdmobInterstitial();
            }
        });
    outsideButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(Location.this, Outside.class));
            showAdmobInterstitial();
        }
    });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes whichever dialog the shared field holds when the screen is destroyed.
        progressDialog.dismiss();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first display right after onCreate and again on each return from a room screen,
        // so an ad that was shown or failed is replaced by a new request.
        loadAdmobInterstitial(this);
    }
}
