/*
 * Lets the user choose the ringtone for the fake call and stores the choice in the "call"
 * preferences file. Tapping the select row either opens the system audio picker at once or first
 * goes through the storage permission flow, which cycles through onRequestPermissionsResult and
 * showPermissionDialog. The picked URI comes back through onActivityResult under request code 1
 * and is saved with the "custom_ring_selected" flag. The default row only clears that flag.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.shake.AppConfig;
import app.ads.listener.RingtoneNativeAdListener;
import app.ads.listener.RingtoneNativeBannerListener;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pribelix.prankcall.fakecall.R;

import d.f.b.a.a.u.j;

public class RingtoneActivity extends AppCompatActivity implements
        View.OnClickListener {

    public static final int requestCode = 0;
    /**
     * Null until a pick succeeds, and not restored when the activity is recreated; the string
     * saved under "ringtone_path" is the lasting copy.
     */
    public Uri ringtoneUri = null;

    /**
     * Opens the same "call" file name that SettingActivity uses.
     */
    public SharedPreferences prefs;
    public LinearLayout selectRingtoneLayout, setDefaultRingtoneLayout;

    public NativeBannerAd bannerAd;
    public NativeAd nativeAd;
    public NativeAdLayout adLayout;
    public LinearLayout nativeAdContainer;
    public j googleNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_rington);

        bannerAd = new NativeBannerAd(this, AppConfig.nativeAdIdD);
        NativeAdListener bannerAdListener = new RingtoneNativeBannerListener(this);
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build());
        nativeAd = new NativeAd(this, AppConfig.nativeAdIdG);
        NativeAdListener nativeAdListener = new RingtoneNativeAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        prefs = getSharedPreferences("call", Context.MODE_PRIVATE);
        selectRingtoneLayout = findViewById(R.id.select_ringtone);

        setDefaultRingtoneLayout = findViewById(R.id.set_default_ringtone);

        selectRingtoneLayout.setOnClickListener(this);

        setDefaultRingtoneLayout.setOnClickListener(this);
    }



    public void ivBack(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {

        super.onActivityResult(reqCode, resultCode, data);

        // Any result other than RESULT_OK, such as backing out of the chooser, leaves the stored
        // ringtone unchanged.
        if (resultCode == RESULT_OK) {

            // Code 1 is used both by searchAudio and by the granted branch of
            // checkStoragePermissionAndPick.
            if (reqCode == 1) {

                // If data is null, the exception is swallowed before the toast and nothing is
                // stored. The flag and the path go in two separate synchronous commits, with the
                // flag written first.
                try {
                    ringtoneUri = data.getData();
                    Toast.makeText(getApplicationContext(), "Ringtone Selected ", Toast.LENGTH_SHORT).show();
                    prefs.edit().putBoolean("custom_ring_selected", true).commit();
                    prefs.edit().putString("ringtone_path", ringtoneUri.toString()).commit();
                } catch (Exception e) {
                }
            }
        }
    }
    private void searchAudio() {

        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

        // The chooser has an empty title; the result still arrives under request code 1.
        startActivityForResult(Intent.createChooser(intent, ""), 1);

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id) {

            case R.id.select_ringtone:
                // Only API levels above LOLLIPOP go through the runtime permission check; older
                // devices open the picker directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    checkStoragePermissionAndPick();
                } else {
                    searchAudio();
                }
                break;

            case R.id.set_default_ringtone:

                // Only the flag is cleared; the previous "ringtone_path" string stays stored.
                prefs.edit().putBoolean("custom_ring_selected", false).commit();

                Toast.makeText(RingtoneActivity.this, "Default Ringtone Selected", Toast.LENGTH_LONG).show();

                break;

            default:
                break;
        }
    }



    public void checkStoragePermissionAndPick() {

        // When the permission is already granted, control falls to the final branch and opens the
        // same picker that searchAudio opens.
        if (ContextCompat.checkSelfPermission(RingtoneActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(RingtoneActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // When the "ALLOWED" flag in "AUDIO_PREF" is true, the explanation dialog is shown
                // instead of a system prompt. The flag defaults to false, so the system request is
                // made.
                if (getSharedPreferences("AUDIO_PREF", Context.MODE_PRIVATE)
                        .getBoolean("ALLOWED", false)) {

                    showPermissionDialog();

                } else {
                    if (ContextCompat.checkSelfPermission(RingtoneActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Either way the rationale check goes, the same request is sent with code
                        // 300, and its answer arrives in onRequestPermissionsResult.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(RingtoneActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(RingtoneActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                    , 300);
                        } else {
                            ActivityCompat.requestPermissions(RingtoneActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                    , 300);
                        }
                    }
                }
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(intent, ""), 1);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must tap a button. DONT ALLOW only dismisses it.
     * ALLOW re-runs checkStoragePermissionAndPick, which asks again or opens the picker if
     * permission is now granted.
     */
    public final void showPermissionDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(RingtoneActivity.this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("App needs to access this Permissions. In order to Select Custom Ringtone");
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "DONT ALLOW",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ALLOW",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkStoragePermissionAndPick();
                    }
                });
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        // Only code 300 is handled. An empty grantResults array, as when the prompt is
        // interrupted, counts as a denial and shows the dialog. On success, the re-check finds the
        // permission granted and opens the picker.
        switch (requestCode) {
            case 300:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    checkStoragePermissionAndPick();
                } else {
                    showPermissionDialog();
                }
                break;
        }
    }
}
