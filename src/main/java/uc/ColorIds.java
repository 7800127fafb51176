package uc;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int colo_67B6FF = R.color.colo_67B6FF;
    public static final int color_theme_color = R.color.color_theme_color;
    public static final int ods_down = R.color.ods_down;
    public static final int ods_up = R.color.ods_up;
    public static final int skin_505B71_ccffffff = R.color.skin_505B71_ccffffff;
    public static final int skin_74829B_99ffffff = R.color.skin_74829B_99ffffff;
    public static final int skin_9BA7BD_66ffffff = R.color.skin_9BA7BD_66ffffff;
}
