/*
 * Does the same job for CallScreenTwo: it closes the screen after a rejected call, preferring to
 * show an interstitial first. It shows SplashActivity.interstitialAdOne on the UI thread if it is
 * loaded. Otherwise it reloads the ad and either calls g() on StartActivity.adManagerOne when a()
 * is true, or finishes at once. Before finishing, each path unregisters the listener from
 * callScreen.views.sensorManager, ignoring failures, and clears AppConfig.launched. The final load
 * attaches a listener whose dismissal callback finishes the screen as well.
 */
package app.ads.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.pribelix.prankcall.fakecall.activity.CallScreenTwo;
import com.pribelix.prankcall.fakecall.activity.SplashActivity;
import com.pribelix.prankcall.fakecall.activity.StartActivity;

import app.shake.AppConfig;
import d.f.b.a.a.c_2;
import d.f.b.a.a.e_2;
import d.f.b.a.a.l;

public class CallScreenTwoAdRunnable implements Runnable {
   public final CallScreenTwo callScreen;

   public CallScreenTwoAdRunnable(CallScreenTwo callScreen) {
      this.callScreen = callScreen;
   }

   @Override
   public void run() {
      // Everything runs through runOnUiThread, so ad calls and finish() happen on the activity's
      // main thread.
      callScreen.runOnUiThread(new Runnable() {
         @Override
         public void run() {
            if (SplashActivity.interstitialAdOne.isAdLoaded()) {
               SplashActivity.interstitialAdOne.show();
            } else {
               // This reload passes no listener; the listener-bearing load happens at the end of
               // this block.
               SplashActivity.interstitialAdOne.loadAd();
               l adManagerOne = StartActivity.adManagerOne;
               if (adManagerOne != null && adManagerOne.a()) {
                  StartActivity.adManagerOne.g();
               } else {
                  // Otherwise the screen finishes at once, after calling a.b with a new e_2
                  // request if there is a manager and b() and a() are both false.
                  if (adManagerOne != null && !StartActivity.adManagerOne.b() && !StartActivity.adManagerOne.a()) {
                     e_2 googleInterstitialAdRequest;
                     googleInterstitialAdRequest = new e_2.a().a();
                     StartActivity.adManagerOne.a.b(googleInterstitialAdRequest.a);
                  }
                  // An exception from unregistering is swallowed so that launched is still cleared
                  // and the activity still finishes.
                  try {
                     callScreen.views.sensorManager.unregisterListener(callScreen);
                  } catch (Exception ex) {
                  }

                  // Resetting launched lets CallNowCountdownTimer start another call screen later.
                  AppConfig.launched = false;
                  callScreen.finish();
               }
               // When there is a manager, this callback is set on both branches. It repeats the
               // request-and-finish steps when s() fires.
               if (adManagerOne != null) {
                  StartActivity.adManagerOne.d(new c_2() {
                     @Override
                     public void s() {
                        if (!StartActivity.adManagerOne.b() && !StartActivity.adManagerOne.a()) {
                           e_2 googleInterstitialAdRequest;
                           googleInterstitialAdRequest = new e_2.a().a();
                           StartActivity.adManagerOne.a.b(googleInterstitialAdRequest.a);
                        }
                        try {
                           callScreen.views.sensorManager.unregisterListener(callScreen);
                        } catch (Exception ex) {
                        }

                        AppConfig.launched = false;
                        callScreen.finish();
                     }
                  });
               }
            }
            // Only the dismissal callback does anything; errors, clicks and impressions are
            // ignored.
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
               @Override
               public void onInterstitialDisplayed(Ad ad) {

               }

               @Override
               public void onError(Ad ad, AdError adError) {

               }

               @Override
               public void onAdLoaded(Ad ad) {

               }

               @Override
               public void onAdClicked(Ad ad) {

               }

               @Override
               public void onLoggingImpression(Ad ad) {

               }

               @Override
               public void onInterstitialDismissed(Ad ad) {
                  // A reload is started before finishing, so another interstitial is requested for
                  // the next call.
                  SplashActivity.interstitialAdOne.loadAd();
                  try {
                     callScreen.views.sensorManager.unregisterListener(callScreen);
                  } catch (Exception ex) {
                  }

                  AppConfig.launched = false;
                  callScreen.finish();
               }
            };
            // Runs on all branches, even after show() or finish(), loading again with the listener
            // above attached.
            SplashActivity.interstitialAdOne.loadAd(SplashActivity.interstitialAdOne.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
         }
      });
   }
}
