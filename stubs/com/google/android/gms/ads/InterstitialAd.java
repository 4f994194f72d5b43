// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here).
// loadAd() answers "no fill" (error code 3) on the main looper, unless a test called fillNextLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static boolean fillNext;
    private static int shown;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** For tests only: the next load delivers an ad. */
    public static void fillNextLoad() {
        fillNext = true;
    }

    /** For tests only: how many times an ad was shown. */
    public static int shownCount() {
        return shown;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = fillNext;
        fillNext = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Unlike the real class, a filled load never calls onAdLoaded.
                loaded = fill;
                if (!fill) {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Only counts; the real show displays the ad.
        shown++;
    }
}
