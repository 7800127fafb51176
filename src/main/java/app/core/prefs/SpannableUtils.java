/*
 * Builds styled text by appending plain prefix text and then colorText in the color resource
 * colorResId. SpanUtils.buildColoredText does the coloring, and each call returns a new builder.
 */
package app.core.prefs;

import android.text.SpannableStringBuilder;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import span.SpanUtils;

public class SpannableUtils {
    /**
     * 将普通文本和带颜色文本拼接成SpannableStringBuilder
     *
     * @param prefixText     前缀文本
     * @param colorText      带颜色的文本
     * @param colorResId     颜色资源ID
     * @return SpannableStringBuilder 拼接结果
     */
    public static SpannableStringBuilder buildSpannable(String prefixText, String colorText, int colorResId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(prefixText);
        builder.append(SpanUtils.buildColoredText(colorText, ResourceUtils.getColor(colorResId)));
        return builder;
    }
}
