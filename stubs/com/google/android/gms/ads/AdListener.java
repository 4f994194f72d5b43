// Stand-in for Google Mobile Ads' AdListener (an ad service, not rebuilt here), with the method
// names that the app's code overrides.
package com.google.android.gms.ads;

/**
 * Declares no onAdLoaded, onAdClosed or onAdOpened, which the SDK's AdListener has, so overrides
 * of those would not compile against this stub.
 */
public abstract class AdListener {

    public void a() {
    }

    public void d() {
    }

    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
