package com.pribelix.prankcall.fakecall.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.pribelix.prankcall.fakecall.R;

/**
 * Shake trigger. Listens to the accelerometer while it runs and rings the call on a shake.
 */
public class Shake_Service extends Service implements SensorEventListener {

    public static final String CHANNEL_ID = "trigger_service";
    // Acceleration in multiples of gravity above which a movement counts as a shake.
    public static final float SHAKE_THRESHOLD_GRAVITY = 2.7F;
    // Readings of one shake that come this soon after it ring nothing more.
    public static final long SHAKE_SLOP_MS = 1000;

    public SensorManager sensorManager;
    public long lastShakeTime = -SHAKE_SLOP_MS;

    /**
     * MainActivity starts the trigger services with startForegroundService on API 26 and later,
     * so each must call startForeground soon after it starts.
     */
    public static void startInForeground(Service service, int id, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            service.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        service.startForeground(id, new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(text)
                .build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startInForeground(this, 1, "Shake the phone to get a call");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // About 1 while the phone lies still or is tilted, whatever the angle.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastShakeTime >= SHAKE_SLOP_MS) {
                lastShakeTime = now;
                MyService.ringCall(this);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
