package app.ads.listener;

import com.pribelix.prankcall.fakecall.activity.SettingActivity;

import d.f.b.a.a.u.j;

/**
 * Keeps the native ad that the Google loader hands over in SettingActivity's googleNativeAd.
 */
public class SettingAdLoadListener implements j.a {
   public final SettingActivity activity;

   public SettingAdLoadListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(j ad) {
      activity.googleNativeAd = ad;
   }
}
