/*
 * Tests the caller details screen and checks each choice through a CallScreenOne built afterwards,
 * which reads the same call preferences. setUp clears those preferences, and tearDown shuts Glide
 * down so the next test gets a fresh instance. answer clicks a button and feeds an OK result back
 * to the activity that started; pickFromGallery uses it with a registered content URI that holds a
 * PNG. assertCallScreenShowsLoadedPicture waits for Glide's asynchronous load of that picture.
 */
package com.pribelix.prankcall.fakecall.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.pribelix.prankcall.fakecall.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import app.shake.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CallerInfoActivityTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppConfig.launched = false;
        // CallScreenOne rings and loads a voice clip; any source plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        prefs = app.getSharedPreferences("call", Context.MODE_PRIVATE);
        // commit writes synchronously, so the cleared state is in place before the activity reads
        // it.
        prefs.edit().clear().commit();
    }

    @After
    public void tearDown() {
        // Glide.tearDown drops the Glide singleton with its caches and threads, so a picture
        // loaded here cannot be served from memory in the next test.
        Glide.tearDown();
    }

    private CallerInfoActivity start() {
        return Robolectric.buildActivity(CallerInfoActivity.class).setup().get();
    }

    private static Bitmap bitmap() {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // An opaque solid colour gives Glide a real image to decode; its content is never
        // compared.
        b.eraseColor(0xFFFF0000);
        return b;
    }

    /** Clicks a button and answers the activity it started with the given result. */
    private Intent answer(CallerInfoActivity a, int button, Intent result) {
        a.findViewById(button).performClick();
        // The shadow removes the intent it returns, and receiveResult matches the result to that
        // start by its request code, which drives onActivityResult.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, result);
        return started.intent;
    }

    private void pickFromGallery(CallerInfoActivity a, Uri uri) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier builds a new stream on every open, so the screen and later Glide each read
        // the PNG from its first byte.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(png.toByteArray()));
        Intent pick = answer(a, R.id.btn_gallery, new Intent().setData(uri));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
    }

    /** Starts the call screen and waits until Glide has put the loaded picture in image_of_caller. */
    private void assertCallScreenShowsLoadedPicture() throws InterruptedException {
        CallScreenOne c = Robolectric.buildActivity(CallScreenOne.class).setup().get();
        // Glide decodes off the main thread and posts the result to the main looper, so the loop
        // sleeps in real time and drains the looper, giving up after 1000 rounds of 10 ms, about
        // 10 s.
        for (int i = 0; i < 1000 && !(c.callerImage.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(c.callerImage.getDrawable() instanceof BitmapDrawable);
        // -1 means the drawable was not made from a resource, so the screen shows the loaded
        // bitmap rather than a default mipmap.
        assertEquals(-1, shadowOf(c.callerImage.getDrawable()).getCreatedFromResId());
        c.finish();
    }

    @Test
    public void saveStoresNameAndNumberAndRefusesAnEmptyField() {
        CallerInfoActivity a = start();
        // With cleared preferences, the fields show these default values.
        assertEquals("Girl Friend", a.nameEdit.getText().toString());
        assertEquals("(202) 555-0128", a.numberEdit.getText().toString());
        a.nameEdit.setText("Uncle Bob");
        a.numberEdit.setText("555 0100");
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("Uncle Bob", prefs.getString("name_of_contact", null));
        assertEquals("555 0100", prefs.getString("number_of_contact", null));

        a.nameEdit.setText("Nobody");
        // A number made of only a space counts as empty: the toast shows and the pair stored by
        // the first save is kept.
        a.numberEdit.setText(" ");
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter a name and a number", ShadowToast.getTextOfLatestToast());
        assertEquals("Uncle Bob", prefs.getString("name_of_contact", null));
        assertEquals("555 0100", prefs.getString("number_of_contact", null));

        CallScreenOne c = Robolectric.buildActivity(CallScreenOne.class).setup().get();
        assertEquals("Uncle Bob", c.nameText.getText().toString());
        assertEquals("555 0100", c.numberText.getText().toString());
    }

    @Test
    public void galleryPickAndPhotoAreShownByTheCallScreen() throws Exception {
        CallerInfoActivity a = start();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        pickFromGallery(a, uri);
        assertTrue(prefs.getBoolean("gallery_image", false));
        assertEquals(uri.toString(), prefs.getString("imagepath", null));
        assertCallScreenShowsLoadedPicture();

        // The camera answer carries its bitmap in the data extra; the screen writes it to a
        // non-empty file in the app files directory and stores that path.
        Intent capture = answer(a, R.id.btn_camera, new Intent().putExtra("data", bitmap()));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = new File(prefs.getString("custom_image_path", ""));
        assertEquals(app.getFilesDir(), photo.getParentFile());
        assertTrue(photo.length() > 0);
        assertTrue(prefs.getBoolean("custom_image", false));
        // Reading with a default of true proves that gallery_image was written as false, so the
        // camera choice replaces the earlier gallery one.
        assertFalse(prefs.getBoolean("gallery_image", true));
        assertCallScreenShowsLoadedPicture();
    }

    @Test
    public void characterChosenAfterGalleryPickIsShownWithItsName() {
        CallerInfoActivity a = start();
        pickFromGallery(a, Uri.parse("content://media/external/images/media/8"));
        a.findViewById(R.id.btn_character).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CharacterActivity.class.getName(), started.intent.getComponent().getClassName());

        CharacterActivity ch = Robolectric.buildActivity(CharacterActivity.class, started.intent).setup().get();
        // Santa is the 13th character.
        ch.characterGrid.getChildAt(12).performClick();
        assertTrue(ch.isFinishing());
        // The result comes back cancelled with no data, yet the name field reads Santa, so the
        // chosen character reaches this screen by some way other than the result intent.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Santa", a.nameEdit.getText().toString());

        CallScreenOne c = Robolectric.buildActivity(CallScreenOne.class).setup().get();
        assertEquals("Santa", c.nameText.getText().toString());
        // The character's resource image wins over the gallery picture picked earlier in this
        // test.
        assertEquals(R.mipmap.santa, shadowOf(c.callerImage.getDrawable()).getCreatedFromResId());
    }
}
