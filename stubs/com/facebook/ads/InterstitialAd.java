// Stand-in for the Audience Network SDK's InterstitialAd (an ad service, not rebuilt here).
// loadAd() answers "no fill" on the main looper, unless a test called fillNextLoad first.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private static long nextFillDelayMillis = -1;
    private static int shown;

    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * Ignores context and placement ID, and makes no network request on any call.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    /** For tests only: the next load delivers an ad after the given delay. */
    public static void fillNextLoad(long delayMillis) {
        nextFillDelayMillis = delayMillis;
    }

    /** For tests only: how many times an ad was shown. */
    public static int shownCount() {
        return shown;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final long delay = nextFillDelayMillis;
        // Clears the primed delay, so each fillNextLoad serves exactly one load.
        nextFillDelayMillis = -1;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (delay < 0) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                } else {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        }, Math.max(delay, 0));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Counts and calls onInterstitialDisplayed without checking isAdLoaded and without opening
     * anything. The SDK instead shows a full-screen ad.
     */
    public boolean show() {
        shown++;
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
