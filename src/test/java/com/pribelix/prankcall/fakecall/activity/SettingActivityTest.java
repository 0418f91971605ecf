/*
 * Checks that each of the three settings rows in SettingActivity toggles as a unit: its box, its
 * stored preference under "call", its text colour and, for the shake and power rows, a start or
 * stop of the matching service. The parallel arrays are indexed by row. Each row is tapped twice,
 * so both directions are covered from whatever state the activity opened in.
 */
package com.pribelix.prankcall.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pribelix.prankcall.fakecall.R;
import com.pribelix.prankcall.fakecall.service.ScreenOffService;
import com.pribelix.prankcall.fakecall.service.Shake_Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    // job 9: a row tap flips its box, its pref and its service; the text colour follows
    @Test
    public void rowTapFlipsBoxPrefAndService() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowApplication app = shadowOf(a.getApplication());
        SharedPreferences prefs = a.getSharedPreferences("call", 0);
        int[] rows = {R.id.shake_layout, R.id.power_btn_four_times_layout, R.id.vibrate_layout};
        CheckBox[] boxes = {a.shakeCheck, a.powerCheck, a.vibrateCheck};
        TextView[] texts = {a.shakeText, a.powerText, a.vibrateText};
        String[] keys = {"shake_pref", "triple_tap_pref", "vibration_pref"};
        Class<?>[] services = {Shake_Service.class, ScreenOffService.class, null};
        int on = a.getResources().getColor(R.color.blue_color_code);
        int off = a.getResources().getColor(R.color.setting_disable_text);
        // Vibration starts enabled on a fresh preference file, so its text opens in the on colour.
        assertEquals(on, a.vibrateText.getCurrentTextColor());
        for (int i = 0; i < 3; i++) {
            for (int n = 0; n < 2; n++) {
                // now is the state expected after this tap, which is the opposite of the box's
                // state before it.
                boolean now = !boxes[i].isChecked();
                a.findViewById(rows[i]).performClick();
                assertEquals(keys[i], now, boxes[i].isChecked());
                // Passing !now as the default makes a missing key fail the check instead of
                // passing by accident.
                assertEquals(keys[i], now, prefs.getBoolean(keys[i], !now));
                assertEquals(keys[i], now ? on : off, texts[i].getCurrentTextColor());
                if (services[i] != null) {
                    // Turning a row on must start its service and turning it off must stop it;
                    // each tap consumes one intent from the matching queue, and the vibrate row
                    // has no service to check.
                    Intent s = now ? app.getNextStartedService() : app.getNextStoppedService();
                    assertEquals(services[i].getName(), s.getComponent().getClassName());
                }
            }
        }
    }
}
