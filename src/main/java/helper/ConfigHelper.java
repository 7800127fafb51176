package helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The 60-second wait after an SMS code is sent. While it runs the send button is disabled, shows
 * the seconds left and carries the tag "1" (the screens read that tag to keep it disabled); at the
 * end it gets its text back and is enabled again if a phone number is filled in (or there is no
 * phone field). It also shows the
 * screens' short tips: a toast of a message with an icon before it.
 */
public class ConfigHelper {
    private static final long SECONDS = 60;

    private CountDownTimer timer;
    private TextView button;
    private CharSequence buttonText;

    public static final class Holder {
        private static final ConfigHelper INSTANCE = new ConfigHelper();

        public static ConfigHelper get() {
            return INSTANCE;
        }

        public static ConfigHelper getInstance() {
            return INSTANCE;
        }
    }

    public static final class Companion {
        public static ConfigHelper getInstance() {
            return Holder.INSTANCE;
        }
    }

    public void show(LayoutInflater inflater, CharSequence message, int icon) {
        showMessage(inflater.getContext(), message, icon);
    }

    public void showMessage(Context context, CharSequence message, int icon) {
        TextView text = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setCompoundDrawablePadding(pad / 2);
        text.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        text.setBackgroundColor(0xCC000000);
        text.setTextColor(0xFFFFFFFF);
        text.setText(message);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void startCountdown(final TextView sendButton, final EditText phoneInput, Resources resources) {
        startCountdown(sendButton, phoneInput, resources, true);
    }

    /** With needPhone false the button is enabled again at the end whatever the field holds. */
    public void startCountdown(final TextView sendButton, final EditText phoneInput, Resources resources, final boolean needPhone) {
        reset();
        button = sendButton;
        buttonText = sendButton.getText();
        sendButton.setTag("1");
        sendButton.setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendButton.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                restore();
                sendButton.setEnabled(!needPhone || phoneInput == null || !TextUtils.isEmpty(phoneInput.getText().toString().trim()));
            }
        }.start();
    }

    /** Stops a running countdown and gives the button its text back. */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        restore();
    }

    private void restore() {
        if (button != null) {
            button.setTag(null);
            button.setText(buttonText);
            button = null;
        }
    }
}
