package res;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int color_181920 = R.color.color_181920;
    public static final int grey_f7 = R.color.grey_f7;
    public static final int white = R.color.white;
    public static final int bg_fd5b5b = R.color.bg_fd5b5b;
    public static final int bg_material_sub_tab_layout_text = R.color.bg_material_sub_tab_layout_text;
    public static final int black = R.color.black;
    public static final int black_00 = R.color.black_00;
    public static final int colo_67B6FF = R.color.colo_67B6FF;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int color_16a854 = R.color.color_16a854;
    public static final int color_1e1e1e = R.color.color_1e1e1e;
    public static final int color_2c2a29_e6ffffff = R.color.color_2c2a29_e6ffffff;
    public static final int color_303340 = R.color.color_303340;
    public static final int color_333333 = R.color.color_333333;
    public static final int color_4185ff = R.color.color_4185ff;
    public static final int color_4a4a4a = R.color.color_4a4a4a;
    public static final int color_505B71 = R.color.color_505B71;
    public static final int color_559b05 = R.color.color_559b05;
    public static final int color_666666 = R.color.color_666666;
    public static final int color_66ffffff = R.color.color_66ffffff;
    public static final int color_67B6FF = R.color.color_67B6FF;
    public static final int color_959db0 = R.color.color_959db0;
    public static final int color_999999 = R.color.color_999999;
    public static final int color_9BA7BD = R.color.color_9BA7BD;
    public static final int color_F3F3F3 = R.color.color_F3F3F3;
    public static final int color_FC8E3E = R.color.color_FC8E3E;
    public static final int color_FF999999 = R.color.color_FF999999;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
    public static final int color_b1b2b7 = R.color.color_b1b2b7;
    public static final int color_b36716 = R.color.color_b36716;
    public static final int color_cb9a66 = R.color.color_cb9a66;
    public static final int color_ccffffff = R.color.color_ccffffff;
    public static final int color_ef4d4d = R.color.color_ef4d4d;
    public static final int color_f26161 = R.color.color_f26161;
    public static final int color_f7f7f7 = R.color.color_f7f7f7;
    public static final int color_f8f8f8 = R.color.color_f8f8f8;
    public static final int color_fa4e4e = R.color.color_fa4e4e;
    public static final int color_fe9100 = R.color.color_fe9100;
    public static final int color_ff141B1D = R.color.color_ff141B1D;
    public static final int color_ff3683FF = R.color.color_ff3683FF;
    public static final int color_ff5d5d = R.color.color_ff5d5d;
    public static final int color_ff6060 = R.color.color_ff6060;
    public static final int color_ff6b00 = R.color.color_ff6b00;
    public static final int color_ff7801 = R.color.color_ff7801;
    public static final int color_ffa4a4 = R.color.color_ffa4a4;
    public static final int color_fff16a854 = R.color.color_fff16a854;
    public static final int color_ffffff = R.color.color_ffffff;
    public static final int color_skin_main_secondary = R.color.color_skin_main_secondary;
    public static final int color_skin_match_line_top = R.color.color_skin_match_line_top;
    public static final int color_theme_color = R.color.color_theme_color;
    public static final int color_theme_text_color = R.color.color_theme_text_color;
    public static final int fg_lib = R.color.fg_lib;
    public static final int grey_66 = R.color.grey_66;
    public static final int grey_99 = R.color.grey_99;
    public static final int grey_bb = R.color.grey_bb;
    public static final int grey_f8 = R.color.grey_f8;
    public static final int login_server_info_color = R.color.login_server_info_color;
    public static final int skin_2c2a29_e6ffffff = R.color.skin_2c2a29_e6ffffff;
    public static final int skin_333333_e6ffffff = R.color.skin_333333_e6ffffff;
    public static final int skin_4a4a4a_e6ffffff = R.color.skin_4a4a4a_e6ffffff;
    public static final int skin_505B71_CCFFFFFF = R.color.skin_505B71_CCFFFFFF;
    public static final int skin_505B71_ccffffff = R.color.skin_505B71_ccffffff;
    public static final int skin_67B6FF_A4D3FF = R.color.skin_67B6FF_A4D3FF;
    public static final int skin_748298_99ffffff = R.color.skin_748298_99ffffff;
    public static final int skin_74829B_99ffffff = R.color.skin_74829B_99ffffff;
    public static final int skin_8c98b4_3f5075 = R.color.skin_8c98b4_3f5075;
    public static final int skin_959db0_66ffffff = R.color.skin_959db0_66ffffff;
    public static final int skin_9BA7BD_66FFFFFF = R.color.skin_9BA7BD_66FFFFFF;
    public static final int skin_9BA7BD_66ffffff = R.color.skin_9BA7BD_66ffffff;
    public static final int skin_9BA7BD_67B6FF = R.color.skin_9BA7BD_67B6FF;
    public static final int skin_9BA7BD_99FFFFFF = R.color.skin_9BA7BD_99FFFFFF;
    public static final int skin_9ba7bd_66ffffff = R.color.skin_9ba7bd_66ffffff;
    public static final int skin_B6BFCE_66FFFFFF = R.color.skin_B6BFCE_66FFFFFF;
    public static final int skin_E1EFFE_20242D = R.color.skin_E1EFFE_20242D;
    public static final int skin_F6F7F9_05ffffff = R.color.skin_F6F7F9_05ffffff;
    public static final int skin_F6F7F9_0AFFFFFF = R.color.skin_F6F7F9_0AFFFFFF;
    public static final int skin_a8a6a3_66ffffff = R.color.skin_a8a6a3_66ffffff;
    public static final int skin_bg_FFFFFF_181920 = R.color.skin_bg_FFFFFF_181920;
    public static final int skin_edf2f7_181920 = R.color.skin_edf2f7_181920;
    public static final int skin_f6f7f9_14ffffff = R.color.skin_f6f7f9_14ffffff;
    public static final int skin_f8faff_transparent = R.color.skin_f8faff_transparent;
    public static final int skin_fcfbfa_14ffffff = R.color.skin_fcfbfa_14ffffff;
    public static final int skin_ffffff_05ffffff = R.color.skin_ffffff_05ffffff;
    public static final int skin_ffffff_0affffff = R.color.skin_ffffff_0affffff;
    public static final int skin_ffffff_181920 = R.color.skin_ffffff_181920;
    public static final int skin_ffffff_1effffff = R.color.skin_ffffff_1effffff;
    public static final int skin_new_text_2c2a29_e6ffffff = R.color.skin_new_text_2c2a29_e6ffffff;
    public static final int skin_white_transparent = R.color.skin_white_transparent;
    public static final int transparent = R.color.transparent;
    public static final int transparent_00 = R.color.transparent_00;
}
