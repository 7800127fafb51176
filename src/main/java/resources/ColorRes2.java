package resources;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorRes2 {

    private ColorRes2() {
    }

    public static final int bg_f8faff = R.color.bg_f8faff;
    public static final int color_67B6FF = R.color.color_67B6FF;
    public static final int color_ff333333 = R.color.color_ff333333;
    public static final int color_theme_color = R.color.color_theme_color;
    public static final int skin_505B71_ccffffff = R.color.skin_505B71_ccffffff;
}
