/*
 * Listens for a Facebook native banner ad on RingtoneActivity and, once it loads, renders
 * activity.bannerAd as a 50-high template inside native_banner_ad_container, with dark title,
 * description and button colours and white button text. Errors, clicks, impressions and media
 * downloads are only logged under the tag Whats, and a failed load starts no fallback.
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
import com.pribelix.prankcall.fakecall.activity.RingtoneActivity;

public class RingtoneNativeBannerListener implements NativeAdListener {
    public final RingtoneActivity activity;

    public RingtoneNativeBannerListener(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Whats", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setTitleTextColor(Color.parseColor("#252525"))
                .setDescriptionTextColor(Color.parseColor("#323232"))
                .setButtonColor(Color.parseColor("#252525"))
                .setButtonTextColor(Color.WHITE);
        RelativeLayout adContainer = activity.findViewById(R.id.native_banner_ad_container);
        // Renders the activity's bannerAd field rather than the ad passed in, so that field must
        // hold the loaded ad by the time this runs.
        adContainer.addView(NativeBannerAdView.render(activity, activity.bannerAd, NativeBannerAdView.Type.HEIGHT_50, attributes));
        Log.d("Whats", "Native ad is loaded and ready to be displayed!");


    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("Whats", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("Whats", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("Whats", "Native ad finished downloading all assets.");
    }
}
