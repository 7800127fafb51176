package app.res;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorRes2 {

    private ColorRes2() {
    }

    public static final int black = R.color.black;
    public static final int colo_67B6FF = R.color.colo_67B6FF;
    public static final int color_181920 = R.color.color_181920;
    public static final int color_1e1e1e = R.color.color_1e1e1e;
    public static final int color_43d06b = R.color.color_43d06b;
    public static final int color_49b7fe = R.color.color_49b7fe;
    public static final int color_505B71 = R.color.color_505B71;
    public static final int color_67B6FF = R.color.color_67B6FF;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
    public static final int color_cb9a66 = R.color.color_cb9a66;
    public static final int color_ccffffff = R.color.color_ccffffff;
    public static final int color_e82d2d = R.color.color_e82d2d;
    public static final int color_ff3683FF = R.color.color_ff3683FF;
    public static final int color_ff5d5d = R.color.color_ff5d5d;
    public static final int color_theme_text_color = R.color.color_theme_text_color;
    public static final int grey_99 = R.color.grey_99;
    public static final int mem_lev_blue_jingyanzhi = R.color.mem_lev_blue_jingyanzhi;
    public static final int mem_lev_blue_sroce = R.color.mem_lev_blue_sroce;
    public static final int mem_lev_blue_title = R.color.mem_lev_blue_title;
    public static final int mem_lev_dark_blue_jingyanzhi = R.color.mem_lev_dark_blue_jingyanzhi;
    public static final int mem_lev_dark_blue_sroce = R.color.mem_lev_dark_blue_sroce;
    public static final int mem_lev_dark_blue_title = R.color.mem_lev_dark_blue_title;
    public static final int mem_lev_gray_jingyanzhi = R.color.mem_lev_gray_jingyanzhi;
    public static final int mem_lev_gray_sroce = R.color.mem_lev_gray_sroce;
    public static final int mem_lev_gray_title = R.color.mem_lev_gray_title;
    public static final int mem_lev_pink_jingyanzhi = R.color.mem_lev_pink_jingyanzhi;
    public static final int mem_lev_pink_sroce = R.color.mem_lev_pink_sroce;
    public static final int mem_lev_pink_title = R.color.mem_lev_pink_title;
    public static final int skin_2C2A29_E5FFFFFF = R.color.skin_2C2A29_E5FFFFFF;
    public static final int skin_303744_F2F2F2 = R.color.skin_303744_F2F2F2;
    public static final int skin_9BA7BD_66FFFFFF = R.color.skin_9BA7BD_66FFFFFF;
    public static final int skin_9ba7bd_66ffffff = R.color.skin_9ba7bd_66ffffff;
    public static final int skin_B6BFCE_66FFFFFF = R.color.skin_B6BFCE_66FFFFFF;
    public static final int skin_a8a6a3_66ffffff = R.color.skin_a8a6a3_66ffffff;
    public static final int skin_ffffff_181920 = R.color.skin_ffffff_181920;
    public static final int white = R.color.white;
}
