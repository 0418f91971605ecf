/*
 * Click handler that sends the user from a dialog to the system screen where this app can be
 * allowed to draw over other apps, then closes that dialog.
 */
package app.ads.listener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.pribelix.prankcall.fakecall.activity.MainActivity;

public class OverlayPermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public OverlayPermissionClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The package URI opens the page for this app only, and request code 202 identifies the
        // result in MainActivity.onActivityResult.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 202);
        dialog.dismiss();
    }
}
