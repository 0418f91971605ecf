package app.ads.listener;

import android.view.View;

import com.pribelix.prankcall.fakecall.activity.SplashActivity;

/**
 * Hides the system bars again whenever they come back on the splash screen.
 */
public class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
   public final View decorView;

   /**
    * The activity argument is not stored.
    */
   public ImmersiveUiListener(SplashActivity activity, View decorView) {
      this.decorView = decorView;
   }

   @Override
   public void onSystemUiVisibilityChange(int visibility) {
      // The bars are back once the fullscreen flag has been cleared.
      if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
         decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                 | View.SYSTEM_UI_FLAG_FULLSCREEN
                 | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                 | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                 | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                 | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }
   }
}
