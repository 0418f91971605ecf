/*
 * Click handler that dismisses the dialog supplied at construction, whichever view was clicked.
 */
package app.ads.listener;

import android.app.Dialog;
import android.view.View;

import com.pribelix.prankcall.fakecall.activity.MainActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each listener closes one dialog.
     */
    public final Dialog dialog;

    public DialogDismissClickListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
