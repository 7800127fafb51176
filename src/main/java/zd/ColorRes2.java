package zd;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorRes2 {

    private ColorRes2() {
    }

    public static final int color_181920 = R.color.color_181920;
    public static final int skin_333333_e6ffffff = R.color.skin_333333_e6ffffff;
    public static final int skin_f6f7f9_14ffffff = R.color.skin_f6f7f9_14ffffff;
    public static final int skin_white_transparent = R.color.skin_white_transparent;
}
