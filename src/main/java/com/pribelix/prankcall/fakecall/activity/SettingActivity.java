/*
 * Settings screen with three toggles (shake, power button and vibration), each drawn as a row with
 * an icon, label and checkbox. The checkbox holds the state of each toggle: tapping a row only
 * flips its checkbox. onCheckedChanged then restyles the row, saves the value to the "call"
 * preferences and, for shake and power, starts or stops the matching service. onCreate restores
 * the saved values, with vibration on and the other two off by default. Two native ads start
 * loading through their listener classes.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shake.AppConfig;
import app.ads.listener.SettingNativeAdListener;
import app.ads.listener.SettingNativeBannerListener;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pribelix.prankcall.fakecall.R;
import com.pribelix.prankcall.fakecall.service.ScreenOffService;
import com.pribelix.prankcall.fakecall.service.Shake_Service;

import d.f.b.a.a.u.j;

public class SettingActivity extends AppCompatActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Each toggle has a layout, image, text and checkbox field with a shared prefix;
     * onCheckedChanged restyles the first three for the checkbox that changed.
     */
    public LinearLayout shakeLayout, powerLayout, vibrateLayout;

    public ImageView shakeImage, powerImage, vibrateImage;

    public TextView shakeText, powerText, vibrateText;

    public CheckBox shakeCheck, powerCheck, vibrateCheck;

    public SharedPreferences prefs;

    public NativeBannerAd  bannerAd;
    public NativeAd  nativeAd;
    public NativeAdLayout adLayout;
    public LinearLayout nativeAdContainer;
    public j googleNativeAd;
    public static final int fallbackCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        bannerAd = new NativeBannerAd(this, AppConfig.nativeAdIdD);
        NativeAdListener bannerAdListener = new SettingNativeBannerListener(this);
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build());
        nativeAd = new NativeAd(this, AppConfig.nativeAdIdG);
        NativeAdListener nativeAdListener = new SettingNativeAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        shakeLayout = findViewById(R.id.shake_layout);
        powerLayout = findViewById(R.id.power_btn_four_times_layout);
        vibrateLayout = findViewById(R.id.vibrate_layout);

        shakeImage = findViewById(R.id.shake_imageview);
        powerImage = findViewById(R.id.power_imageview);
        vibrateImage = findViewById(R.id.vibrate_imageview);

        shakeText = findViewById(R.id.shake_textview);
        powerText = findViewById(R.id.power_textview);
        vibrateText = findViewById(R.id.vibrate_textview);

        vibrateCheck = findViewById(R.id.vibrate_tick);
        powerCheck = findViewById(R.id.power_tick);
        shakeCheck = findViewById(R.id.shake_tick);

        shakeLayout.setOnClickListener(this);
        powerLayout.setOnClickListener(this);
        vibrateLayout.setOnClickListener(this);

        // The listeners are attached before the saved values are applied. So restoring a value
        // that differs from the checkbox's layout state runs onCheckedChanged, which restyles the
        // row and starts or stops its service each time this screen opens. A value equal to the
        // layout state fires nothing and leaves the row with its layout styling.
        vibrateCheck.setOnCheckedChangeListener(this);
        shakeCheck.setOnCheckedChangeListener(this);
        powerCheck.setOnCheckedChangeListener(this);

        prefs = getSharedPreferences("call", Context.MODE_PRIVATE);

        vibrateCheck.setChecked(prefs.getBoolean("vibration_pref", true));
        shakeCheck.setChecked(prefs.getBoolean("shake_pref", false));
        powerCheck.setChecked(prefs.getBoolean("triple_tap_pref", false));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each case saves with apply(), which writes in the background, after the row is restyled
        // and its service started or stopped.
        switch (buttonView.getId()) {

            case R.id.shake_tick:

                if (isChecked) {
                    shakeText.setTextColor(getResources().getColor(R.color.blue_color_code));
                    shakeImage.setImageResource(R.mipmap.shake_selected);

                    shakeLayout.setBackgroundResource(R.drawable.ad_bg_selected);

                    // Starting a service that is already running delivers the start to the running
                    // instance rather than creating a second one.
                    startService(new Intent(SettingActivity.this, Shake_Service.class));
                } else {

                    shakeText.setTextColor(getResources().getColor(R.color.setting_disable_text));
                    shakeImage.setImageResource(R.mipmap.shake);
                    shakeLayout.setBackgroundResource(R.drawable.ad_bg_new);

                    stopService(new Intent(SettingActivity.this, Shake_Service.class));

                }
                // Written from isChecked after either branch, so the preference always mirrors the
                // checkbox.
                prefs.edit().putBoolean("shake_pref", isChecked).apply();

                break;


            case R.id.power_tick:

                if (isChecked) {

                    powerText.setTextColor(getResources().getColor(R.color.blue_color_code));
                    powerImage.setImageResource(R.mipmap.power_btn_selected);
                    powerLayout.setBackgroundResource(R.drawable.ad_bg_selected);


                    startService(new Intent(SettingActivity.this, ScreenOffService.class));
                } else {

                    powerText.setTextColor(getResources().getColor(R.color.setting_disable_text));
                    powerImage.setImageResource(R.mipmap.power_btn_un_selected);
                    powerLayout.setBackgroundResource(R.drawable.ad_bg_new);

                    stopService(new Intent(SettingActivity.this, ScreenOffService.class));
                }
                // The power row is stored under "triple_tap_pref" and controls ScreenOffService.
                prefs.edit().putBoolean("triple_tap_pref", isChecked).apply();

                break;


            // Vibration has no service; only "vibration_pref" changes.
            case R.id.vibrate_tick:

                if (isChecked) {

                    vibrateText.setTextColor(getResources().getColor(R.color.blue_color_code));

                    vibrateImage.setImageResource(R.mipmap.vibrate_selected);
                    vibrateLayout.setBackgroundResource(R.drawable.ad_bg_selected);

                } else {

                    vibrateText.setTextColor(getResources().getColor(R.color.setting_disable_text));

                    vibrateImage.setImageResource(R.mipmap.vibrate_un_seelcted);
                    vibrateLayout.setBackgroundResource(R.drawable.ad_bg_new);

                }
                prefs.edit().putBoolean("vibration_pref", isChecked).apply();

                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Setting the opposite state always changes the checkbox. So every row tap fires
        // onCheckedChanged and follows the same path as tapping the checkbox itself.
        switch (v.getId()) {

            case R.id.shake_layout:
                shakeCheck.setChecked(!shakeCheck.isChecked());
                break;

            case R.id.power_btn_four_times_layout:
                powerCheck.setChecked(!powerCheck.isChecked());
                break;

            case R.id.vibrate_layout:
                vibrateCheck.setChecked(!vibrateCheck.isChecked());
                break;
        }
    }

    public void ivBack(View view) {
        onBackPressed();
    }
}
