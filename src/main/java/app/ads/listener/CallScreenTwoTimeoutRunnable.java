/*
 * Ends an unanswered call on CallScreenTwo unless the call was answered. It clears
 * AppConfig.launched, cancels vibration when "vibration_pref" is on, stops the custom ring player,
 * and finishes the activity.
 */
package app.ads.listener;

import com.pribelix.prankcall.fakecall.activity.CallScreenTwo;

import app.shake.AppConfig;

public class CallScreenTwoTimeoutRunnable implements Runnable {
   public final CallScreenTwo callScreen;

   public CallScreenTwoTimeoutRunnable(CallScreenTwo callScreen) {
      this.callScreen = callScreen;
   }

   @Override
   public void run() {
      // CallScreenTwoTouchListener sets proximityEnabled when the call is answered, so after that
      // this timeout leaves the screen open.
      if (!callScreen.views.proximityEnabled) {
         AppConfig.launched = false;
         if (callScreen.views.prefs.getBoolean("vibration_pref", true)) {
            callScreen.views.vibrator.cancel();
         }
         try {
            callScreen.views.customRingPlayer.stop();
         } catch (Exception ex) {
         }

         AppConfig.launched = false;
         callScreen.finish();
      }
   }
}
