package res;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class Colors {

    private Colors() {
    }

    public static final int color_181920 = R.color.color_181920;
    public static final int color_4a4a4a = R.color.color_4a4a4a;
    public static final int color_559b05 = R.color.color_559b05;
    public static final int color_61a0e6 = R.color.color_61a0e6;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
    public static final int color_e75959 = R.color.color_e75959;
    public static final int skin_2C2A29_E5FFFFFF = R.color.skin_2C2A29_E5FFFFFF;
    public static final int skin_333333_e6ffffff = R.color.skin_333333_e6ffffff;
    public static final int skin_eef1f7_transparent = R.color.skin_eef1f7_transparent;
    public static final int skin_f6f7f9_14ffffff = R.color.skin_f6f7f9_14ffffff;
    public static final int skin_white_transparent = R.color.skin_white_transparent;
    public static final int white = R.color.white;
}
