package core;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lorleno.sports.R;

import app.core.prefs.AppRouter;

/**
 * The main screen's prompt after the server ended the user's session: it asks the user to log in
 * again and opens the login screen. One prompt at a time; the attached screen's end closes it.
 */
public class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private AlertDialog dialog;

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void attach(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                dismiss();
            }
        });
    }

    public void show(Activity activity, boolean cancelable) {
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.start2_login_expired)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.start2_login, (d, which) -> AppRouter.navigateToLogin(activity))
                .setNegativeButton(R.string.start2_cancel, null)
                .create();
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
