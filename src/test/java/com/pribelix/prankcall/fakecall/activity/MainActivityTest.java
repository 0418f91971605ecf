/*
 * Tests MainActivity's call and scheduling buttons and the back button of four screens. setUp
 * resets launched, fills the third static ad fields, and clears the call preferences, which hold
 * the chosen call screen position and the scheduled delay. idle advances the paused main looper
 * clock by a given time, so the countdown can be checked second by second. ShadowSettings switches
 * the overlay permission, which decides whether scheduling asks for that permission first.
 */
package com.pribelix.prankcall.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.facebook.ads.InterstitialAd;
import com.pribelix.prankcall.fakecall.R;
import com.pribelix.prankcall.fakecall.service.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.shake.AppConfig;
import d.f.b.a.a.l;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppConfig.launched = false;
        SplashActivity.interstitialAdThree = new InterstitialAd(app, "");
        StartActivity.adManagerThree = new l(app);
        StartActivity.adManagerThree.e("");
        prefs = app.getSharedPreferences("call", 0);
        prefs.edit().clear().commit();
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    // job 3: Call now counts down, then opens the screen of the stored style; none while a call is up
    @Test
    public void callNowCountsDownThenOpensTheStoredStyle() {
        MainActivity a = start();
        ShadowActivity shadow = shadowOf(a);
        Class<?>[] screens = {CallScreenOne.class, CallScreenTwo.class};
        for (int i = 0; i < 2; i++) {
            // Positions 2 and 3 map to CallScreenOne and CallScreenTwo in the screens array; the
            // stored position is read at each click, not at launch.
            prefs.edit().putInt("call_screen_position", i + 2).commit();
            a.callNowView.performClick();
            // idle(0) runs only tasks due now, so the first tick shows 4 seconds left and the
            // button is already disabled against a second click.
            idle(0);
            assertEquals("You will receive call in 4 Second(s)", a.callNowView.getText().toString());
            assertFalse(a.callNowView.isEnabled());
            idle(1000);
            assertEquals("You will receive call in 3 Second(s)", a.callNowView.getText().toString());
            // After 1 s the countdown is at 3 and no call screen has started yet.
            assertNull(shadow.getNextStartedActivity());
            // 4 s more, 5 s in all since the click, ends the countdown, restores the label and
            // starts the chosen screen.
            idle(4000);
            assertEquals("Call Now", a.callNowView.getText().toString());
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        a.callNowView.performClick();
        // Setting launched during the countdown acts as if a call screen were already showing: the
        // button comes back but no second screen is started.
        AppConfig.launched = true;
        idle(5000);
        assertTrue(a.callNowView.isEnabled());
        assertNull(shadow.getNextStartedActivity());
    }

    // job 4: without the overlay permission a dialog asks for it; with it, a delay is stored and MyService restarted
    @Test
    public void scheduleAsksForOverlayThenStoresTheDelay() {
        MainActivity a = start();
        ShadowActivity shadow = shadowOf(a);
        // With overlays not allowed, cvTime shows a dialog asking for the permission instead of
        // the delay choices.
        ShadowSettings.setCanDrawOverlays(false);

        a.findViewById(R.id.cvTime).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // allow opens the overlay settings page for this package and dismisses the dialog.
        dialog.findViewById(R.id.allow).performClick();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());

        a.findViewById(R.id.cvTime).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // cancle only dismisses the dialog: no activity and no service are started.
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadow.getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        a.findViewById(R.id.cvTime).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Picking 30 seconds stores 30000 ms, stops and then starts MyService, and confirms with a
        // toast before dismissing the dialog.
        dialog.findViewById(R.id.thirty_sec).performClick();
        assertEquals(30000, prefs.getInt("milliseconds", 0));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("You will receive a call in 30 Seconds !", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    // jobs 4-7: with the ad managers not made, each button still goes on
    @Test
    public void buttonsGoOnWithoutAdManagers() {
        SplashActivity.interstitialAdTwo = new InterstitialAd(app, "");
        // The chained assignment clears both static ad manager fields.
        StartActivity.adManagerTwo = StartActivity.adManagerThree = null;
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity a = start();
        int[] buttons = {R.id.cvCallAudio, R.id.cvCallInfo, R.id.cvScreen};
        Class<?>[] screens = {CallAudioActivity.class, CallerInfoActivity.class, CallScreenActivity.class};
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        a.findViewById(R.id.cvTime).performClick();
        // isShown needs the view and all its ancestors to be visible in an attached window, so the
        // delay dialog must really be showing.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ten_sec).isShown());
    }

    // job 15: ivBack leaves each screen that has one
    @Test
    public void backLeavesTheScreen() {
        Class<?>[] screens = {MainActivity.class, SettingActivity.class, RingtoneActivity.class, CallScreenActivity.class};
        for (Class<?> screen : screens) {
            // asSubclass turns the wildcard class into an Activity subclass so that buildActivity
            // accepts it; it throws if a listed class is not an Activity.
            Activity a = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            a.findViewById(R.id.ivBack).performClick();
            assertTrue(screen.getSimpleName(), a.isFinishing());
        }
    }
}
