/*
 * Editor for the caller shown on the call screens, backed by the "call" preferences. Name and
 * number reach the preferences only through Save. A picture is stored as soon as the activity that
 * picked it returns. Every picture write in this file sets gallery_image and custom_image
 * together, with at most one of them true. Returning from CharacterActivity reloads the name
 * field, because that screen writes the name straight into the preferences.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pribelix.prankcall.fakecall.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads.listener.CallerInfoNativeAdListener;
import app.shake.AppConfig;

/**
 * The caller shown on the call screens: name and number, and a picture taken from the gallery,
 * the camera or CharacterActivity. Everything is kept in the "call" preferences.
 */
public class CallerInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes for onActivityResult; each only has to differ from the other two.
     */
    public static final int galleryCode = 1;
    public static final int cameraCode = 2;
    public static final int characterCode = 3;

    /**
     * Built from AppConfig.nativeAdIdA, which holds whatever the splash screen's settings request
     * left there.
     */
    public NativeBannerAd nativeAd;
    public EditText nameEdit, numberEdit;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_info);

        // CallerInfoNativeAdListener renders nativeAd into native_banner_ad_container.
        nativeAd = new NativeBannerAd(this, AppConfig.nativeAdIdA);
        NativeAdListener nativeAdListener = new CallerInfoNativeAdListener(this);
        // loadAd returns at once, and the listener's callbacks arrive later.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        prefs = getSharedPreferences("call", Context.MODE_PRIVATE);

        nameEdit = findViewById(R.id.et_name);
        numberEdit = findViewById(R.id.et_number);
        // Same defaults as the call screens.
        nameEdit.setText(prefs.getString("name_of_contact", "Girl Friend"));
        numberEdit.setText(prefs.getString("number_of_contact", "(202) 555-0128"));

        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_character).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Values are trimmed before saving, so input made only of spaces counts as empty.
                String name = nameEdit.getText().toString().trim();
                String number = numberEdit.getText().toString().trim();
                if (name.isEmpty() || number.isEmpty()) {
                    Toast.makeText(this, "Enter a name and a number", Toast.LENGTH_SHORT).show();
                    // Leaves the switch without saving, and the fields keep their text so it can
                    // be corrected.
                    break;
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                prefs.edit().putString("name_of_contact", name)
                        .putString("number_of_contact", number).apply();
                Toast.makeText(this, "Caller Saved", Toast.LENGTH_SHORT).show();
                break;

            case R.id.btn_gallery:
                // The picked image comes back as a content Uri in data.getData().
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), galleryCode);
                break;

            case R.id.btn_camera:
                // No output Uri is passed, so the camera app returns only a small thumbnail Bitmap
                // in the "data" extra.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraCode);
                break;

            case R.id.btn_character:
                // A different request code than the other two, so onActivityResult can tell this
                // return apart.
                startActivityForResult(new Intent(this, CharacterActivity.class), characterCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // CharacterActivity stores a new name; the field shows it so that Save keeps it.
        if (reqCode == characterCode) {
            nameEdit.setText(prefs.getString("name_of_contact", "Girl Friend"));
            return;
        }
        // The character branch must run before this check. CharacterActivity finishes without
        // setResult, so it always returns RESULT_CANCELED.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // Only the Uri string is stored; no copy of the image is made here.
        if (reqCode == galleryCode && data.getData() != null) {
            prefs.edit().putString("imagepath", data.getData().toString())
                    .putBoolean("gallery_image", true)
                    .putBoolean("custom_image", false).apply();
            Toast.makeText(this, "Image Selected", Toast.LENGTH_SHORT).show();

        } else if (reqCode == cameraCode && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            // The instanceof check above guarantees this cast. A missing or non-Bitmap extra skips
            // the branch and changes nothing.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // A new name per photo, so the call screens' image loader never serves the old one
            // from its cache; the previous photo is removed.
            File file = new File(getFilesDir(), "caller_" + System.currentTimeMillis() + ".png");
            try {
                // PNG is lossless, so the quality value of 100 is ignored.
                FileOutputStream out = new FileOutputStream(file);
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
                // On a failed write the stored path and flags stay as they were, so the previous
                // photo remains in use.
                Toast.makeText(this, "Photo not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // The old file is deleted only after the new one has been written, so a failed save
            // keeps the old photo.
            String oldPath = prefs.getString("custom_image_path", "");
            if (!oldPath.isEmpty()) {
                new File(oldPath).delete();
            }
            // custom_image set to true with gallery_image set to false marks the camera photo as
            // the picture source.
            prefs.edit().putString("custom_image_path", file.getAbsolutePath())
                    .putBoolean("custom_image", true)
                    .putBoolean("gallery_image", false).apply();
            Toast.makeText(this, "Photo Selected", Toast.LENGTH_SHORT).show();
        }
    }

    public void ivBack(View view) {
        onBackPressed();
    }
}
