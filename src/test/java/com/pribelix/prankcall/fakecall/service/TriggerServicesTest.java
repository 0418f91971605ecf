/*
 * Exercises the services that ring a fake call, under Robolectric with the main looper's clock
 * advanced by hand. It covers the delayed call from MyService, the trigger services MainActivity
 * starts from the "call" preferences, the shake detector and the screen off/on counter. Every
 * check for a ringing call reads the next activity started on the application shadow, so each
 * expected call must be consumed, and an empty queue means nothing rang. AppConfig.launched is
 * static and is reset before each test.
 */
package com.pribelix.prankcall.fakecall.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.pribelix.prankcall.fakecall.activity.CallScreenOne;
import com.pribelix.prankcall.fakecall.activity.CallScreenTwo;
import com.pribelix.prankcall.fakecall.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import app.shake.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class TriggerServicesTest {

    private Application app;
    private ShadowApplication shadowApp;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppConfig.launched = false;
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        prefs = app.getSharedPreferences("call", 0);
    }

    private void idle(long ms) {
        // Advances the main looper's clock by ms and runs every message due by then, so delayed
        // posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void assertCall(Class<?> screen) {
        Intent call = shadowApp.getNextStartedActivity();
        assertEquals(screen.getName(), call.getComponent().getClassName());
        // The call screen is started from a service rather than an activity, so the test requires
        // FLAG_ACTIVITY_NEW_TASK on the intent.
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    // job 4: the call rings after the stored delay; a stopped service or an open call screen rings nothing
    @Test
    public void scheduledCall() {
        // 10000 ms is the stored delay; the checks after 9000 ms and after 9000 + 1000 ms bracket
        // it.
        prefs.edit().putInt("milliseconds", 10000).commit();
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        idle(9000);
        assertNull(shadowApp.getNextStartedActivity());
        idle(1000);
        assertCall(CallScreenOne.class);
        service.destroy();

        // A service destroyed right away must leave no call pending, which is checked over twice
        // the delay.
        Robolectric.buildService(MyService.class).create().destroy();
        idle(20000);
        assertNull(shadowApp.getNextStartedActivity());
        AppConfig.launched = true;
        // With launched set to true, a fresh service must ring nothing even well past the delay;
        // this service is left running.
        Robolectric.buildService(MyService.class).create();
        idle(20000);
        assertNull(shadowApp.getNextStartedActivity());
    }

    private Set<String> servicesStartedByMain(boolean on) {
        prefs.edit().putBoolean("shake_pref", on).putBoolean("triple_tap_pref", on).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets any start that MainActivity's setup posted run before the queue is read.
        idle(1000);
        Set<String> started = new HashSet<>();
        Intent intent;
        // Draining the whole queue leaves it empty, so the second call of this helper sees only
        // the services started by its own activity.
        while ((intent = shadowApp.getNextStartedService()) != null) {
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    // job 10: MainActivity starts the trigger services only when their settings are on
    @Test
    public void mainStartsTriggerServices() {
        Set<String> started = servicesStartedByMain(true);
        assertTrue(started.contains(Shake_Service.class.getName()));
        assertTrue(started.contains(ScreenOffService.class.getName()));
        started = servicesStartedByMain(false);
        assertTrue(!started.contains(Shake_Service.class.getName()));
        assertTrue(!started.contains(ScreenOffService.class.getName()));
    }

    // job 11: a shake rings the call for the stored style, a tilt does not
    @Test
    public void shakeRingsCall() {
        // Position 3 is expected to select CallScreenTwo, as checked below.
        prefs.edit().putInt("call_screen_position", 3).commit();
        SensorManager sensorManager = (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        ServiceController<Shake_Service> service = Robolectric.buildService(Shake_Service.class).create();
        // The service must run in the foreground, so creating it posts a notification.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        // This reading has a magnitude of about 9.76 (the square root of 6.9² + 6.9²), close to
        // gravity alone, as from a phone tilted 45° and held still; no call may follow.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{0f, 6.9f, 6.9f}).build());
        assertNull(shadowApp.getNextStartedActivity());
        // This reading has a magnitude of about 33.1 (the square root of 900 + 100 + 96.04), over
        // three times gravity, and it must ring the call.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{30f, 10f, 9.8f}).build());
        assertCall(CallScreenTwo.class);

        service.destroy();
        // Destroying the service must unregister its listener, so later sensor events cannot reach
        // it.
        assertTrue(!shadowSensors.hasListener(service.get()));
    }

    private void press(int times) {
        for (int i = 0; i < times; i++) {
            // Even steps send SCREEN_OFF and odd steps send SCREEN_ON, so every call starts with
            // OFF and press(2) is one off/on pair.
            app.sendBroadcast(new Intent(i % 2 == 0 ? Intent.ACTION_SCREEN_OFF : Intent.ACTION_SCREEN_ON));
        }
        // idle(0) runs the queued broadcast deliveries without moving the clock.
        idle(0);
    }

    // job 12: four screen off/on broadcasts in a row ring the call; two, or two and two after a pause, do not
    @Test
    public void fourPressesRingCall() {
        Robolectric.buildService(ScreenOffService.class).create();
        press(2);
        assertNull(shadowApp.getNextStartedActivity());
        // A 3000 ms gap separates the first pair from the rest, so the first pair must not count
        // together with the later ones.
        idle(3000);
        press(2);
        assertNull(shadowApp.getNextStartedActivity());
        // These two pairs follow each other with no pause, which gives four broadcasts in a row.
        press(2);
        assertCall(CallScreenOne.class);
    }
}
