// Stand-in for the Audience Network SDK's NativeBannerAd (an ad service, not rebuilt here).
// loadAd() answers "no fill" on the main looper, unless a test called fillNextLoad first.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {

    private static String[] nextAd;

    private NativeAdListener listener;
    private String[] texts;

    /**
     * Ignores context and placement ID. The ad's texts come only from fillNextLoad.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    /** For tests only: the next load delivers an ad with these texts; a null callToAction is none. */
    public static void fillNextLoad(String advertiserName, String socialContext,
                                    String sponsoredTranslation, String callToAction) {
        nextAd = new String[]{advertiserName, socialContext, sponsoredTranslation, callToAction};
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String[] ad = nextAd;
        // Clears the primed texts, so each fillNextLoad serves one load. The answer is posted
        // without delay and arrives at the next main-looper idle.
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // On no fill, texts becomes null, and any getter called afterwards throws.
                texts = ad;
                if (ad == null) {
                    listener.onError(NativeBannerAd.this, AdError.NO_FILL);
                } else {
                    listener.onAdLoaded(NativeBannerAd.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdSocialContext() {
        return texts[1];
    }

    public String getSponsoredTranslation() {
        return texts[2];
    }

    public String getAdCallToAction() {
        return texts[3];
    }

    /**
     * True exactly when the primed call to action was not null.
     */
    public boolean hasCallToAction() {
        return texts[3] != null;
    }

    /**
     * Empty here: no clicks or impressions are wired, so onAdClicked and onLoggingImpression never
     * fire. The SDK does wire them for the registered views.
     */
    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
