package text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a chat message: at most maxWidth in width, where a wide character (CJK, emoji and other
 * characters beyond Latin-1) counts 2 and any other counts 1, and at most maxChars characters.
 * Input that would pass either limit is cut to what still fits.
 */
public class ChatInputFilter implements InputFilter {
    private final int maxWidth;
    private final int maxChars;

    public ChatInputFilter(int maxWidth, int maxChars) {
        this.maxWidth = maxWidth;
        this.maxChars = maxChars;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int width = 0;
        int chars = 0;
        for (int i = 0; i < dest.length(); i++) {
            if ((i < dstart || i >= dend) && !(i > 0 && Character.isSurrogatePair(dest.charAt(i - 1), dest.charAt(i)))) {
                width += widthOf(dest.charAt(i));
                chars++;
            }
        }
        int keep = start;
        while (keep < end) {
            int w = widthOf(source.charAt(keep));
            if (width + w > maxWidth || chars + 1 > maxChars) {
                break;
            }
            width += w;
            chars++;
            keep += (keep + 1 < end && Character.isSurrogatePair(source.charAt(keep), source.charAt(keep + 1))) ? 2 : 1;
        }
        if (keep == end) {
            return null;
        }
        // Never split a surrogate pair.
        if (keep > start && Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
        }
        return source.subSequence(start, keep);
    }

    private static int widthOf(char c) {
        return c > 0xFF ? 2 : 1;
    }
}
