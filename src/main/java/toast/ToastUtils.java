package toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorleno.sports.baselib.utils.ResourceUtils;

/**
 * Short messages to the user, shown on the main thread from any thread. Empty texts are not
 * shown. A new message replaces the one still on screen.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static Toast current;

    public static void init(Application application) {
        appContext = application;
    }

    private static Context context() {
        return appContext != null ? appContext : ResourceUtils.getAppContext();
    }

    private static void post(Context context, CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(context, text, duration);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    public static void show(CharSequence text) {
        post(context(), text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(context().getString(resId));
    }

    public static void show(Context context, CharSequence text, int duration) {
        post(context, text, duration);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showGlobal(CharSequence text) {
        show(text);
    }

    public static void showLong(CharSequence text) {
        post(context(), text, Toast.LENGTH_LONG);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showToastWithContext(Context context, CharSequence text, int duration) {
        post(context, text, duration);
    }

    public static void showInContext(Context context, CharSequence text, int duration) {
        post(context, text, duration);
    }

    /** The text in the given layout; its TextView android:id/message, else the root, shows it. */
    public static void showCustomToast(Context context, CharSequence text, int layoutRes, int duration) {
        MAIN.post(() -> {
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            TextView label = view.findViewById(android.R.id.message);
            if (label == null && view instanceof TextView) {
                label = (TextView) view;
            }
            if (label != null) {
                label.setText(text);
            }
            Toast toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setDuration(duration);
            toast.show();
        });
    }
}
