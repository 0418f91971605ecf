package app.ads.listener;

import com.pribelix.prankcall.fakecall.activity.CallScreenOne;

import app.shake.AppConfig;

/**
 * Closes CallScreenOne after a delay, silencing vibration and ringtones first. It does nothing
 * once wakeLockEnabled is true.
 */
public class CallScreenOneTimeoutRunnable implements Runnable {
   public final CallScreenOne callScreen;

   public CallScreenOneTimeoutRunnable(CallScreenOne callScreen) {
      this.callScreen = callScreen;
   }

   @Override
   public void run() {
      if (!callScreen.wakeLockEnabled) {
         AppConfig.launched = false;
         if (callScreen.prefs.getBoolean("vibration_pref", true)) {
            callScreen.vibrator.cancel();
         }
         // The catch keeps stopRingtone and finish reachable when customRingtonePlayer is null or
         // stop() throws.
         try {
            callScreen.customRingtonePlayer.stop();
         } catch (Exception ex) {
         }

         callScreen.stopRingtone();
         callScreen.finish();
      }
   }
}
