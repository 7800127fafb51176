/*
 * Drives a send-code button through a 60-second countdown on the main thread, then restores it to
 * an enabled or disabled look depending on whether the phone input has text. startCountdown must
 * be called first, because it supplies the views and resources that the posted task and
 * updateButtonState use. The button tag is set to "1" when counting starts, "2" when the countdown
 * ends, and null after stopCountdown.
 */
package countdown;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import res.ColorRes;
import res.DrawableRes;
import res.StringRes;

/**
 * 短信验证码倒计时
 */
public class SmsCodeCountdown {

    private TextView sendButton;
    private EditText phoneInput ;
    private Resources resources;
    /**
     * Seconds still to show. It is reset to 60 both when a countdown starts and when it finishes.
     */
    private long secondsLeft=60;// 60秒

    private Handler handler=new Handler(Looper.getMainLooper());

    /**
     * Runs once at once and then every 1000 ms, showing the current value before decrementing. A
     * full run therefore displays 60 down to 0, which is 61 ticks, before restoring the button.
     */
    private Runnable countdownTask=new Runnable() {
        @Override
        public void run() {
            sendButton.setText(secondsLeft + ResourceUtils.getString(StringRes.countdown_suffix));
            sendButton.setEnabled(false);
            sendButton.setBackgroundResource( DrawableRes.bg_code_disabled);
            sendButton.setTextColor(resources.getColor( ColorRes.color_FF999999));
            if (secondsLeft > 0) {
                // The repost comes before the decrement, but both run on the main thread, so the
                // next tick sees the decremented value.
                handler.postDelayed(this, 1000);
                secondsLeft--;
            } else {
                sendButton.setTag("2");
                updateButtonState();
            }
        }
    };


    /**
     * Gives the button the enabled style and colour only when the phone field has text; otherwise
     * it gets the disabled style.
     */
    private void updateButtonState(String... params) {

        if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
            sendButton.setEnabled(true);
            sendButton.setTextColor(resources.getColor( ColorRes.color_ff6b00));
            sendButton.setBackgroundResource( DrawableRes.bg_code_enabled);
        } else {
            sendButton.setEnabled(false);
            sendButton.setBackgroundResource( DrawableRes.bg_code_disabled);
            sendButton.setTextColor(resources.getColor( ColorRes.color_FF999999));
        }
        if (params.length > 0 && TextUtils.isEmpty(params[0])) {
            sendButton.setText(params[0]);
        } else {
            sendButton.setText(ResourceUtils.getString(StringRes.get_code));
        }
        secondsLeft = 60;
    }

    private Toast toast=new Toast(ResourceUtils.getContext());


    public static class Factory{
        public static SmsCodeCountdown create(){
            return new SmsCodeCountdown();
        }
    }

    /**
     * Removes pending ticks and clears the tag, but leaves the button text and style as the last
     * tick set them.
     */
    public void stopCountdown(){
        sendButton.setTag(null);
        handler.removeCallbacks(countdownTask);
    }

    public void startCountdown(TextView sendButton, EditText phoneInput, Resources resources) {

        this.sendButton = sendButton;
        this.phoneInput = phoneInput;
        this.resources = resources;
        sendButton.setTag("1");
        // Cancelling any pending tick first keeps a restart from running two loops that would both
        // decrement the counter.
        handler.removeCallbacks(countdownTask);
        secondsLeft = 60;
        handler.postDelayed(countdownTask, 0);
    }




}
