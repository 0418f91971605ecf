package com.pribelix.prankcall.fakecall.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.pribelix.prankcall.fakecall.activity.CallScreenOne;
import com.pribelix.prankcall.fakecall.activity.CallScreenTwo;

import app.shake.AppConfig;

/**
 * Scheduled call. The schedule dialog stops this service before starting it, so onCreate runs
 * again and reads the new "milliseconds" delay each time.
 */
public class MyService extends Service {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable callRunnable = new Runnable() {
        @Override
        public void run() {
            ringCall(MyService.this);
        }
    };

    /**
     * Opens the call screen for the stored style, as CallNowCountdownTimer.onFinish does, and
     * nothing while a call screen is up (AppConfig.launched). Shared by the three services.
     */
    public static void ringCall(Context context) {
        if (!AppConfig.launched) {
            SharedPreferences prefs = context.getSharedPreferences("call", Context.MODE_PRIVATE);
            Class<?> callScreen = null;
            switch (prefs.getInt("call_screen_position", 1)) {
                case 1:
                case 2:
                    callScreen = CallScreenOne.class;
                    break;
                case 3:
                    callScreen = CallScreenTwo.class;
                    break;
            }
            if (callScreen != null) {
                // A service has no task of its own, so the call screen needs a new one.
                Intent intent = new Intent(context, callScreen);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int milliseconds = getSharedPreferences("call", MODE_PRIVATE).getInt("milliseconds", 0);
        handler.postDelayed(callRunnable, milliseconds);
    }

    @Override
    public void onDestroy() {
        // Stopping the service cancels the call not yet rung.
        handler.removeCallbacks(callRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
