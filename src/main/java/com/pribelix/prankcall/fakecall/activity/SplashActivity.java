/*
 * Entry screen shown full screen in sticky immersive mode. With an active connection, it sends a
 * request for AppConfig.adSettingsUrl whose string response goes to SplashActivityHolder; that
 * branch itself opens no other screen. Without a connection, it starts loading three static
 * interstitial ads for later screens and opens StartActivity after a three-second pause.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.shake.AppConfig;
import app.ads.listener.ImmersiveUiListener;
import app.ads.listener.SplashActivityHolder;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.pribelix.prankcall.fakecall.R;

import d.b.a.e_2;
import d.b.a.f_2;
import d.b.f.c_2;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static so StartActivity can use them after this activity finishes; only the offline branch
     * of onCreate assigns them.
     */
    public static InterstitialAd interstitialAdOne, interstitialAdTwo, interstitialAdThree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            // These flags hide both system bars and lay content out behind them;
            // ImmersiveUiListener is called whenever system UI visibility changes.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(this, decorView));
        }

        setContentView( R.layout.activity_splash);
        ConnectivityManager conn =  (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network.
        if(networkInfo!=null && networkInfo.isConnected()){
            // Build the ad configuration request and hand it to the networking executor
            d.b.a.a.c_2 requestBuilder = new d.b.a.a.c_2<>(AppConfig.adSettingsUrl);
            d.b.a.a request = new d.b.a.a<>(requestBuilder);
            SplashActivityHolder responseListener = new SplashActivityHolder(this);
            // The response is taken as a string and sent to responseListener, which holds this
            // activity.
            request.d_4 = f_2.STRING;
            request.o_2 = responseListener;
            d.b.f.a requestQueue = d.b.f.a.a();
            // Each step has its own try block that only prints the exception, so a failure to add
            // the request still lets it be numbered and submitted.
            try {
                requestQueue.a.add(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                request.c_3 = requestQueue.b.incrementAndGet();
                d.b.b.a executor;
                c_2 runnable;
                // When a_4 is IMMEDIATE, the executor is field b of the shared holder; otherwise
                // it is field a. Both paths wrap the request the same way and store what submit
                // returns in request.l.
                if (request.a_4 == e_2.IMMEDIATE) {
                    executor = ((d.b.b.c_2) d.b.b.b_2.a().a).b;
                    runnable = new c_2(request);
                } else {
                    executor = ((d.b.b.c_2) d.b.b.b_2.a().a).a;
                    runnable = new c_2(request);
                }
                request.l = executor.submit(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // StartActivity's start button reads interstitialAdOne directly.
            interstitialAdOne = new InterstitialAd(this, AppConfig.interstitialAdIdA);
            interstitialAdOne.loadAd();
            interstitialAdTwo = new InterstitialAd(this, AppConfig.interstitialAdIdB);
            interstitialAdTwo.loadAd();
            interstitialAdThree = new InterstitialAd(this, AppConfig.interstitialAdIdC);
            interstitialAdThree.loadAd();
            // The pause runs on a separate thread so the main thread keeps drawing the splash. If
            // the sleep is interrupted, the exception is printed and StartActivity is never
            // opened.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                         Thread.sleep(3000);
                        Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        }
    }
}
