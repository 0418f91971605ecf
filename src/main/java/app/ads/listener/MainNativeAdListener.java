/*
 * Shows a native banner ad on the main screen. When the Facebook ad loads, activity.nativeBannerAd
 * is rendered with the shorter HEIGHT_50 template and fixed dark colors into
 * native_banner_ad_container. Unlike the other native listeners here, onError only logs and builds
 * no fallback view, so a failed load leaves the container as it was.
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
import com.pribelix.prankcall.fakecall.activity.MainActivity;

public class MainNativeAdListener implements NativeAdListener {
   public final MainActivity activity;

   public MainNativeAdListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onMediaDownloaded(Ad ad) {
      Log.e("Whats", "Native ad finished downloading all assets.");
   }

   @Override
   public void onError(Ad ad, AdError adError) {
      Log.e("Whats", "Native ad failed to load: " + adError.getErrorMessage());
   }

   @Override
   public void onAdLoaded(Ad ad) {
      // Dark gray title and button, slightly lighter gray description, and white button text.
      NativeAdViewAttributes attributes = new NativeAdViewAttributes().setTitleTextColor(Color.parseColor("#252525"))
              .setDescriptionTextColor(Color.parseColor("#323232"))
              .setButtonColor(Color.parseColor("#252525"))
              .setButtonTextColor(Color.WHITE);
      // The container must be in the activity's layout; otherwise findViewById returns null and
      // addView throws.
      RelativeLayout nativeAdContainer = activity.findViewById(R.id.native_banner_ad_container);

      // Add the rendered banner view to the container
      nativeAdContainer.addView(NativeBannerAdView.render(activity, activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, attributes));
      // Renders the activity's nativeBannerAd field rather than the callback argument, so the
      // field must refer to the loaded ad.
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
