/*
 * Shows a fixed screen built from activity_bathroom, with a back button and a card holding a
 * native banner ad. onCreate sets the layout, keeps the ad container, starts the banner load and
 * makes the back button finish the activity. Loading runs in the background. On error the listener
 * hides the cv_native_ad card. On success it shows the card and, when the callback's ad is the one
 * held in bannerAd, calls showBannerAd, which inflates fb_banner_native_ads into the container and
 * binds the ad's texts, icon and clickable views.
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

public class Bathroom extends AppCompatActivity {

    ImageView backButton;
    private LinearLayout adView;
    /**
     * The one ad this screen loads; onAdLoaded compares the callback's ad to it by reference, so a
     * callback for any other ad instance does nothing.
     */
    private NativeBannerAd bannerAd;
    private NativeAdLayout adContainer ;

    /**
     * Builds a new ad from the fb_banner_native string resource, stores it in bannerAd, attaches
     * the listener and starts the load; it returns at once and every result arrives later through
     * the listener.
     */
    private void loadBannerAd(final Context context) {
        bannerAd = new NativeBannerAd(context, context.getString(R.string.fb_banner_native));
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("diversity","onError: "+adError.getErrorMessage());
                // On failure the whole card is hidden so no empty ad frame remains on screen.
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
        // Inflating with attachToRoot false gives the view the container's layout params without
        // adding it; this explicit addView then adds it exactly once.
        adContainer.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, bannerAd, adContainer);
        adChoicesContainer.removeAllViews();
        // Clearing first and inserting at index 0 keeps a single options view even if showBannerAd
        // runs again.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting ad values
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row's layout does not shift
        // when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        nativeAdSponsoredLabel.setText(bannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the title and the call-to-action button are passed as clickable; the social context
        // and sponsored label are filled in but not in that list.
        bannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bathroom);
        adContainer = findViewById(R.id.native_banner_ad_container);
        loadBannerAd(this);

        backButton = findViewById(R.id.bk_btn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
