/*
 * Tests the first incoming call screen from ringing to its end. setUp resets AppConfig.launched,
 * sets a ring volume and fills the static ad fields. It also registers a 60 s temporary clip and
 * the default ringtone with ShadowMediaPlayer, then clears the call preferences except for the
 * clip path; the screen reads the clip and the vibration setting from there. swipe feeds a down,
 * move and up sequence to the answer button, and idle advances the paused main looper clock so the
 * screen's timers fire on demand. assertEnded checks the ending text and the close that follows.
 */
package com.pribelix.prankcall.fakecall.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.shake.AppConfig;
import d.f.b.a.a.l;

@RunWith(RobolectricTestRunner.class)
public class CallScreenOneTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppConfig.launched = false;
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        SplashActivity.interstitialAdOne = new InterstitialAd(app, "");
        StartActivity.adManagerOne = new l(app);
        File clip = File.createTempFile("clip", ".3gp");
        // One 60 s info serves both sources, so neither the ringtone nor the voice clip runs out
        // during the 50 s tests.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), info);
        // Clearing drops a vibration_pref written by an earlier test, so each test starts with
        // vibration at its default, under which the screen vibrates.
        app.getSharedPreferences("call", Context.MODE_PRIVATE).edit().clear()
                .putString("audio_path_pref", clip.getPath()).commit();
    }

    private CallScreenOne start() {
        return Robolectric.buildActivity(CallScreenOne.class).setup().get();
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /** Drags the answer button from one raw Y to another through its own touch listener. */
    private void swipe(CallScreenOne a, float fromY, float toY) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; x stays at
        // 10 and only y moves. From 500 to 200 the button travels 300 px up, which answers; from
        // 200 to 500 it goes down, which ends the call.
        a.pickCallButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        a.pickCallButton.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        a.pickCallButton.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    private void idle(long millis) {
        // Only tasks due within the given time run, so idling 45000 and then 5000 brackets the
        // automatic close between 45 and 50 s.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    private void assertEnded(CallScreenOne a) {
        assertEquals("End Call", a.timerText.getText().toString());
        assertEquals(View.VISIBLE, a.timerText.getVisibility());
        // The screen must close within 1.6 s of showing End Call and clear launched as it does so.
        idle(1600);
        assertTrue(a.isFinishing());
        assertFalse(AppConfig.launched);
    }

    @Test
    public void ringsAndVibratesOnlyWhenVibrationOn() {
        CallScreenOne a = start();
        assertTrue(AppConfig.launched);
        assertTrue(a.ringtonePlayer.isPlaying());
        assertTrue(vibrating());
        a.finish();
        app.getSharedPreferences("call", Context.MODE_PRIVATE).edit().putBoolean("vibration_pref", false).commit();
        // The first screen's vibration is cancelled by hand so that the check below reflects only
        // the second screen.
        a.vibrator.cancel();
        start();
        assertFalse(vibrating());
    }

    @Test
    public void swipeUpAnswersAndEndButtonEndsIt() {
        CallScreenOne a = start();
        MediaPlayer ring = a.ringtonePlayer;
        swipe(a, 500, 200);
        assertEquals(View.VISIBLE, a.callTimer.getVisibility());
        assertEquals(View.GONE, a.timerText.getVisibility());
        assertTrue(a.audioPlayer.isPlaying());
        assertEquals(View.VISIBLE, a.rejectButton.getVisibility());
        // The ringtone player was kept before the swipe so its state can be read after answering;
        // it only has to leave STARTED.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ring).getState());
        assertFalse(vibrating());
        // 50 s is past the unanswered timeout; an answered call must outlive it.
        idle(50000);
        assertFalse(a.isFinishing());
        a.rejectButton.performClick();
        assertEnded(a);
    }

    @Test
    public void shortSwipeDownEndsTheCall() {
        CallScreenOne a = start();
        swipe(a, 200, 500);
        assertFalse(vibrating());
        assertEnded(a);
    }

    @Test
    public void endsWithoutAdManager() {
        // With the ad manager field null, the end path must still show End Call and close.
        StartActivity.adManagerOne = null;
        CallScreenOne a = start();
        swipe(a, 200, 500);
        assertEnded(a);
    }

    @Test
    public void closingWhileRingingStopsVibration() {
        ActivityController<CallScreenOne> c = Robolectric.buildActivity(CallScreenOne.class).setup();
        assertTrue(vibrating());
        // Taking the activity through pause, stop and destroy while it still rings must cancel
        // vibration.
        c.pause().stop().destroy();
        assertFalse(vibrating());
    }

    @Test
    public void unansweredCallClosesAfterFiftySeconds() {
        CallScreenOne a = start();
        idle(45000);
        assertFalse(a.isFinishing());
        idle(5000);
        assertTrue(a.isFinishing());
        assertFalse(AppConfig.launched);
    }
}
