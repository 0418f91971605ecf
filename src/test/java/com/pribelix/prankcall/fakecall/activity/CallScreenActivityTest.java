/*
 * Checks the call screen style picker: each thumbnail click stores the style position and its
 * images in the call preferences and moves the visible tick. assertTicked maps styles 1, 2 and 3
 * to tickOne, tickTwo and tickFive and requires exactly that one to be visible. A second activity
 * built after each click proves that the tick is read back from the stored position.
 */
package com.pribelix.prankcall.fakecall.activity;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.view.View;

import com.pribelix.prankcall.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallScreenActivityTest {

    /**
     * For style 2, tickTwo must be VISIBLE while tickOne and tickFive are GONE; the message names
     * the failing tick by its 1-based place.
     */
    private static void assertTicked(CallScreenActivity a, int style) {
        View[] ticks = {a.tickOne, a.tickTwo, a.tickFive};
        for (int i = 0; i < 3; i++) {
            assertEquals("tick " + (i + 1), i + 1 == style ? View.VISIBLE : View.GONE, ticks[i].getVisibility());
        }
    }

    // job 5: each style stores its position and assets and moves the tick, which a reopened screen keeps
    @Test
    public void pickingAStyleStoresItAndTicksIt() {
        // Mode 0 is MODE_PRIVATE, the same preferences file the screen writes.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("call", 0);
        CallScreenActivity a = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        assertTicked(a, 1);
        int[] thumbs = {R.id.thumb_android_p8, R.id.thumb_android_p9, R.id.thumb_samsung_s7_note};
        // Going from 3 down to 1 makes the first click move the tick away from the default style
        // 1, so every step changes what is stored.
        for (int style = 3; style >= 1; style--) {
            a.findViewById(thumbs[style - 1]).performClick();
            assertEquals(style, prefs.getInt("call_screen_position", 0));
            assertTicked(a, style);
            assertTicked(Robolectric.buildActivity(CallScreenActivity.class).setup().get(), style);
            // Style 3 stores answer and reject button images, while the other two styles store a
            // background image.
            if (style == 3) {
                assertEquals(R.mipmap.pick_call, prefs.getInt("pick_call_imageview_pref", 0));
                assertEquals(R.mipmap.cancel_call, prefs.getInt("cancel_call_imageview_pref", 0));
            } else {
                assertEquals(style == 1 ? R.mipmap.bgoreo_npie : R.mipmap.bg_pie,
                        prefs.getInt("background_image_resource", 0));
            }
        }
    }
}
