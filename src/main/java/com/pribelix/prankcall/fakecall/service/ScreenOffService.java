package com.pribelix.prankcall.fakecall.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.SystemClock;

/**
 * Power-button trigger. Each press turns the screen off or on; four such broadcasts, each soon
 * after the one before, ring the call.
 */
public class ScreenOffService extends Service {

    public static final int PRESSES = 4;
    // A press later than this after the one before starts the count again.
    public static final long PRESS_WINDOW_MS = 2000;

    public int pressCount;
    public long lastPressTime;

    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastPressTime > PRESS_WINDOW_MS) {
                pressCount = 0;
            }
            lastPressTime = now;
            pressCount++;
            if (pressCount >= PRESSES) {
                pressCount = 0;
                MyService.ringCall(ScreenOffService.this);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Shake_Service.startInForeground(this, 2, "Press the power button four times to get a call");
        // Screen on and off are sent only to receivers registered in code.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
