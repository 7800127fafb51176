package captcha;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;

import com.lorleno.sports.R;

/**
 * Human check before an SMS code is sent. The outside captcha service that the app used can't be
 * had, so this is a plain stand-in for it: a dialog that the user confirms (onSuccess) or cancels
 * (onFailed with CODE_CANCELLED).
 */
public class CaptchaVerifier {

    public static final int CODE_CANCELLED = -1;

    public interface BindListener {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private final Activity activity;
    private final BindListener listener;
    private AlertDialog dialog;

    public CaptchaVerifier(Activity activity, BindListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.utils2_captcha_title)
                .setMessage(R.string.utils2_captcha_message)
                .setPositiveButton(R.string.utils2_captcha_confirm, (d, which) -> listener.onSuccess())
                .setNegativeButton(R.string.utils2_captcha_cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> listener.onFailed(CODE_CANCELLED, activity.getString(R.string.utils2_captcha_cancelled)))
                .create();
        dialog.show();
    }

    public void start() {
        show();
    }

    public void startVerify() {
        show();
    }

    public void verify() {
        show();
    }

    /** The dialog lays itself out again; nothing to keep. */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onConfigChanged(Configuration newConfig) {
    }

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void destroy() {
        release();
    }

    public void onDestroy() {
        release();
    }
}
