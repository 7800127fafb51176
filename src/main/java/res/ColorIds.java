package res;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int black = R.color.black;
    public static final int black_00 = R.color.black_00;
    public static final int colo_67B6FF = R.color.colo_67B6FF;
    public static final int colo_B6BFCE = R.color.colo_B6BFCE;
    public static final int color_181920 = R.color.color_181920;
    public static final int color_505B71 = R.color.color_505B71;
    public static final int color_66ffffff = R.color.color_66ffffff;
    public static final int color_67B6FF = R.color.color_67B6FF;
    public static final int color_77c48f = R.color.color_77c48f;
    public static final int color_959db0 = R.color.color_959db0;
    public static final int color_999999 = R.color.color_999999;
    public static final int color_9BA7BD = R.color.color_9BA7BD;
    public static final int color_FEAE2B = R.color.color_FEAE2B;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
    public static final int color_b6bccb = R.color.color_b6bccb;
    public static final int color_ccffffff = R.color.color_ccffffff;
    public static final int color_d5a674 = R.color.color_d5a674;
    public static final int color_e43232 = R.color.color_e43232;
    public static final int color_ef4d4d = R.color.color_ef4d4d;
    public static final int color_f26161 = R.color.color_f26161;
    public static final int color_fa494f = R.color.color_fa494f;
    public static final int color_theme_color = R.color.color_theme_color;
    public static final int color_white = R.color.color_white;
    public static final int skin_20242D_B2FFFFFF = R.color.skin_20242D_B2FFFFFF;
    public static final int skin_20242D_ccFFFFFF = R.color.skin_20242D_ccFFFFFF;
    public static final int skin_20242D_e5FFFFFF = R.color.skin_20242D_e5FFFFFF;
    public static final int skin_505B71_CCFFFFFF = R.color.skin_505B71_CCFFFFFF;
    public static final int skin_505b71_696E82 = R.color.skin_505b71_696E82;
    public static final int skin_66EDF3FC_0AFFFFFF = R.color.skin_66EDF3FC_0AFFFFFF;
    public static final int skin_67B6FF_A4D3FF = R.color.skin_67B6FF_A4D3FF;
    public static final int skin_9BA7BD_66FFFFFF = R.color.skin_9BA7BD_66FFFFFF;
    public static final int skin_9BA7BD_99FFFFFF = R.color.skin_9BA7BD_99FFFFFF;
    public static final int skin_9ba7bd_66ffffff = R.color.skin_9ba7bd_66ffffff;
    public static final int skin_B6BFCE_66FFFFFF = R.color.skin_B6BFCE_66FFFFFF;
    public static final int skin_b3b3b3_3d4158 = R.color.skin_b3b3b3_3d4158;
    public static final int skin_d0d7e5_4cffffff = R.color.skin_d0d7e5_4cffffff;
    public static final int skin_fbfbfb_OAFFFFFF = R.color.skin_fbfbfb_OAFFFFFF;
    public static final int skin_ffffff_05ffffff = R.color.skin_ffffff_05ffffff;
    public static final int skin_ffffff_0affffff = R.color.skin_ffffff_0affffff;
    public static final int skin_ffffff_181920 = R.color.skin_ffffff_181920;
    public static final int skin_ffffff_252326 = R.color.skin_ffffff_252326;
    public static final int skin_new_text_2c2a29_e6ffffff = R.color.skin_new_text_2c2a29_e6ffffff;
    public static final int transparent = R.color.transparent;
    public static final int txt_match_win = R.color.txt_match_win;
    public static final int txt_normal = R.color.txt_normal;
    public static final int txt_secondary = R.color.txt_secondary;
    public static final int white = R.color.white;
}
