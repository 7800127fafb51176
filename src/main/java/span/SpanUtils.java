package span;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Text pieces with one span over the whole text: a colour, a size in pixels, or a drawable shown
 * in place of the text.
 */
public class SpanUtils {

    private static SpannableString span(CharSequence text, Object what) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        s.setSpan(what, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString colorText(CharSequence text, int color) {
        return span(text, new ForegroundColorSpan(color));
    }

    public static SpannableString colored(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString colorize(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString colorSpan(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString buildColoredText(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString sizeText(CharSequence text, int sizePx) {
        return span(text, new AbsoluteSizeSpan(sizePx));
    }

    /** The drawable (at its intrinsic size unless bounds are set) in place of the text. */
    public static SpannableString createImageSpan(CharSequence text, Drawable drawable) {
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return span(text, new ImageSpan(drawable));
    }

    public static SpannableString imageSpan(CharSequence text, Drawable drawable) {
        return createImageSpan(text, drawable);
    }
}
