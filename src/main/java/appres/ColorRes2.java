package appres;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorRes2 {

    private ColorRes2() {
    }

    public static final int color_theme_text_color = R.color.color_theme_text_color;
}
