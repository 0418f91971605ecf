/*
 * Answers the fake call on CallScreenTwo as soon as a finger moves over the view. It hides the
 * pick, reject and message controls, shows the in-call action layout, and silences vibration and
 * ringtones. It then restarts the chronometer from zero and plays the recorded audio when its file
 * exists. Every event returns true, so the view keeps receiving the gesture.
 */
package app.ads.listener;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pribelix.prankcall.fakecall.activity.CallScreenTwo;

import java.io.File;

public class CallScreenTwoTouchListener implements View.OnTouchListener {
   public final CallScreenTwo callScreen;

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // ACTION_MOVE fires many times in one drag, so this whole block repeats on each move.
      switch (event.getAction()) {
         case MotionEvent.ACTION_MOVE:
            callScreen.views.pickCallButton.setVisibility(View.GONE);
            callScreen.views.cancelCallButton.setVisibility(View.GONE);
            callScreen.views.cancelCallNewButton.setVisibility(View.VISIBLE);
            callScreen.views.actionLayout.setVisibility(View.VISIBLE);
            callScreen.views.rejectWithMessage.setVisibility(View.GONE);
            callScreen.views.pickCallLayout.setVisibility(View.GONE);
            callScreen.views.rejectCallLayout.setVisibility(View.GONE);
            if (callScreen.views.prefs.getBoolean("vibration_pref", true)) {
               callScreen.views.vibrator.cancel();
            }
            try {
               callScreen.views.customRingPlayer.stop();
            } catch (Exception ex) {
            }

            // Setting the base to the current elapsedRealtime makes the shown time start at 00:00.
            // Stop then start restarts ticking, and each later move resets the base again.
            callScreen.views.chronometer.setBase(SystemClock.elapsedRealtime());
            callScreen.views.chronometer.setVisibility(View.VISIBLE);
            callScreen.views.timer.setVisibility(View.GONE);
            callScreen.views.chronometer.stop();
            callScreen.views.chronometer.start();
            try {
               callScreen.views.ringtone.stop();
            } catch (NullPointerException ex) {                                         //ringtone is not initialised.
            }
            try {
               // A null audioPath makes the File constructor throw NullPointerException. The outer
               // catch logs it, and the flags below are still set.
               if (new File(callScreen.views.audioPath).exists()) {
                  try {
                     callScreen.views.audioPlayer.start();
                  } catch (Exception ignored) {
                  }
               }
            } catch (Exception e) {

               e.printStackTrace();
            }
            // proximityEnabled stops CallScreenTwoTimeoutRunnable from closing the screen, and
            // keypadOn is set alongside it.
            callScreen.views.proximityEnabled = true;
            callScreen.views.keypadOn = true;
            break;
         // DOWN falls through to UP; both do nothing but still reach return true, so MOVE events
         // keep arriving.
         case MotionEvent.ACTION_DOWN:

         case MotionEvent.ACTION_UP:
            break;
      }
      return true;
   }

   public CallScreenTwoTouchListener(CallScreenTwo callScreen) {
      this.callScreen = callScreen;
   }
}
