/*
 * Tests the second incoming call screen, whose views are reached through a.views. setUp resets
 * launched, fills the static ad fields, and registers a 60 s temporary clip as the stored voice
 * clip in freshly cleared call preferences. start also asserts that launching sets launched and
 * starts vibration, so every test begins from a ringing screen; idle advances the paused main
 * looper clock. assertEnds serves both answered and rejected calls, since both end with the same
 * text and the same delayed close.
 */
package com.pribelix.prankcall.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.shake.AppConfig;
import d.f.b.a.a.l;

@RunWith(RobolectricTestRunner.class)
public class CallScreenTwoTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppConfig.launched = false;
        SplashActivity.interstitialAdOne = new InterstitialAd(app, "");
        StartActivity.adManagerOne = new l(app);
        StartActivity.adManagerOne.e("");
        File clip = File.createTempFile("clip", ".3gp");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        app.getSharedPreferences("call", Context.MODE_PRIVATE).edit().clear()
                .putString("audio_path_pref", clip.getPath()).commit();
    }

    private CallScreenTwo start() {
        CallScreenTwo a = Robolectric.buildActivity(CallScreenTwo.class).setup().get();
        assertTrue(AppConfig.launched);
        assertTrue(vibrating());
        return a;
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** "End call" shows, then the screen closes 1.6 s later with launched cleared. */
    private void assertEnds(CallScreenTwo a) {
        // This screen writes "End call" in lower case, unlike CallScreenOne's "End Call", and the
        // comparison is exact.
        assertEquals("End call", a.views.timer.getText().toString());
        assertEquals(View.VISIBLE, a.views.timer.getVisibility());
        assertEquals(View.VISIBLE, a.views.bottomCallLayout.getVisibility());
        // The screen must still be open here, so the close is delayed rather than done inside the
        // click handler.
        assertFalse(a.isFinishing());
        idle(1600);
        assertTrue(a.isFinishing());
        assertFalse(AppConfig.launched);
    }

    // job 14: a drag answers (timer, clip, end button) and outlives the 50-s close; the end button ends it
    @Test
    public void dragAnswersAndEndButtonEnds() {
        CallScreenTwo a = start();
        View pick = a.views.pickCallButton;
        // DOWN at y 40 then MOVE to y 10 is a 30 px upward drag with no UP event, so answering
        // must happen while the finger moves.
        pick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        pick.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 10, 0));
        assertEquals(View.VISIBLE, a.views.chronometer.getVisibility());
        assertEquals(View.GONE, a.views.timer.getVisibility());
        assertEquals(View.VISIBLE, a.views.actionLayout.getVisibility());
        assertEquals(View.VISIBLE, a.views.cancelCallNewButton.getVisibility());
        assertEquals(View.GONE, a.views.pickCallLayout.getVisibility());
        assertTrue(a.views.audioPlayer.isPlaying());
        assertFalse(vibrating());
        // Idling 50 s passes the unanswered close time; an answered call must stay open through
        // it.
        idle(50000);
        assertFalse(a.isFinishing());

        a.views.cancelCallNewButton.performClick();
        // The end button must clear the audioPlayer field before the ending text is checked.
        assertEquals(null, a.views.audioPlayer);
        assertEnds(a);
    }

    // job 14: cancel rejects an unanswered call
    @Test
    public void cancelRejects() {
        CallScreenTwo a = start();
        // Rejecting stops vibration and hides the answer controls before the same delayed close.
        a.views.cancelCallButton.performClick();
        assertFalse(vibrating());
        assertEquals(View.GONE, a.views.pickCallLayout.getVisibility());
        assertEnds(a);
    }

    // job 14: with no ad manager the rejected call still ends and closes
    @Test
    public void cancelRejectsWithoutAdManager() {
        // With the ad manager field null, the reject path must still end and close.
        StartActivity.adManagerOne = null;
        CallScreenTwo a = start();
        a.views.cancelCallButton.performClick();
        assertEnds(a);
    }

    // job 14: an unanswered call closes by itself after 50 s
    @Test
    public void unansweredClosesAfter50s() {
        CallScreenTwo a = start();
        // Idling 49000 and then 1000 brackets the close between 49 and 50 s after launch.
        idle(49000);
        assertFalse(a.isFinishing());
        idle(1000);
        assertTrue(a.isFinishing());
        assertFalse(AppConfig.launched);
    }
}
