/*
 * Handles the splash screen's ad-settings request and always ends the splash screen. The JSON copy
 * must finish before openStart, because each interstitial takes its unit id from AppConfig when it
 * is constructed. The fetched native ids stay in AppConfig for the screens that build native ads
 * later, such as CallerInfoActivity. The interstitials go into SplashActivity's static fields, so
 * they remain reachable after the splash activity finishes.
 */
package app.ads.listener;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.pribelix.prankcall.fakecall.activity.SplashActivity;
import com.pribelix.prankcall.fakecall.activity.StartActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.shake.AppConfig;
import d.b.g.p;

/**
 * Receives the ad settings requested by SplashActivity. A response's keys set the AppConfig fields
 * of the same names; either way the three interstitials are made and StartActivity opens.
 */
public class SplashActivityHolder implements p {
   public final SplashActivity activity;

   public SplashActivityHolder(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(String response) {
      // A key that is absent keeps the value AppConfig already holds.
      try {
         // A body that is not a JSON object throws here, before any field below is assigned.
         JSONObject json = new JSONObject(response);
         // Only a missing key falls back to the current value; a key sent with an empty string,
         // such as "nativeAdIdA": "", replaces the held id with "".
         AppConfig.nativeAdIdA = json.optString("nativeAdIdA", AppConfig.nativeAdIdA);
         AppConfig.nativeAdIdB = json.optString("nativeAdIdB", AppConfig.nativeAdIdB);
         AppConfig.nativeAdIdD = json.optString("nativeAdIdD", AppConfig.nativeAdIdD);
         AppConfig.nativeAdIdE = json.optString("nativeAdIdE", AppConfig.nativeAdIdE);
         AppConfig.nativeAdIdF = json.optString("nativeAdIdF", AppConfig.nativeAdIdF);
         AppConfig.nativeAdIdG = json.optString("nativeAdIdG", AppConfig.nativeAdIdG);
         AppConfig.interstitialAdIdA = json.optString("interstitialAdIdA", AppConfig.interstitialAdIdA);
         AppConfig.interstitialAdIdB = json.optString("interstitialAdIdB", AppConfig.interstitialAdIdB);
         AppConfig.interstitialAdIdC = json.optString("interstitialAdIdC", AppConfig.interstitialAdIdC);
         AppConfig.placeholderU = json.optString("placeholderU", AppConfig.placeholderU);
         AppConfig.placeholderW = json.optString("placeholderW", AppConfig.placeholderW);
         AppConfig.nativeBannerAdId = json.optString("nativeBannerAdId", AppConfig.nativeBannerAdId);
         AppConfig.title = json.optString("title", AppConfig.title);
         AppConfig.message = json.optString("message", AppConfig.message);
         AppConfig.subtitle = json.optString("subtitle", AppConfig.subtitle);
         AppConfig.buttonText = json.optString("buttonText", AppConfig.buttonText);
      } catch (JSONException e) {
         // Only the constructor can throw, since optString does not, so a failure leaves every
         // AppConfig field unchanged.
         e.printStackTrace();
      }
      // Sits after the try, so it runs on both the parsed path and the unparsable path.
      openStart();
   }

   @Override
   public void onError(Throwable error) {
      // A failed request keeps whatever AppConfig already holds, and the interstitials are built
      // from those ids.
      Log.e("Splash", "Ad settings request failed", error);
      openStart();
   }

   /**
    * Does what SplashActivity's offline path does, without its wait.
    */
   private void openStart() {
      // Each loadAd only starts a load, so StartActivity can appear while the ads are still
      // loading.
      SplashActivity.interstitialAdOne = new InterstitialAd(activity, AppConfig.interstitialAdIdA);
      SplashActivity.interstitialAdOne.loadAd();
      SplashActivity.interstitialAdTwo = new InterstitialAd(activity, AppConfig.interstitialAdIdB);
      SplashActivity.interstitialAdTwo.loadAd();
      SplashActivity.interstitialAdThree = new InterstitialAd(activity, AppConfig.interstitialAdIdC);
      SplashActivity.interstitialAdThree.loadAd();
      // finish takes the splash screen off the back stack, so Back from StartActivity cannot
      // return to it.
      activity.startActivity(new Intent(activity, StartActivity.class));
      activity.finish();
   }
}
