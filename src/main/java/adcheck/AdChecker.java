package adcheck;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.lorleno.sports.common.data.bean.InspectionType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks a text for advertising before it is published: web addresses, contact handles (WeChat,
 * QQ, "vx" and the like) and runs of seven or more digits such as phone or QQ numbers. A clean text gives
 * result 200. Otherwise the callback first gets the text with the suspect parts in red
 * (onHighlight), then result 400.
 */
public class AdChecker {

    public static final int RESULT_PASS = 200;
    public static final int RESULT_AD = 400;

    private static final AdChecker INSTANCE = new AdChecker();
    private static final Pattern AD_PATTERN = Pattern.compile(
            "(?i)(https?://\\S+|www\\.\\S+|\\S+\\.(com|cn|net|top|vip|cc)\\b"
                    + "|(微信|威信|薇信|vx|wx|v信|qq|扣扣|加我|私聊|联系方式)[:：]?\\s*[\\w-]*"
                    + "|\\d{7,})");

    public interface CheckCallback {
        void onResult(int result);

        void onHighlight(SpannableString text);
    }

    public static AdChecker getInstance() {
        return INSTANCE;
    }

    /** mode tells the field (1 a title, 2 a body); both are checked alike. */
    public void check(int mode, String text, InspectionType type, Activity activity, CheckCallback callback) {
        String content = text == null ? "" : text;
        SpannableString marked = new SpannableString(content);
        Matcher matcher = AD_PATTERN.matcher(content);
        boolean found = false;
        while (matcher.find()) {
            found = true;
            marked.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (found) {
            callback.onHighlight(marked);
        }
        callback.onResult(found ? RESULT_AD : RESULT_PASS);
    }
}
