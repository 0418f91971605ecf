/*
 * Logs an error when the settings screen's native ad fails to load, and does nothing once one
 * loads.
 */
package app.ads.listener;

import android.util.Log;

import com.pribelix.prankcall.fakecall.activity.SettingActivity;

import d.f.b.a.a.c_2;

public class SettingAdListener extends c_2 {
    @Override
    public void t(int i) {
        Log.e("Native Google","Fail to load");
    }

    /**
     * The activity passed in is not kept.
     */
    public SettingAdListener(SettingActivity activity) {
    }

    @Override
    public void D() {

    }
}
