/*
 * Handles the swipe on CallScreenOne's answer button. DOWN hides the blinking hints, records the
 * touch and button positions, and stops the wobble. MOVE drags the button vertically, and UP snaps
 * it back and restarts the wobble and hints. UP then judges the raw vertical distance: an upward
 * drag answers the call, with timer and audio, and silences ringing. A downward drag under 600
 * pixels rejects it and schedules CallScreenOneAdRunnable after 1600 ms. DOWN returns true so the
 * view keeps receiving the rest of the gesture.
 */
package app.ads.listener;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pribelix.prankcall.fakecall.activity.CallScreenOne;

import java.io.File;

public class SwipeAnswerTouchListener implements View.OnTouchListener {
   public final CallScreenOne callScreen;
   public final ObjectAnimator wobbleAnimator;
   /**
    * DownPT is the touch point in the button's own coordinates at DOWN. StartPT is the button's
    * position, refreshed after every move.
    */
   public PointF DownPT = new PointF();
   public PointF StartPT = new PointF();

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:

            callScreen.swipeHintText.clearAnimation();
            callScreen.swipeDownText.clearAnimation();
            callScreen.swipeDownText.setVisibility(View.GONE);
            callScreen.swipeHintText.setVisibility(View.GONE);
            callScreen.touchDownY = event.getY();
            // The press point and the button's position at the press, which MOVE drags from.
            DownPT.set(event.getX(), event.getY());
            StartPT.set(callScreen.pickCallButton.getX(), callScreen.pickCallButton.getY());
            wobbleAnimator.cancel();
            // The raw screen Y is saved because getY() is relative to the button, which moves
            // under the finger. UP compares raw values instead.
            callScreen.touchDownRawY = event.getRawY();

            return true;
         case MotionEvent.ACTION_MOVE:
            callScreen.pickCallButton.setY(event.getY() - callScreen.touchDownY);
            // The new Y equals the current local Y plus the start Y minus the down Y. For example,
            // a press at local y 40 with the button at 500, followed by a move to local y 10,
            // gives 10 + 500 - 40 = 470, so the button moves 30 pixels up.
            callScreen.pickCallButton.setY((int) (event.getY() + StartPT.y - DownPT.y));
            // StartPT follows the button because later getY() values are measured from its new
            // position.
            StartPT.set(callScreen.pickCallButton.getX(),
                    callScreen.pickCallButton.getY());

            break;
         case MotionEvent.ACTION_UP:

            // setY works through translation, so animating both translations to 0 over 50 ms
            // returns the button to its layout spot.
            callScreen.pickCallButton.animate().translationY(0).
                    translationX(0).setDuration(50).start();
            wobbleAnimator.start();
            callScreen.swipeDownText.setVisibility(View.VISIBLE);
            callScreen.swipeHintText.setVisibility(View.VISIBLE);
            callScreen.swipeDownText.startAnimation(callScreen.blinkAnimation);
            callScreen.swipeHintText.startAnimation(callScreen.blinkAnimation);
            callScreen.rejectWithMessageButton.setVisibility(View.GONE);
            // Negative means upward. For example, DOWN at raw 1200 and UP at 900 gives -300, which
            // answers. UP at 1500 gives 300, which rejects. UP at 1900 gives 700, and exactly 0
            // does nothing beyond the snap-back.
            float dragDistance = event.getRawY() - callScreen.touchDownRawY;
            if (dragDistance < 0) {
               callScreen.actionLayout.setVisibility(View.VISIBLE);
               callScreen.pickCallLayout.setVisibility(View.GONE);
               // Detaching the listener makes an answered call ignore further swipes.
               callScreen.pickCallButton.setOnTouchListener(null);
               callScreen.callTimer.setBase(SystemClock.elapsedRealtime());
               callScreen.callTimer.setVisibility(View.VISIBLE);
               callScreen.timerText.setVisibility(View.GONE);
               callScreen.callTimer.stop();
               callScreen.callTimer.start();
               try {

                  if (new File(callScreen.audioPath).exists()) {
                     try {
                        callScreen.audioPlayer.start();
                     } catch (Exception ignored) {
                     }
                  }
               } catch (Exception e) {

                  e.printStackTrace();

               }
               if (callScreen.prefs.getBoolean("vibration_pref", true)) {
                  callScreen.vibrator.cancel();
               }
               // If customRingtonePlayer is null, the exception skips ringtonePlayer.stop(). The catch
               // then sets wakeLockEnabled, which CallScreenOneTimeoutRunnable checks before
               // closing the screen.
               try {
                  callScreen.customRingtonePlayer.stop();
                  callScreen.ringtonePlayer.stop();
               } catch (NullPointerException ex) {
                  callScreen.wakeLockEnabled = true;

                  callScreen.rejectButton.setVisibility(View.VISIBLE);                                        //ringtone is not initialised.
               }
               // stopRingtone runs on the answer path whether or not the try above threw.
               callScreen.stopRingtone();
               return true;
            } else {
               if (dragDistance > 0 && dragDistance < 600) {
                  callScreen.pickCallLayout.setVisibility(View.GONE);
                  // The screen shows "End Call" in red for 1600 ms before CallScreenOneAdRunnable
                  // shows an ad or finishes it.
                  new Handler().postDelayed(new CallScreenOneAdRunnable(callScreen), 1600);
                  callScreen.callTimer.setVisibility(View.GONE);
                  callScreen.timerText.setVisibility(View.VISIBLE);
                  callScreen.callTimer.stop();
                  callScreen.timerText.setText("End Call");
                  callScreen.timerText.setTextColor(Color.RED);
                  if (callScreen.prefs.getBoolean("vibration_pref", true)) {
                     callScreen.vibrator.cancel();
                  }
                  // On this reject path stopRingtone runs only if one of the players throws
                  // NullPointerException.
                  try {
                     callScreen.customRingtonePlayer.stop();
                     callScreen.ringtonePlayer.stop();
                  } catch (NullPointerException ex) {
                     callScreen.stopRingtone();                                          //ringtone is not initialised.
                  }
                  return true;
               }
            }
            // A drag of exactly 0, or of 600 pixels or more downward, ends here with only the
            // snap-back and hints, and the call keeps ringing.
            break;
      }
      return false;
   }

   public SwipeAnswerTouchListener(CallScreenOne callScreen, ObjectAnimator wobbleAnimator) {
      this.callScreen = callScreen;
      this.wobbleAnimator = wobbleAnimator;
   }
}
