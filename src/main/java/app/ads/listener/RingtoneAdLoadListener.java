package app.ads.listener;

import com.pribelix.prankcall.fakecall.activity.RingtoneActivity;

import d.f.b.a.a.u.j;

/**
 * Keeps the native ad that the Google loader hands over in RingtoneActivity's googleNativeAd.
 */
public class RingtoneAdLoadListener implements j.a {
   public final RingtoneActivity activity;

   public RingtoneAdLoadListener(RingtoneActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(j ad) {
      activity.googleNativeAd = ad;
   }
}
