/*
 * Runs screens with ad objects rebuilt for each test and checks that each screen opens, stays open
 * and navigates with no ad shown. setUp resets the static AppConfig text and the three
 * SplashActivity interstitial fields, since static fields outlive both an activity and a test.
 * open builds a screen, drains the main looper so posted callbacks have run, and checks its banner
 * container. assertOpened then checks the one screen a click started. The first test chains these
 * steps: the intent StartActivity starts is reused to open MainActivity.
 */
package com.pribelix.prankcall.fakecall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;
import com.pribelix.prankcall.fakecall.activity.CallScreenActivity;
import com.pribelix.prankcall.fakecall.activity.CallerInfoActivity;
import com.pribelix.prankcall.fakecall.activity.MainActivity;
import com.pribelix.prankcall.fakecall.activity.RingtoneActivity;
import com.pribelix.prankcall.fakecall.activity.SettingActivity;
import com.pribelix.prankcall.fakecall.activity.SplashActivity;
import com.pribelix.prankcall.fakecall.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.shake.AppConfig;

/** Job 16: every ad answers no fill, and each screen goes on without one. */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The chained assignment gives both static fields the same value, so no title or message
        // left by an earlier test reaches these screens.
        AppConfig.title = AppConfig.message = "";
        // Each interstitial field gets a fresh object built from its own AppConfig id, replacing
        // whatever an earlier test left there.
        SplashActivity.interstitialAdOne = new InterstitialAd(app, AppConfig.interstitialAdIdA);
        SplashActivity.interstitialAdTwo = new InterstitialAd(app, AppConfig.interstitialAdIdB);
        SplashActivity.interstitialAdThree = new InterstitialAd(app, AppConfig.interstitialAdIdC);
    }

    /** Opens the screen, lets the ad callbacks run, and checks no banner was added. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the screen through create, start and resume, so its onCreate and onResume
        // code has run before the looper is drained.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Robolectric's main looper is paused; idle runs every task posted so far, including
        // listener callbacks, so the checks below see their effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // A layout without this id makes banner null, and the next line then fails with a
        // NullPointerException rather than an assertion message.
        ViewGroup banner = activity.findViewById(R.id.native_banner_ad_container);
        assertEquals(0, banner.getChildCount());
        return activity;
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so a second call only sees a later
        // start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Draining the looper first lets a start posted by a delayed callback land, so a screen
        // opened both by the click and by such a callback fails here.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("opened twice", shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void startAndMainButtonsOpenTheirScreensWithoutAnAd() {
        StartActivity start = open(StartActivity.class, null);
        start.findViewById(R.id.cvStart).performClick();
        // peek leaves the intent queued, so assertOpened below still finds it, while the same
        // intent is kept to launch MainActivity.
        Intent toMain = shadowOf(start).peekNextStartedActivity();
        assertOpened(start, MainActivity.class);

        MainActivity main = open(MainActivity.class, toMain);
        assertNull(main.googleNativeAd);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.native_ad_container)).getChildCount());
        // Both clicks go to the same MainActivity; assertOpened consumed the first start, so the
        // second check sees only CallScreenActivity.
        main.findViewById(R.id.cvCallInfo).performClick();
        assertOpened(main, CallerInfoActivity.class);
        main.findViewById(R.id.cvScreen).performClick();
        assertOpened(main, CallScreenActivity.class);
    }

    @Test
    public void adScreensOpenAndTheirListenersTakeTheErrorPath() {
        // CallScreenActivity is only checked through open, while the other two screens must also
        // leave googleNativeAd unset.
        open(CallScreenActivity.class, null);
        assertNull(open(SettingActivity.class, null).googleNativeAd);
        assertNull(open(RingtoneActivity.class, null).googleNativeAd);
    }
}
