package font;

import android.graphics.Typeface;

/**
 * The typefaces of titles and of score and number texts. The app ships no font files, so these
 * are system faces: bold sans-serif for titles, condensed bold for numbers.
 */
public class FontUtils {

    private static final Typeface TITLE = Typeface.create("sans-serif", Typeface.BOLD);
    private static final Typeface NUMBER = Typeface.create("sans-serif-condensed", Typeface.BOLD);

    public static Typeface getTypeface() {
        return TITLE;
    }

    public static Typeface getNumberTypeface() {
        return NUMBER;
    }
}
