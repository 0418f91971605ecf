/*
 * Drives RingtoneActivity under Robolectric through one session whose state carries over from step
 * to step. A tap on the select button must first ask for storage permission. A granted request
 * then starts a chooser around a pick intent, and results fed back through the shadow update the
 * "call" preferences. The second tap relies on the permission already granted, and the default tap
 * relies on the flag set by the first pick.
 */
package com.pribelix.prankcall.fakecall.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pribelix.prankcall.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RingtoneActivityTest {

    // job 8: storage permission asked first; a picked item is stored, a cancelled pick keeps it, default clears the flag
    @Test
    public void pickStoresTheRingAndDefaultClearsTheFlag() {
        RingtoneActivity a = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(a);
        SharedPreferences prefs = a.getSharedPreferences("call", 0);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // No permission is granted yet, so the tap is expected to produce a permission request
        // rather than a started activity.
        a.findViewById(R.id.select_ringtone).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(300, asked.requestCode);
        assertArrayEquals(storage, asked.requestedPermissions);

        // Granting on the application shadow before the callback means any permission check inside
        // the result handler also sees the permission as granted.
        shadowOf(a.getApplication()).grantPermissions(storage);
        a.onRequestPermissionsResult(300, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadow.getNextStartedActivity();
        // The started intent carries the pick intent under EXTRA_INTENT, the way a chooser intent
        // wraps its target.
        assertEquals(Intent.ACTION_PICK, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/audio/7")));
        assertTrue(prefs.getBoolean("custom_ring_selected", false));
        assertEquals("content://media/audio/7", prefs.getString("ringtone_path", null));

        // Permission is already granted at this point, so the tap is expected to open the picker
        // directly, with no new request.
        a.findViewById(R.id.select_ringtone).performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(prefs.getBoolean("custom_ring_selected", false));
        assertEquals("content://media/audio/7", prefs.getString("ringtone_path", null));

        a.findViewById(R.id.set_default_ringtone).performClick();
        // The default of true makes this check fail if the key were removed instead of written as
        // false.
        assertFalse(prefs.getBoolean("custom_ring_selected", true));
    }
}
