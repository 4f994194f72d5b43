// Stand-in for the Audience Network SDK's AdOptionsView (an ad service, not rebuilt here).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    /**
     * Ignores ad and layout and draws nothing here, unlike the SDK's view, which shows the
     * AdChoices icon.
     */
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}
