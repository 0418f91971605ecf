/*
 * Shows a native banner ad on the start screen. A successful Facebook load renders
 * activity.nativeBannerAd, using the HEIGHT_100 template and fixed colors, into
 * native_banner_ad_container. A failure logs the message, then builds an h_2 view with
 * AppConfig.nativeBannerAdId and size f_2.l and requests it with a new e_2. It places that view in
 * the same container when D() fires. The other callbacks only log.
 */
package app.ads.listener;

import android.graphics.Color;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAdView;
import com.pribelix.prankcall.fakecall.R;
import com.pribelix.prankcall.fakecall.activity.StartActivity;

import app.shake.AppConfig;
import d.f.b.a.a.c_2;
import d.f.b.a.a.e_2;
import d.f.b.a.a.f_2;
import d.f.b.a.a.h_2;
import d.f.b.a.a.m;

public class StartNativeAdListener implements NativeAdListener {
   public final StartActivity activity;

   public StartNativeAdListener(StartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onMediaDownloaded(Ad ad) {
      Log.e("Whats", "Native ad finished downloading all assets.");
   }

   @Override
   public void onError(Ad ad, AdError error) {
      Log.e("Whats", "Native ad failed to load: " + error.getErrorMessage());
      final h_2 googleNativeAdView;
      // Each error creates its own fallback view with this activity as context.
      googleNativeAdView = new h_2(activity);
      googleNativeAdView.setAdUnitId(AppConfig.nativeBannerAdId);
      googleNativeAdView.setAdSize(f_2.l);
      e_2 googleAdRequest = new e_2.a().a();
      googleNativeAdView.a(googleAdRequest);
      // The fallback is added only in D(); a u callback leaves the container unchanged.
      googleNativeAdView.setAdListener(new c_2() {
         @Override
         public void D() {
            RelativeLayout nativeAdContainer = activity.findViewById(R.id.native_banner_ad_container);

            nativeAdContainer.addView(googleNativeAdView);
         }

         @Override
         public void u(m adError) {
         }

      });
   }

   @Override
   public void onAdLoaded(Ad ad) {
      // Same fixed palette as the other native listeners: dark gray title and button, lighter gray
      // text, white button label.
      NativeAdViewAttributes attributes = new NativeAdViewAttributes().setTitleTextColor(Color.parseColor("#252525"))
              .setDescriptionTextColor(Color.parseColor("#323232"))
              .setButtonColor(Color.parseColor("#252525"))
              .setButtonTextColor(Color.WHITE);
      // A layout without this id makes findViewById return null, and addView would throw.
      RelativeLayout nativeAdContainer = activity.findViewById(R.id.native_banner_ad_container);

      // Add the rendered banner view to the container
      nativeAdContainer.addView(NativeBannerAdView.render(activity, activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attributes));
      // The activity's nativeBannerAd field is rendered, not the ad argument, so it must be the ad
      // this listener was registered on.
      Log.d("Whats", "Native ad is loaded and ready to be displayed!");
   }

   @Override
   public void onAdClicked(Ad ad) {
      // Native ad clicked
      Log.d("Whats", "Native ad clicked!");
   }

   @Override
   public void onLoggingImpression(Ad ad) {
      // Native ad impression
      Log.d("Whats", "Native ad impression logged!");
   }
}
