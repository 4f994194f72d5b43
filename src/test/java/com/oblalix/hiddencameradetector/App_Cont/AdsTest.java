/*
 * Robolectric tests of the ad behaviour of the room screens and the Location menu, driven by the
 * ad classes' fillNextLoad and shownCount hooks. A test primes the next load, opens or reloads a
 * screen, and then runs the main looper so the posted ad answer reaches the screen before the
 * assertions. The interstitial's shown counter is static and outlives a test, so counts are
 * compared against a baseline.
 */
package com.oblalix.hiddencameradetector.App_Cont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.oblalix.hiddencameradetector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private Bedroom room;

    /**
     * Reads a TextView of the current room. It is valid only after a test has set room.
     */
    private String text(int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerCardHidesWithoutFillAndShowsOneRenderedAd() {
        // No fill was primed, so the first load ends in the no-fill error and the card stays
        // hidden.
        room = Robolectric.buildActivity(Bedroom.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, room.findViewById(R.id.cv_native_ad).getVisibility());

        NativeBannerAd.fillNextLoad("Advertiser", "Social context", "Sponsored", "Install");
        // loadBannerAd is private, so it is called by reflection with Context as its parameter
        // type.
        ReflectionHelpers.callInstanceMethod(room, "loadBannerAd", ClassParameter.from(Context.class, room));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, room.findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals("Advertiser", text(R.id.native_ad_title));
        assertEquals("Social context", text(R.id.native_ad_social_context));
        assertEquals("Sponsored", text(R.id.native_ad_sponsored_label));
        assertEquals("Install", text(R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, room.findViewById(R.id.native_ad_call_to_action).getVisibility());
        ViewGroup choices = room.findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);

        // A null call to action makes hasCallToAction false, and the screen shows that as an
        // invisible button.
        NativeBannerAd.fillNextLoad("Other", "", "", null);
        ReflectionHelpers.callInstanceMethod(room, "loadBannerAd", ClassParameter.from(Context.class, room));
        ShadowLooper.idleMainLooper();
        ViewGroup container = room.findViewById(R.id.native_banner_ad_container);
        // One child after two loads means the screen replaces the previous ad view instead of
        // stacking a second one.
        assertEquals(1, container.getChildCount());
        assertEquals("Other", text(R.id.native_ad_title));
        assertEquals(View.INVISIBLE, room.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    private ProgressDialog openLocation() {
        Robolectric.buildActivity(Location.class).setup();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading Ads..", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void loadingDialogClosesOnNoFillOnLoadAndOnTimeout() {
        // Takes a baseline because shown is static in InterstitialAd and earlier tests may have
        // raised it.
        int shown = InterstitialAd.shownCount();
        ProgressDialog dialog = openLocation();
        // The no-fill answer is posted without delay and has already run when setup returns, so
        // the dialog is closed and no ad is shown.
        assertFalse(dialog.isShowing());
        assertEquals(shown, InterstitialAd.shownCount());

        InterstitialAd.fillNextLoad(1000);
        dialog = openLocation();
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(shown + 1, InterstitialAd.shownCount());

        // This ad answers at 6 s. By then the screen has closed the dialog on its own (by 5 s),
        // and the late ad is not shown.
        InterstitialAd.fillNextLoad(6000);
        dialog = openLocation();
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(shown + 1, InterstitialAd.shownCount());
    }

    @Test
    public void loadingDialogClosesWithTheScreen() {
        InterstitialAd.fillNextLoad(1000);
        Robolectric.buildActivity(Location.class).setup().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
