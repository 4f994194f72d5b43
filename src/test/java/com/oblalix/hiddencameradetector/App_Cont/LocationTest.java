/*
 * Robolectric tests of the Location menu. The first test walks every room button, checks the
 * intent it starts, and checks that the opened room's back button finishes it. The second checks
 * that a failed AdMob interstitial load leaves admobInterstitial null without blocking navigation,
 * and that a resume loads one which is shown on the next room click.
 */
package com.oblalix.hiddencameradetector.App_Cont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import com.oblalix.hiddencameradetector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Test
    public void eachRoomButtonOpensItsScreenWhoseBackButtonClosesIt() {
        Location menu = Robolectric.buildActivity(Location.class).setup().get();
        // These are parallel arrays: buttons[i] must open rooms[i].
        int[] buttons = {R.id.bd_btn, R.id.bt_btn, R.id.changing_btn, R.id.outside_btn};
        Class<?>[] rooms = {Bedroom.class, Bathroom.class, Changing_Room.class, Outside.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // its own click.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(rooms[i].getName(), started.getComponent().getClassName());

            // The room is built from the started intent, so it sees the same intent as when the
            // menu opens it.
            Activity room = Robolectric.buildActivity(rooms[i].asSubclass(Activity.class), started).setup().get();
            room.findViewById(R.id.bk_btn).performClick();
            assertTrue(room.isFinishing());
        }
        menu.findViewById(R.id.bk_btn).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void admobInterstitialIsDroppedWhenLoadingFailsAndLoadedAgainOnResume() {
        ActivityController<Location> controller = Robolectric.buildActivity(Location.class).setup();
        Location menu = controller.get();
        ShadowLooper.idleMainLooper();
        assertNull(ReflectionHelpers.getField(menu, "admobInterstitial"));
        menu.findViewById(R.id.bd_btn).performClick();
        assertEquals(Bedroom.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        InterstitialAd.fillNextLoad();
        // Pausing and resuming makes the menu load the interstitial again, this time with the
        // primed fill.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        int shown = InterstitialAd.shownCount();
        menu.findViewById(R.id.outside_btn).performClick();
        assertEquals(Outside.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(shown + 1, InterstitialAd.shownCount());
    }
}
