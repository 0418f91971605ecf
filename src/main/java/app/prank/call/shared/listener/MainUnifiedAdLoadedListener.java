package app.prank.call.shared.listener;

import com.pribelix.prankcall.fakecall.activity.MainActivity;

import d.f.b.a.a.u.j;

/**
 * Keeps the native ad that the Google loader hands over in MainActivity's googleNativeAd.
 */
public class MainUnifiedAdLoadedListener implements j.a {
   public final MainActivity activity;

   public MainUnifiedAdLoadedListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(j ad) {
      activity.googleNativeAd = ad;
   }
}
