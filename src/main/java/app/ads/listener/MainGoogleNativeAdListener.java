/*
 * A c_2 ad callback for the main screen that only logs when t(int) is called. The constructor
 * ignores its activity, and D() does nothing.
 */
package app.ads.listener;

import android.util.Log;

import com.pribelix.prankcall.fakecall.activity.MainActivity;

import d.f.b.a.a.c_2;

public class MainGoogleNativeAdListener extends c_2 {


   public MainGoogleNativeAdListener(MainActivity activity) {

   }

   @Override
   public void D() {
   }

   @Override
   public void t(int i) {
      Log.e("Native Google", "Fail to load");
   }
}
