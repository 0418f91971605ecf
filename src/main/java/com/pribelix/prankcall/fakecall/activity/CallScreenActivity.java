/*
 * Lets the user pick one of three call screen styles by tapping a thumbnail. The choice, along
 * with its colours and image resource ids, is stored in the private "call" preferences, and a tick
 * is shown beside the chosen style. On create, the activity starts loading a native banner ad and
 * then restores the tick from the stored position, which defaults to 1. Each tap writes that
 * style's settings and calls setTickVisibility, so the visible tick and the stored position stay
 * in step.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;
import com.pribelix.prankcall.fakecall.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ads.listener.CallScreenNativeAdListener;
import app.shake.AppConfig;

public class CallScreenActivity extends AppCompatActivity implements View.OnClickListener {

    public NativeBannerAd nativeBannerAd;
    public RoundedImageView p8Thumb, p9Thumb, s7NoteThumb;
    public ImageView tickOne, tickTwo, tickFive;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_screen);

        nativeBannerAd = new NativeBannerAd(this, AppConfig.nativeAdIdA);
        // The listener receives this activity. The ad load runs in the background, so the rest of
        // onCreate carries on without waiting for it.
        CallScreenNativeAdListener listener = new CallScreenNativeAdListener(this);
        NativeAdBase.NativeLoadAdConfig config = nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build();
        nativeBannerAd.loadAd(config);

        p8Thumb = findViewById(R.id.thumb_android_p8);
        p9Thumb = findViewById(R.id.thumb_android_p9);
        s7NoteThumb = findViewById(R.id.thumb_samsung_s7_note);

        tickOne = findViewById(R.id.tick_one);
        tickTwo = findViewById(R.id.tick_two);
        tickFive = findViewById(R.id.tick_five);

        p8Thumb.setOnClickListener(this);
        p9Thumb.setOnClickListener(this);
        s7NoteThumb.setOnClickListener(this);

        prefs = getSharedPreferences("call", MODE_PRIVATE);

        // Positions 1 to 3 each show exactly one tick, and a missing value falls back to the first
        // style. Any other stored number changes no tick, leaving the layout's own visibility in
        // place.
        switch (prefs.getInt("call_screen_position", 1)) {
            case 1:
                setTickVisibility(View.VISIBLE, View.GONE, View.GONE);
                break;
            case 2:
                setTickVisibility(View.GONE, View.VISIBLE, View.GONE);
                break;
            case 3:
                setTickVisibility(View.GONE, View.GONE, View.VISIBLE);
                break;
            default:
                break;

        }
    }

    /**
     * Takes the same path as the system back button.
     */
    public void ivBack(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the three thumbnails register this listener. Any other id matches no case and
        // changes nothing.
        switch (v.getId()) {
            case R.id.thumb_android_p8:
                // Each key is written with its own edit and apply. All three styles store the same
                // three colours, and the position written here is the one onCreate reads to
                // restore the tick.
                prefs.edit().putString("start_color_pref", "#5fb76f").apply();
                prefs.edit().putString("mid_color_pref", "#2c986a").apply();
                prefs.edit().putString("end_color", "#9ec85e").apply();
                prefs.edit().putInt("call_screen_position", 1).apply();
                // Stores an integer resource id for the background image, not the image data
                // itself.
                prefs.edit().putInt("background_image_resource", R.mipmap.bgoreo_npie).apply();
                setTickVisibility(View.VISIBLE, View.GONE, View.GONE);
                break;

            case R.id.thumb_android_p9:
                prefs.edit().putString("start_color_pref", "#5fb76f").apply();
                prefs.edit().putString("mid_color_pref", "#2c986a").apply();
                prefs.edit().putString("end_color", "#9ec85e").apply();
                prefs.edit().putInt("call_screen_position", 2).apply();
                prefs.edit().putInt("background_image_resource", R.mipmap.bg_pie).apply();
                setTickVisibility(View.GONE, View.VISIBLE, View.GONE);
                break;

            // This style writes no background image id but does set ids for every call screen
            // button image. The first two styles leave these button keys untouched, so values
            // written by an earlier pick of this style stay in the preferences.
            case R.id.thumb_samsung_s7_note:
                prefs.edit().putString("start_color_pref", "#5fb76f").apply();
                prefs.edit().putString("mid_color_pref", "#2c986a").apply();
                prefs.edit().putString("end_color", "#9ec85e").apply();
                prefs.edit().putInt("call_screen_position", 3).apply();
                prefs.edit().putInt("pick_call_imageview_pref", R.mipmap.pick_call).apply();
                prefs.edit().putInt("cancel_call_imageview_pref", R.mipmap.cancel_call).apply();
                prefs.edit().putInt("add_call_imagview_pref", R.mipmap.add_call_active_s8).apply();
                prefs.edit().putInt("extra_volume_pref", R.mipmap.extra_volume_active_s8).apply();
                prefs.edit().putInt("bluetooth_pref", R.mipmap.bluetooth_active_s8).apply();
                prefs.edit().putInt("speaker_pref", R.mipmap.speaker_active_s8).apply();
                prefs.edit().putInt("dial_pad_pref", R.mipmap.keypad_active_s8).apply();
                prefs.edit().putInt("mute_active_pref", R.mipmap.mute_active_s8).apply();
                prefs.edit().putInt("call_imageview_pref", R.mipmap.audio_call_back_s8).apply();
                prefs.edit().putInt("message_imageview_pref", R.mipmap.message_back_s8).apply();
                prefs.edit().putInt("video_imageview_pref", R.mipmap.video_call_back_s8).apply();
                setTickVisibility(View.GONE, View.GONE, View.VISIBLE);
                break;

        }
    }

    /**
     * Takes View visibility constants for the three ticks, in order. Every caller in this class
     * passes VISIBLE for exactly one of them.
     */
    public final void setTickVisibility(int oneScreen, int twoScreen, int fiveScreen) {
        tickOne.setVisibility(oneScreen);
        tickTwo.setVisibility(twoScreen);
        tickFive.setVisibility(fiveScreen);
    }
}
