/*
 * Shows a screen with a back button and fills one native banner ad slot. onCreate sets the layout,
 * stores the ad container and starts the banner load. The SDK later calls the listener: on error
 * it hides the ad card, and on success it shows the card and passes the ad to renderAd, which
 * builds the ad row inside the stored container.
 */
package com.oblalix.hiddencameradetector.App_Cont;

import android.content.Context;
import android.os.Bundle;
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class Changing_Room extends AppCompatActivity {

    ImageView backButton;
    /**
     * Holds the banner that is currently being requested; onAdLoaded compares the callback's ad
     * against it so that only this instance gets rendered.
     */
    private NativeBannerAd bannerAd;
    private LinearLayout adView;
    private NativeAdLayout adContainer;

    /**
     * Creates the banner with the placement id from string resources, attaches the listener, and
     * then starts the asynchronous load; the result arrives only later, through the listener.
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

                // On failure the whole card is set to GONE, so the layout keeps no empty ad slot.
                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("divrsity", "onAdLoaded: " + ad);

                // The card is made visible before the identity check below, so it shows even when
                // the loaded ad is not the current one and is not rendered.
                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.VISIBLE);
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
     * Rebuilds the ad row from scratch on each call: it detaches the ad from earlier views, clears
     * the container, inflates a fresh fb_banner_native_ads row and wires that row to the ad.
     */
    private void renderAd(Context context, NativeBannerAd ad) {

        ad.unregisterView();

        adContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        adView = (LinearLayout) inflater.inflate(R.layout.fb_banner_native_ads, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view goes in at index 0 after the holder is cleared, so only one copy is
        // ever shown.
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
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no call
        // to action.
        adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());
        adSponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button go into the clickable list, so other parts
        // of the row do not trigger an ad click.
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);

        // Register the native ad view and its view to the native ad
        // instance to be shown.
        ad.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changing__room);

        // NativeBanner_ad
        adContainer = findViewById(R.id.native_banner_ad_container);
        // adContainer must already be assigned here, because renderAd uses it once the load
        // completes.
        loadBannerAd(this);
        backButton = findViewById(R.id.bk_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the screen that started it.
                finish();
            }
        });
    }
}
