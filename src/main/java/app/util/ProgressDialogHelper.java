/*
 * Shows a progress dialog that touches outside it cannot close, and dismisses it later; callers
 * keep the returned dialog to pass to dismissDialog.
 */
package app.util;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class ProgressDialogHelper {

    public static ProgressDialog showProgressDialog(AppCompatActivity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void dismissDialog(ProgressDialog dialog) {
        // A null dialog, such as one that was never shown, is ignored.
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }
}
