/*
 * Home screen between the splash and MainActivity. It prepares three l objects, loads a native
 * banner and a native ad, and shows two images loaded with Glide from AppConfig strings; tapping
 * either image opens an AppConfig URL. On the start button, MainActivity opens after the
 * interstitial is dismissed, from adManagerOne's s() callback, or directly when adManagerOne.a()
 * is false. inflateAd fills a template once the native ad loads.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shake.AppConfig;
import app.ads.listener.StartNativeAdListener;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pribelix.prankcall.fakecall.R;

import com.bumptech.glide.Glide;
import d.f.b.a.a.c_2;
import d.f.b.a.a.e_2;
import d.f.b.a.a.l;

import java.util.ArrayList;

public class StartActivity extends AppCompatActivity  {

    /**
     * Static, so each onCreate replaces them; all three are built the same way with
     * AppConfig.placeholderU.
     */
    public static l adManagerOne, adManagerTwo, adManagerThree;
    public NativeBannerAd nativeBannerAd;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeAdView;
    public ImageView whatsAppAdImage, loanAdImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_start);

        adManagerOne = new l(getApplicationContext());
        adManagerOne.e(AppConfig.placeholderU);
        // A new request is made only when both b() and a() return false; the same guard comes
        // before every request in this class.
        if (!adManagerOne.b() && !(adManagerOne.a())) {
            e_2 adRequest = new e_2.a().a();
            adManagerOne.a.b(adRequest.a);
        }
        adManagerTwo = new l(getApplicationContext());
        adManagerTwo.e(AppConfig.placeholderU);
        if (!adManagerTwo.b() && !(adManagerTwo.a())) {
            e_2 adRequest = new e_2.a().a();
            adManagerTwo.a.b(adRequest.a);
        }
        adManagerThree = new l(getApplicationContext());
        adManagerThree.e(AppConfig.placeholderU);
        if (!adManagerThree.b() && !(adManagerThree.a())) {
            e_2 adRequest = new e_2.a().a();
            adManagerThree.a.b(adRequest.a);
        }

        nativeBannerAd = new NativeBannerAd(this, AppConfig.nativeAdIdA);
        NativeAdListener bannerAdListener = new StartNativeAdListener(this);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build());
        nativeAd = new NativeAd(this, AppConfig.nativeAdIdE);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("NativeBanner","Failed to load");
            }
            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("NativeBanner","Load Ads");
                // A callback is ignored when the field is null or holds a different ad object from
                // the one that loaded. Errors are only logged.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        whatsAppAdImage = findViewById(R.id.adswhats);
        loanAdImage = findViewById(R.id.adsloan);
        // Images come from AppConfig.title and AppConfig.message, while the click targets are
        // AppConfig.subtitle and AppConfig.buttonText.
        Glide.with(this).load(AppConfig.title).into(whatsAppAdImage);
        Glide.with(this).load(AppConfig.message).into(loanAdImage);

        findViewById(R.id.adswhats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(AppConfig.subtitle));
                startActivity(intent);
            }
        });
        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the interstitial is ready it is shown, and MainActivity opens only from
                // onInterstitialDismissed below. Otherwise it is reloaded and adManagerOne is
                // tried.
                if (SplashActivity.interstitialAdOne.isAdLoaded()) {
                    SplashActivity.interstitialAdOne.show();
                } else {
                    SplashActivity.interstitialAdOne.loadAd();
                    // When a() is true, g() is called and MainActivity opens from s(). When it is
                    // false, a request is made if the guard allows, and MainActivity opens at
                    // once.
                    if (adManagerOne != null && adManagerOne.a()) {
                        adManagerOne.g();
                    } else {
                        if (!adManagerOne.b() && !(adManagerOne.a())) {
                            e_2 adRequest = new e_2.a().a();
                            adManagerOne.a.b(adRequest.a);
                        }
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                    }
                    // The callback is registered on both inner paths; s() requests again if the
                    // guard allows and then opens MainActivity.
                    adManagerOne.d(new c_2() {
                        @Override
                        public void s() {
                            if (!adManagerOne.b() && !(adManagerOne.a())) {
                                e_2 adRequest = new e_2.a().a();
                                adManagerOne.a.b(adRequest.a);
                            }
                            startActivity(new Intent(StartActivity.this, MainActivity.class));
                        }
                    });
                }

                // Built and attached on every tap, whichever branch ran above, so a dismissal
                // starts a fresh load and opens MainActivity.
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        SplashActivity.interstitialAdOne.loadAd();
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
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
                };

                // Runs after the branch above, so even a tap that just showed the ad or called
                // loadAd() issues this second load with the listener.
                SplashActivity.interstitialAdOne.loadAd(
                        SplashActivity.interstitialAdOne.buildLoadAdConfig().withAdListener(interstitialAdListener).build()
                );
            }
        });

        findViewById(R.id.adsloan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(AppConfig.buttonText));
                startActivity(intent);
            }
        });
    }
    /**
     * unregisterView releases views bound by an earlier load. Each call inflates a new template
     * and appends it to native_ad_container without removing earlier children.
     */
    private void inflateAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(StartActivity.this);
        // attachToRoot is false because the next line adds the view explicitly.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_2, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(StartActivity.this, nativeAd, nativeAdLayout);
        // Clearing first keeps exactly one AdOptionsView at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed separately for the ad SDK to fill.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
