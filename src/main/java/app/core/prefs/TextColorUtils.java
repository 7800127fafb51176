/*
 * Colors a character range of a text with a color resource read through skin.ResourceUtils and
 * returns a new Spannable, or null when no context is given. It also compiles several
 * character-class patterns once as static fields.
 */
package app.core.prefs;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import skin.ResourceUtils;

public class TextColorUtils {
    /**
     * 正则：数字
     */
    private static Pattern digitPattern = Pattern.compile("[0-9]*");
    /**
     * 正则：字母
     */
    private static Pattern letterPattern = Pattern.compile("[a-zA-Z]");
    /**
     * 正则：中文
     */
    private static Pattern chinesePattern = Pattern.compile("[\u4E00-\u9FA5]");
    /**
     * 正则：大写字母
     */
    private static Pattern upperCasePattern = Pattern.compile("[A-Z]");
    /**
     * 正则：小写字母
     */
    private static Pattern lowerCasePattern = Pattern.compile("[a-z]");

    /**
     * 设置前景色
     *
     * @param context 上下文
     * @param content 要设置颜色的内容
     * @param resId 前景色id
     * @param start 设置前景色开始位置
     * @param end 设置前景色结束位置
     * @return 设置完前景色的文本
     */
    @Nullable
    public static Spannable setForegroundColor(Context context, CharSequence content, @ColorRes int resId, int start, int end) {
        if (context == null) {
            return null;
        }
        Spannable spannable = new SpannableString(content);
        // 设置颜色
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, resId)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
