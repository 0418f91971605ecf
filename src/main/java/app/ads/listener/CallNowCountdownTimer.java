/*
 * Counts down on the main screen before a fake incoming call. Each tick rewrites the callNowView
 * label with the whole seconds left. On finish it re-enables the label as "Call Now" and, unless
 * AppConfig.launched is set, opens CallScreenOne or CallScreenTwo based on the saved
 * "call_screen_position" preference.
 */
package app.ads.listener;

import android.content.Intent;
import android.os.CountDownTimer;

import com.pribelix.prankcall.fakecall.R;
import com.pribelix.prankcall.fakecall.activity.CallScreenOne;
import com.pribelix.prankcall.fakecall.activity.CallScreenTwo;
import com.pribelix.prankcall.fakecall.activity.MainActivity;

import app.shake.AppConfig;

public class CallNowCountdownTimer extends CountDownTimer {

   public final MainActivity activity;

   public CallNowCountdownTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
   }

   @Override
   public void onTick(long millisUntilFinished) {
      int secondsRemaining = 0;
      // Strict greater-than buckets turn remaining milliseconds into the shown count. For example,
      // 4500 ms shows 4 and exactly 4000 ms shows 3. Anything at or below 1000 ms shows 0, and
      // anything above 5000 ms still shows 4.
      if (millisUntilFinished > 4000) {
         secondsRemaining = 4;
      } else if (millisUntilFinished > 3000) {
         secondsRemaining = 3;
      } else if (millisUntilFinished > 2000) {
         secondsRemaining = 2;
      } else if (millisUntilFinished > 1000) {
         secondsRemaining = 1;
      } else {
         secondsRemaining = 0;
      }

      String str = activity.getResources().getString(R.string.you_will_receive_call_in);

      // Set the text on the callNowView TextView
      activity.callNowView.setText(str + " " + secondsRemaining + " Second(s)");

      // Set the text size of the callNowView TextView
      activity.callNowView.setTextSize(12);
   }


   @Override
   public void onFinish() {
      activity.callNowView.setEnabled(true);
      activity.callNowView.setText("Call Now");
      activity.callNowView.setTextSize(16);

      // The launched flag keeps a second call screen from opening. The ad and timeout runnables in
      // this package set it back to false when they close a call screen.
      if (!AppConfig.launched) {
         // An unset preference reads as 1. Positions 1 and 2 both open CallScreenOne, 3 opens
         // CallScreenTwo, and any other value opens nothing.
         int callScreenKey = activity.prefs.getInt("call_screen_position", 1);
         switch (callScreenKey) {
            case 1:

               activity.startActivity(new Intent(activity, CallScreenOne.class));
               break;
            case 2:

               activity.startActivity(new Intent(activity, CallScreenOne.class));
               break;
            case 3:

               activity.startActivity(new Intent(activity, CallScreenTwo.class));
               break;

         }


      }
   }
}
