/*
 * Runs the home screen of a fake-call app: four feature buttons each try to show an interstitial
 * ad, then open a feature screen or the call-scheduling flow. The Facebook interstitials are
 * static fields of SplashActivity and the second ad managers are static fields of StartActivity,
 * so these handlers assume the interstitials are non-null before any press. onCreate loads a
 * Facebook native banner and a Facebook native ad, and requests a Google native ad when the latter
 * fails. It also wires the Call Now countdown and starts the shake and triple-tap services that
 * preferences switch on. The timing button goes through checkOverlayPermission to
 * showScheduleDialog, where a chosen delay is stored and MyService is restarted.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.pribelix.prankcall.fakecall.R;
import com.pribelix.prankcall.fakecall.service.MyService;
import com.pribelix.prankcall.fakecall.service.ScreenOffService;
import com.pribelix.prankcall.fakecall.service.Shake_Service;

import app.shake.AppConfig;
import app.ads.listener.CallNowCountdownTimer;
import app.ads.listener.DialogDismissClickListener;
import app.ads.listener.MainGoogleNativeAdListener;
import app.ads.listener.MainNativeAdListener;
import app.prank.call.shared.listener.MainUnifiedAdLoadedListener;
import app.ads.listener.OverlayPermissionClickListener;

import d.d.a.f_2;
import d.f.b.a.a.c_2;
import d.f.b.a.a.d_2;
import d.f.b.a.a.e_2;
import d.f.b.a.a.s;
import d.f.b.a.a.u.j;
import d.f.b.a.e.a.eb;
import d.f.b.a.e.a.g5;
import d.f.b.a.e.a.hj2;
import d.f.b.a.e.a.ji2;
import d.f.b.a.e.a.kj2;
import d.f.b.a.e.a.o2;
import d.f.b.a.e.a.sj2;
import d.f.b.a.e.a.zi2;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Text view that starts the immediate call; it is disabled on tap, so one tap starts one
     * countdown.
     */
    public TextView callNowView;
    /**
     * Opened from the private "call" file in onCreate and null before that. It holds the shake and
     * triple-tap switches read at startup, and the "milliseconds" delay written by the schedule
     * dialog.
     */
    public SharedPreferences prefs;
    public NativeBannerAd nativeBannerAd;
    /**
     * The native listener compares each delivered Ad with this reference and renders only when
     * they are the same object.
     */
    public NativeAd nativeAd;
    /**
     * Assigned only in onAdLoaded, so it stays null until the native ad first arrives.
     */
    public NativeAdLayout adContainer;
    public LinearLayout adView;
    public static final int defaultCode = 0;
    public j googleNativeAd;


    /**
     * Opens CallAudioActivity, with an ad in front when one is ready. A loaded Facebook
     * interstitial is simply shown. Otherwise a Facebook reload is requested and adManagerTwo is
     * consulted: if a() is true, g() is called; if not, the screen opens at once. Whichever path
     * ran, the method ends by loading interstitialAdTwo with a listener that opens the screen
     * after a dismissal.
     */
    public void cvCallAudio(View view) {
        if (SplashActivity.interstitialAdTwo.isAdLoaded()) {
            SplashActivity.interstitialAdTwo.show();
        } else {
            // Requests a fresh Facebook ad so that a later press may find one ready.
            SplashActivity.interstitialAdTwo.loadAd();

            // The null check comes first, so a() is never called on a missing manager.
            if (StartActivity.adManagerTwo != null && StartActivity.adManagerTwo.a()) {
                StartActivity.adManagerTwo.g();
            } else {
                // A new request is sent only when there is a manager and both b() and a() are
                // false. The same guard is repeated in s().
                if (StartActivity.adManagerTwo != null) {
                    boolean b = StartActivity.adManagerTwo.b();
                    boolean a = StartActivity.adManagerTwo.a();
                    if (!b && !a) {
                        e_2 adRequest = new e_2.a().a();
                        StartActivity.adManagerTwo.a.b(adRequest.a);
                    }
                }
                // Opens the screen without waiting, because no ad was ready to show.
                startActivity(new Intent(MainActivity.this, CallAudioActivity.class));
            }

            // When there is a manager, the callback is registered on every press, whichever
            // branch ran above.
            if (StartActivity.adManagerTwo != null) {
                // When the manager invokes s(), a fresh request is sent under the same guard and
                // CallAudioActivity is started.
                StartActivity.adManagerTwo.d(new c_2() {
                    @Override
                    public void s() {
                        boolean b = StartActivity.adManagerTwo.b();
                        boolean a = StartActivity.adManagerTwo.a();
                        if (!b && !a) {
                            e_2 adRequest = new e_2.a().a();
                            StartActivity.adManagerTwo.a.b(adRequest.a);
                        }

                        startActivity(new Intent(MainActivity.this, CallAudioActivity.class));
                    }
                });
            }
        }

        // Only onInterstitialDismissed has a body. It requests another ad and opens
        // CallAudioActivity, so after a shown Facebook interstitial the screen opens only once the
        // ad is closed.
        InterstitialAdListener audioAdListener = new InterstitialAdListener() {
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
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {


                SplashActivity.interstitialAdTwo.loadAd();
                startActivity(new Intent(MainActivity.this, CallAudioActivity.class));
            }
        };
        // This load runs on every press, after both branches above, and it is the call that
        // attaches audioAdListener.
        SplashActivity.interstitialAdTwo.loadAd(
                SplashActivity.interstitialAdTwo.buildLoadAdConfig()
                        .withAdListener(audioAdListener)
                        .build());
    }

    /**
     * Same flow as cvCallAudio, with interstitialAdTwo and adManagerTwo, but every path leads to
     * CallerInfoActivity instead.
     */
    public void cvCallInfo(View view) {
        if (SplashActivity.interstitialAdTwo.isAdLoaded()) {
            SplashActivity.interstitialAdTwo.show();
        } else {

            SplashActivity.interstitialAdTwo.loadAd();
            if (StartActivity.adManagerTwo != null && StartActivity.adManagerTwo.a()) {
                StartActivity.adManagerTwo.g();
            } else {
                if (StartActivity.adManagerTwo != null) {
                    boolean b = StartActivity.adManagerTwo.b();
                    boolean a = StartActivity.adManagerTwo.a();
                    if (!b && !a) {
                        e_2 adRequest = new e_2.a().a();
                        StartActivity.adManagerTwo.a.b(adRequest.a);
                    }
                }
                startActivity(new Intent(MainActivity.this, CallerInfoActivity.class));
            }

            if (StartActivity.adManagerTwo != null) {
                StartActivity.adManagerTwo.d(new c_2() {
                    @Override
                    public void s() {
                        boolean b = StartActivity.adManagerTwo.b();
                        boolean a = StartActivity.adManagerTwo.a();
                        if (!b && !a) {
                            e_2 adRequest = new e_2.a().a();
                            StartActivity.adManagerTwo.a.b(adRequest.a);
                        }

                        startActivity(new Intent(MainActivity.this, CallerInfoActivity.class));
                    }
                });
            }
        }

        InterstitialAdListener callerInfoAdListener = new InterstitialAdListener() {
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
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                SplashActivity.interstitialAdTwo.loadAd();
                startActivity(new Intent(MainActivity.this, CallerInfoActivity.class));
            }
        };
        SplashActivity.interstitialAdTwo.loadAd(
                SplashActivity.interstitialAdTwo.buildLoadAdConfig()
                        .withAdListener(callerInfoAdListener)
                        .build());
    }

    /**
     * Same flow again, using interstitialAdThree and adManagerThree and ending in
     * CallScreenActivity. cvTime shares this pair, so an ad loaded by one button can be shown by
     * the other.
     */
    public void cvScreen(View view) {
        if (SplashActivity.interstitialAdThree.isAdLoaded()) {
            SplashActivity.interstitialAdThree.show();
        } else {
            SplashActivity.interstitialAdThree.loadAd();
            if (StartActivity.adManagerThree != null && StartActivity.adManagerThree.a()) {
                StartActivity.adManagerThree.g();
            } else {
                if (StartActivity.adManagerThree != null) {
                    boolean b = StartActivity.adManagerThree.b();
                    boolean a = StartActivity.adManagerThree.a();
                    if (!b && !a) {
                        e_2 adRequest = new e_2.a().a();
                        StartActivity.adManagerThree.a.b(adRequest.a);
                    }
                }
                startActivity(new Intent(MainActivity.this, CallScreenActivity.class));
            }

            if (StartActivity.adManagerThree != null) {
                StartActivity.adManagerThree.d(new c_2() {
                    @Override
                    public void s() {
                        boolean b = StartActivity.adManagerThree.b();
                        boolean a = StartActivity.adManagerThree.a();
                        if (!b && !a) {
                            e_2 adRequest = new e_2.a().a();
                            StartActivity.adManagerThree.a.b(adRequest.a);
                        }

                        startActivity(new Intent(MainActivity.this, CallScreenActivity.class));
                    }
                });
            }
        }
        InterstitialAdListener screenAdListener = new InterstitialAdListener() {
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
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                SplashActivity.interstitialAdThree.loadAd();
                startActivity(new Intent(MainActivity.this, CallScreenActivity.class));
            }
        };
        SplashActivity.interstitialAdThree.loadAd(
                SplashActivity.interstitialAdThree.buildLoadAdConfig()
                        .withAdListener(screenAdListener)
                        .build());
    }

    /**
     * Uses the third ad pair like cvScreen. Each path ends in checkOverlayPermission instead of an
     * activity, and that method chooses between the overlay prompt and the delay picker.
     */
    public void cvTime(View view) {
        if (SplashActivity.interstitialAdThree.isAdLoaded()) {
            SplashActivity.interstitialAdThree.show();
        } else {
            SplashActivity.interstitialAdThree.loadAd();

            if (StartActivity.adManagerThree != null && StartActivity.adManagerThree.a()) {
                StartActivity.adManagerThree.g();
            } else {
                if (StartActivity.adManagerThree != null) {
                    boolean b = StartActivity.adManagerThree.b();
                    boolean a = StartActivity.adManagerThree.a();
                    if (!b && !a) {
                        e_2 adRequest = new e_2.a().a();
                        StartActivity.adManagerThree.a.b(adRequest.a);
                    }
                }
                // No ad is ready, so the permission check and picker follow right away.
                checkOverlayPermission();
            }

            if (StartActivity.adManagerThree != null) {
                StartActivity.adManagerThree.d(new c_2() {
                    @Override
                    public void s() {
                        boolean b = StartActivity.adManagerThree.b();
                        boolean a = StartActivity.adManagerThree.a();
                        if (!b && !a) {
                            e_2 adRequest = new e_2.a().a();
                            StartActivity.adManagerThree.a.b(adRequest.a);
                        }

                        checkOverlayPermission();
                    }
                });
            }
        }
        InterstitialAdListener timeAdListener = new InterstitialAdListener() {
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
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                SplashActivity.interstitialAdThree.loadAd();
                // After the ad closes, the flow resumes at the same permission check that the
                // other paths reach.
                checkOverlayPermission();
            }
        };
        SplashActivity.interstitialAdThree.loadAd(
                SplashActivity.interstitialAdThree.buildLoadAdConfig()
                        .withAdListener(timeAdListener)
                        .build());
    }

    /**
     * Loads two Facebook native ads in parallel, sets up the Call Now tap and starts any enabled
     * background services. The layout must be set first, because the listeners and findViewById
     * calls below look up its views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read once and reused for both service checks at the end.
        int version = Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        // Rendering of the banner is left to MainNativeAdListener, which is given this activity.
        nativeBannerAd = new NativeBannerAd(this, AppConfig.nativeAdIdB);
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(new MainNativeAdListener(this))
                        .build());


        // This native ad is rendered in this class by the listener below, into
        // native_ad_container.
        nativeAd = new NativeAd(this, AppConfig.nativeAdIdF);
        com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // A failed Facebook native ad triggers a Google native ad request. A builder is
            // created for AppConfig.placeholderW; the unified-ad listener, the native options and
            // the ad listener are attached to it; then a loader is built and sent one request.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("NativeBanner", "Failed to load");

                // Fall back to a Google native ad.

                {

                    MainActivity context = MainActivity.this;
                    String placeholder = AppConfig.placeholderW;
                    f_2.k(context, "context cannot be null");
                    zi2 clientFactory = kj2.j.b;
                    eb adapterCreator = new eb();
                    sj2 builder = (sj2) new hj2(clientFactory, context, placeholder, adapterCreator).b(context, false);

                    MainUnifiedAdLoadedListener unifiedAdListener = new MainUnifiedAdLoadedListener(context);
                    // Each builder call has its own try, so a RemoteException at one step is
                    // logged and the remaining steps still run.
                    try {
                        builder.q1(new g5(unifiedAdListener));
                    } catch (RemoteException e) {
                        f_2.x2("Failed to add google native ad listener", e);
                    }

                    // Video ads start muted.
                    s.a videoOptionsBuilder = new s.a();
                    videoOptionsBuilder.a = true;
                    s videoOptions = videoOptionsBuilder.a();
                    d.f.b.a.a.u.c_2.a nativeOptionsBuilder = new d.f.b.a.a.u.c_2.a();
                    nativeOptionsBuilder.d = videoOptions;
                    d.f.b.a.a.u.c_2 options = nativeOptionsBuilder.a();
                    try {
                        builder.D2(new o2(options));
                    } catch (RemoteException e) {
                        f_2.x2("Failed to specify native ad options", e);
                    }

                    MainGoogleNativeAdListener googleAdListener = new MainGoogleNativeAdListener(context);
                    try {
                        builder.n1(new ji2(googleAdListener));
                    } catch (RemoteException e) {
                        f_2.x2("Failed to set AdListener.", e);
                    }

                    // If building the loader throws, adLoader stays null and the request is
                    // skipped, so the failure ends with only a log entry.
                    d_2 adLoader;
                    try {
                        adLoader = new d_2(context, builder.u2());
                    } catch (RemoteException e) {
                        f_2.t2("Failed to build AdLoader.", e);
                        adLoader = null;
                    }
                    if (adLoader != null) {
                        adLoader.a(new e_2.a().a());
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks that are not for the current ad
                Log.e("NativeBanner", "Load Ads");
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Detaches any views registered by an earlier load before the new ones are
                // registered at the end.
                nativeAd.unregisterView();

                // Add the Ad view into the ad container.
                adContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_2, adContainer, false);
                // Inflated with attachToRoot false, so the LinearLayout itself is returned for the
                // cast and then added by hand. Each accepted load adds one more view to the
                // container.
                adContainer.addView(adView);


                // Add the AdOptionsView
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeAd, adContainer);
                // Clearing first leaves exactly one options view in the holder, at index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.

                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when there is no call to action. The text is set in both cases.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                ArrayList<View> clickableViews = new ArrayList<>();
                // Only the title and the call-to-action button take clicks. The body, social
                // context and sponsored label are shown but not registered.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(
                        adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // load the ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


        // MODE_PRIVATE limits the "call" file to this app. The same file name must be used
        // wherever these keys are read.
        prefs = getSharedPreferences("call", MODE_PRIVATE);
        callNowView = findViewById(R.id.tvCallNow);

        callNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled view receives no further clicks, so repeated taps cannot start extra
                // timers from here.
                callNowView.setEnabled(false);
                // The flag is reset before the timer is created, so anything that reads it during
                // the countdown sees false.
                AppConfig.launched = false;
                // The timer gets this activity, a total of 4100 ms and a 1000 ms step.
                new CallNowCountdownTimer(MainActivity.this, 4100L, 1000L).start();
            }
        });

        // Both services are started on every onCreate while their switch is on, including when the
        // activity is re-created. Starting a service that is already running delivers another
        // start request, not a second instance.
        if (prefs.getBoolean("shake_pref", false)) {
            // Above API 25, that is Android 8.0 and later, background service starts are
            // restricted, so startForegroundService is used; older releases use plain
            // startService.
            if (version > Build.VERSION_CODES.N_MR1) {
                startForegroundService(new Intent(MainActivity.this, Shake_Service.class));
            } else {
                startService(new Intent(MainActivity.this, Shake_Service.class));
            }
        }
        if (prefs.getBoolean("triple_tap_pref", false)) {
            if (version > Build.VERSION_CODES.N_MR1) {
                startForegroundService(new Intent(MainActivity.this, ScreenOffService.class));
            } else {
                startService(new Intent(MainActivity.this, ScreenOffService.class));
            }
        }
    }

    /**
     * Has the View parameter of a click handler but does not read it. It hands off to the normal
     * back handling.
     */
    public void ivBack(View view) {
        onBackPressed();
    }

    public void ivRing(View view) {
        startActivity(new Intent(MainActivity.this, RingtoneActivity.class));
    }

    public void ivSetting(View view) {
        startActivity(new Intent(MainActivity.this, SettingActivity.class));
    }

    /**
     * On API 29 and above, drawing over other apps needs the user's grant. Without it, a custom
     * dialog asks for the grant; with it, or on older releases, the delay picker opens directly.
     * After the prompt, this method does not open the picker itself; what Allow and Cancel do is
     * decided by their listener classes.
     */
    public void checkOverlayPermission() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!Settings.canDrawOverlays(MainActivity.this)) {
                final Dialog permissionDialog = new Dialog(MainActivity.this);
                // getWindow() can return null. The empty catch stops a failure here from blocking
                // the dialog, which then keeps its default background.
                try {
                    permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                } catch (Exception e) {
                }
                // Must come before setContentView, because Dialog requires window features to be
                // requested before content is added.
                permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                permissionDialog.setContentView(R.layout.alert_permission);
                TextView cancel = permissionDialog.findViewById(R.id.cancle);
                TextView allow = permissionDialog.findViewById(R.id.allow);

                allow.setOnClickListener(new OverlayPermissionClickListener(MainActivity.this,permissionDialog));

                cancel.setOnClickListener(new DialogDismissClickListener(MainActivity.this,permissionDialog));
                permissionDialog.show();
            } else {
                showScheduleDialog();
            }
        } else {
            showScheduleDialog();
        }
    }

    /**
     * Offers six delays, and every option runs the same steps with a different value: stop
     * MyService, store the delay in milliseconds under "milliseconds", start MyService again, show
     * a toast and dismiss the dialog.
     */
    public final void showScheduleDialog() {
        final Dialog dialog = new Dialog(MainActivity.this);
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_dialoug);
        LinearLayout thirty_sec = dialog.findViewById(R.id.thirty_sec);
        LinearLayout one_min = dialog.findViewById(R.id.one_min);
        LinearLayout five_min = dialog.findViewById(R.id.five_min);
        LinearLayout fifteen_min = dialog.findViewById(R.id.fifteen_min);
        LinearLayout thirty_min = dialog.findViewById(R.id.thirty_min);
        LinearLayout ten_sec = dialog.findViewById(R.id.ten_sec);
        ten_sec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping before the write and the restart means a new choice replaces a running
                // instance instead of sending it a second start. apply() updates the in-memory
                // preferences at once, so the new value is already visible when the service
                // starts.
                stopService(new Intent(MainActivity.this, MyService.class));
                // 10000 ms is 10 × 1000, matching the ten seconds in the toast.
                prefs.edit().putInt("milliseconds", 10000).apply();
                startService(new Intent(MainActivity.this, MyService.class));
                Toast.makeText(MainActivity.this, "You will receive a call in 10 Seconds !", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
        thirty_sec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopService(new Intent(MainActivity.this, MyService.class));
                // 30000 ms is 30 × 1000.
                prefs.edit().putInt("milliseconds", 30000).apply();
                startService(new Intent(MainActivity.this, MyService.class));
                Toast.makeText(MainActivity.this, "You will receive a call in 30 Seconds !", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });

        one_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopService(new Intent(MainActivity.this, MyService.class));
                // 60000 ms is 60 × 1000, one minute.
                prefs.edit().putInt("milliseconds", 60000).apply();
                startService(new Intent(MainActivity.this, MyService.class));
                Toast.makeText(MainActivity.this, "You will receive a call in 1 Minute!", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });

        five_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopService(new Intent(MainActivity.this, MyService.class));
                // 300000 ms is 5 × 60 × 1000, five minutes.
                prefs.edit().putInt("milliseconds", 300000).apply();
                startService(new Intent(MainActivity.this, MyService.class));
                Toast.makeText(MainActivity.this, "You will receive a call in 5 Minutes!", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });

        fifteen_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopService(new Intent(MainActivity.this, MyService.class));
                // 900000 ms is 15 × 60000, fifteen minutes.
                prefs.edit().putInt("milliseconds", 900000).apply();
                startService(new Intent(MainActivity.this, MyService.class));
                Toast.makeText(MainActivity.this, "You will receive a call in 15 Minutes!", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
        thirty_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopService(new Intent(MainActivity.this, MyService.class));
                // 1800000 ms is 30 × 60000, thirty minutes, which is far below the int limit of
                // about 2.1 billion.
                prefs.edit().putInt("milliseconds", 1800000).apply();
                startService(new Intent(MainActivity.this, MyService.class));
                Toast.makeText(MainActivity.this, "You will receive a call in 30 Minutes!", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });

        // Shown only after all six listeners are attached. Here the dialog is closed only by an
        // option's dismiss; back and outside taps follow the Dialog defaults.
        dialog.show();
    }
}
