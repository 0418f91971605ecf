/*
 * Grid picker for the caller character. images and names are parallel arrays, so index i must mean
 * the same character in both. The tile built from index i carries i + 1 as its tag, and onClick
 * turns the tag back into that index. The choice is passed on through the "call" preferences
 * rather than an Intent result, and CallerInfoActivity reads the name back from there.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pribelix.prankcall.fakecall.R;

import app.ads.listener.CharacterNativeAdListener;
import app.shake.AppConfig;

/**
 * The 14 preset callers. A tap stores the character's position (1 to 14, in the order of
 * CallScreenOne's switch) and its name, drops any gallery or camera picture, and goes back.
 */
public class CharacterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * A new character must go into both arrays at the same index.
     */
    public static final int[] images = {R.mipmap.pizza, R.mipmap.girlfriend, R.mipmap.mom,
            R.mipmap.boyfriend, R.mipmap.dad, R.mipmap.husband, R.mipmap.wife, R.mipmap.boss,
            R.mipmap.doctor, R.mipmap.lawyer, R.mipmap.president, R.mipmap.ronaldo,
            R.mipmap.santa, R.mipmap.tax_insurance};
    public static final String[] names = {"Pizza", "Girl Friend", "Mom", "Boy Friend", "Dad",
            "Husband", "Wife", "Boss", "Doctor", "Lawyer", "President", "Ronaldo", "Santa",
            "Tax Insurance"};

    /**
     * Built from AppConfig.nativeAdIdA, the same id that CallerInfoActivity uses.
     */
    public NativeBannerAd nativeBannerAd;
    public GridLayout characterGrid;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character);

        // CharacterNativeAdListener renders nativeBannerAd into native_banner_ad_container.
        nativeBannerAd = new NativeBannerAd(this, AppConfig.nativeAdIdA);
        NativeAdListener nativeAdListener = new CharacterNativeAdListener(this);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        prefs = getSharedPreferences("call", Context.MODE_PRIVATE);
        characterGrid = findViewById(R.id.character_grid);

        // images.length sets the tile count, so names must be at least as long or names[i] throws.
        for (int i = 0; i < images.length; i++) {
            View item = getLayoutInflater().inflate(R.layout.item_character, characterGrid, false);
            ((ImageView) item.findViewById(R.id.character_image)).setImageResource(images[i]);
            ((TextView) item.findViewById(R.id.character_name)).setText(names[i]);
            // Example: the third tile gets tag 3, and onClick stores position 3 and names[2],
            // which is "Mom".
            item.setTag(i + 1);
            item.setOnClickListener(this);
            characterGrid.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tile's tag was set to an Integer in onCreate, so this unboxing cast holds for
        // them.
        int position = (Integer) v.getTag();
        // A single apply writes all four keys together.
        prefs.edit().putInt("position", position)
                .putString("name_of_contact", names[position - 1])
                .putBoolean("gallery_image", false)
                .putBoolean("custom_image", false).apply();
        // finish without setResult sends RESULT_CANCELED back to CallerInfoActivity, which
        // therefore checks the request code first.
        finish();
    }

    public void ivBack(View view) {
        onBackPressed();
    }
}
