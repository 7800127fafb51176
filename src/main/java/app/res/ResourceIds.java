/*
 * Maps a long list of names to fixed int ids, held as static final int fields with no methods and
 * no other state. Most fields get a literal value where they are declared. A set of blank finals
 * get theirs in the static block, and a last group copies the R.drawable field of the same name.
 * Read in the order listed, which is alphabetical by character code, the literal and
 * block-assigned values climb, stepping by one through long runs and jumping at some neighbours.
 * Callers read the fields by name.
 */
package app.res;

import com.lorleno.sports.R;

/**
 * Final and given only a private constructor, so it can be neither subclassed nor instantiated;
 * its fields are reached as ResourceIds.name.
 */
public final class ResourceIds {
    /**
     * First value of the sequence. a0 to a9 follow at 2131230727 to 2131230736, one apart: within
     * a run the value grows by one per name, and digits sort before letters.
     */
    public static final int a = 2131230726;
    public static final int a0 = 2131230727;
    public static final int a1 = 2131230728;
    public static final int a2 = 2131230729;
    public static final int a3 = 2131230730;
    public static final int a4 = 2131230731;
    public static final int a5 = 2131230732;
    public static final int a6 = 2131230733;
    public static final int a7 = 2131230734;
    public static final int a8 = 2131230735;
    public static final int a9 = 2131230736;
    public static final int aa = 2131230737;
    public static final int ab = 2131230738;
    /**
     * The abc_ run sits between ab (2131230738) and ac (2131230818) and takes the 79 values
     * 2131230739 to 2131230817 with no gap. Longer names that begin with ab sort after ab itself
     * and before ac.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;
    public static final int abc_action_bar_item_background_material = 2131230740;
    public static final int abc_btn_borderless_material = 2131230741;
    public static final int abc_btn_check_material = 2131230742;
    public static final int abc_btn_check_material_anim = 2131230743;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;
    public static final int abc_btn_colored_material = 2131230746;
    public static final int abc_btn_default_mtrl_shape = 2131230747;
    public static final int abc_btn_radio_material = 2131230748;
    public static final int abc_btn_radio_material_anim = 2131230749;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;
    public static final int abc_cab_background_internal_bg = 2131230754;
    public static final int abc_cab_background_top_material = 2131230755;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230756;
    public static final int abc_control_background_material = 2131230757;
    public static final int abc_dialog_material_background = 2131230758;
    public static final int abc_edit_text_material = 2131230759;
    public static final int abc_ic_ab_back_material = 2131230760;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;
    public static final int abc_ic_clear_material = 2131230762;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;
    public static final int abc_ic_go_search_api_material = 2131230764;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;
    public static final int abc_ic_menu_overflow_material = 2131230767;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;
    public static final int abc_ic_search_api_material = 2131230771;
    public static final int abc_ic_voice_search_api_material = 2131230772;
    public static final int abc_item_background_holo_dark = 2131230773;
    public static final int abc_item_background_holo_light = 2131230774;
    public static final int abc_list_divider_material = 2131230775;
    public static final int abc_list_divider_mtrl_alpha = 2131230776;
    public static final int abc_list_focused_holo = 2131230777;
    public static final int abc_list_longpressed_holo = 2131230778;
    public static final int abc_list_pressed_holo_dark = 2131230779;
    public static final int abc_list_pressed_holo_light = 2131230780;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230781;
    public static final int abc_list_selector_background_transition_holo_light = 2131230782;
    public static final int abc_list_selector_disabled_holo_dark = 2131230783;
    public static final int abc_list_selector_disabled_holo_light = 2131230784;
    public static final int abc_list_selector_holo_dark = 2131230785;
    public static final int abc_list_selector_holo_light = 2131230786;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
    public static final int abc_popup_background_mtrl_mult = 2131230788;
    public static final int abc_ratingbar_indicator_material = 2131230789;
    public static final int abc_ratingbar_material = 2131230790;
    public static final int abc_ratingbar_small_material = 2131230791;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230796;
    public static final int abc_seekbar_thumb_material = 2131230797;
    public static final int abc_seekbar_tick_mark_material = 2131230798;
    public static final int abc_seekbar_track_material = 2131230799;
    public static final int abc_spinner_mtrl_am_alpha = 2131230800;
    public static final int abc_spinner_textfield_background_material = 2131230801;
    public static final int abc_star_black_48dp = 2131230802;
    public static final int abc_star_half_black_48dp = 2131230803;
    public static final int abc_switch_thumb_material = 2131230804;
    public static final int abc_switch_track_mtrl_alpha = 2131230805;
    public static final int abc_tab_indicator_material = 2131230806;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
    public static final int abc_text_cursor_material = 2131230808;
    public static final int abc_text_select_handle_left_mtrl = 2131230809;
    public static final int abc_text_select_handle_middle_mtrl = 2131230810;
    public static final int abc_text_select_handle_right_mtrl = 2131230811;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
    public static final int abc_textfield_default_mtrl_alpha = 2131230813;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_material = 2131230816;
    public static final int abc_vector_test = 2131230817;
    /**
     * Resumes the two-letter names at 2131230818, one above abc_vector_test, once every abc_ name
     * has had its value.
     */
    public static final int ac = 2131230818;
    public static final int ad = 2131230819;
    public static final int ae = 2131230820;
    public static final int af = 2131230821;
    public static final int ag = 2131230822;
    public static final int ah = 2131230823;
    public static final int ai = 2131230824;
    public static final int aj = 2131230825;
    public static final int ak = 2131230826;
    public static final int al = 2131230827;
    public static final int am = 2131230828;
    public static final int an = 2131230829;
    public static final int ao = 2131230830;
    public static final int ap = 2131230831;
    public static final int aq = 2131230832;
    /**
     * Left blank here; the static block sets it to 2131230833, between aq (2131230832) and at
     * (2131230834), so it still fits the sequence. It is not a compile-time constant, so it cannot
     * label a switch case, and other classes read it at run time instead of having the number
     * copied into their own compiled code.
     */
    public static final int ar;
    /**
     * No field is named as, yet at is exactly one above ar. A name skipped in the alphabet does
     * not by itself leave a hole in the values.
     */
    public static final int at = 2131230834;
    public static final int au = 2131230835;
    public static final int av = 2131230836;
    /**
     * The two avd_ names sort between av and aw and take 2131230837 and 2131230838, the values
     * right after av (2131230836).
     */
    public static final int avd_hide_password = 2131230837;
    public static final int avd_show_password = 2131230838;
    public static final int aw = 2131230839;
    public static final int ax = 2131230840;
    public static final int ay = 2131230841;
    public static final int az = 2131230842;
    /**
     * b0 is 2131230844 while az is 2131230842, so no field in this class holds 2131230843.
     */
    public static final int b0 = 2131230844;
    public static final int b1 = 2131230845;
    public static final int b2 = 2131230846;
    public static final int b3 = 2131230847;
    public static final int b4 = 2131230848;
    public static final int b5 = 2131230849;
    public static final int b6 = 2131230850;
    public static final int b7 = 2131230851;
    public static final int b8 = 2131230852;
    public static final int b9 = 2131230853;
    public static final int ba = 2131230854;
    /**
     * The two banner_ names follow ba (2131230854) at 2131230855 and 2131230856, and bb resumes at
     * 2131230857.
     */
    public static final int banner_indicator_normal = 2131230855;
    public static final int banner_indicator_selected = 2131230856;
    public static final int bb = 2131230857;
    public static final int bc = 2131230858;
    public static final int bd = 2131230859;
    public static final int be = 2131230860;
    public static final int bf = 2131230861;
    public static final int bg = 2131230862;
    /**
     * Four above bg (2131230862), so no field holds 2131230863 to 2131230865. bg_toast_layout1
     * then skips 2131230867 as well.
     */
    public static final int bg_round_rect_8 = 2131230866;
    public static final int bg_toast_layout1 = 2131230868;
    /**
     * bh is 2131230869, one above bg_toast_layout1, which returns the two-letter run to single
     * steps.
     */
    public static final int bh = 2131230869;
    public static final int bi = 2131230870;
    public static final int bj = 2131230871;
    public static final int bk = 2131230872;
    /**
     * Blank like ar. The static block sets it to 2131230873, between bk (2131230872) and bm
     * (2131230874).
     */
    public static final int bl;
    public static final int bm = 2131230874;
    public static final int bn = 2131230875;
    /**
     * Follows bn by one value (2131230875 to 2131230876) although no field is named bo.
     */
    public static final int bp = 2131230876;
    public static final int bq = 2131230877;
    public static final int br = 2131230878;
    public static final int bs = 2131230879;
    public static final int bt = 2131230880;
    /**
     * The btn_ run sits between bt (2131230880) and bu (2131230890).
     */
    public static final int btn_checkbox_checked_mtrl = 2131230881;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230882;
    public static final int btn_checkbox_unchecked_mtrl = 2131230883;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230884;
    /**
     * Two above btn_checkbox_unchecked_to_checked_mtrl_animation (2131230884), so no field holds
     * 2131230885.
     */
    public static final int btn_radio_off_mtrl = 2131230886;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230887;
    public static final int btn_radio_on_mtrl = 2131230888;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230889;
    public static final int bu = 2131230890;
    public static final int bv = 2131230891;
    public static final int bw = 2131230892;
    public static final int bx = 2131230893;
    /**
     * bz is one above bx (2131230893) although no field is named by.
     */
    public static final int bz = 2131230894;
    /**
     * c0 is two above bz (2131230894), so no field holds 2131230895.
     */
    public static final int c0 = 2131230896;
    public static final int c1 = 2131230897;
    public static final int c2 = 2131230898;
    public static final int c3 = 2131230899;
    public static final int c4 = 2131230900;
    public static final int c5 = 2131230901;
    public static final int c6 = 2131230902;
    public static final int c7 = 2131230903;
    public static final int c8 = 2131230904;
    public static final int c9 = 2131230905;
    public static final int ca = 2131230906;
    public static final int cb = 2131230907;
    public static final int cc = 2131230908;
    public static final int cd = 2131230909;
    public static final int ce = 2131230910;
    public static final int cf = 2131230911;
    public static final int cg = 2131230912;
    public static final int ch = 2131230913;
    public static final int ci = 2131230914;
    public static final int cj = 2131230915;
    public static final int ck = 2131230916;
    public static final int cl = 2131230917;
    public static final int cm = 2131230918;
    public static final int cn = 2131230919;
    public static final int co = 2131230920;
    /**
     * color_dba46a and comm_titlebar_back_normal2 sort after co because both names begin with co
     * and are longer. They take 2131230921 and 2131230922.
     */
    public static final int color_dba46a = 2131230921;
    public static final int comm_titlebar_back_normal2 = 2131230922;
    /**
     * Three above comm_titlebar_back_normal2 (2131230922), so no field holds 2131230923 or
     * 2131230924.
     */
    public static final int cp = 2131230925;
    public static final int cq = 2131230926;
    public static final int cr = 2131230927;
    public static final int cs = 2131230928;
    public static final int ct = 2131230929;
    /**
     * cu and cv are both blank. The static block gives them 2131230930 and 2131230931, which fill
     * the values between ct (2131230929) and cv_bg_material (2131230932).
     */
    public static final int cu;
    public static final int cv;
    /**
     * A separate field from cv, one value above it; it sorts after cv because it extends that
     * name.
     */
    public static final int cv_bg_material = 2131230932;
    public static final int cw = 2131230933;
    public static final int cx = 2131230934;
    public static final int cy = 2131230935;
    public static final int cz = 2131230936;
    /**
     * d0 is two above cz (2131230936), so no field holds 2131230937.
     */
    public static final int d0 = 2131230938;
    public static final int d1 = 2131230939;
    public static final int d2 = 2131230940;
    public static final int d3 = 2131230941;
    public static final int d4 = 2131230942;
    public static final int d5 = 2131230943;
    public static final int d6 = 2131230944;
    public static final int d7 = 2131230945;
    public static final int d8 = 2131230946;
    public static final int d9 = 2131230947;
    /**
     * db follows d9 by one (2131230947 to 2131230948) although no field is named da.
     */
    public static final int db = 2131230948;
    public static final int dc = 2131230949;
    public static final int dd = 2131230950;
    public static final int de = 2131230951;
    /**
     * The design_ names sort after de because they extend it, and take the six values 2131230952
     * to 2131230957 before df.
     */
    public static final int design_bottom_navigation_item_background = 2131230952;
    public static final int design_fab_background = 2131230953;
    public static final int design_ic_visibility = 2131230954;
    public static final int design_ic_visibility_off = 2131230955;
    public static final int design_password_eye = 2131230956;
    public static final int design_snackbar_background = 2131230957;
    public static final int df = 2131230958;
    public static final int dg = 2131230959;
    public static final int dh = 2131230960;
    public static final int di = 2131230961;
    /**
     * The divider_ names follow di (2131230961) at 2131230962 to 2131230969; they sort after di
     * because they extend it.
     */
    public static final int divider_horizontal_light_v2 = 2131230962;
    public static final int divider_horizontal_neutral_alt = 2131230963;
    public static final int divider_horizontal_red_v3 = 2131230964;
    public static final int divider_vertical_green_v3 = 2131230965;
    public static final int divider_vertical_muted_alt = 2131230966;
    public static final int divider_vertical_muted_v3 = 2131230967;
    public static final int divider_vertical_primary = 2131230968;
    public static final int divider_vertical_success_v3 = 2131230969;
    /**
     * Blank. The static block sets it to 2131230970, between divider_vertical_success_v3
     * (2131230969) and dk (2131230971).
     */
    public static final int dj;
    public static final int dk = 2131230971;
    public static final int dl = 2131230972;
    public static final int dm = 2131230973;
    public static final int dn = 2131230974;
    /**
     * Follows dn by one value although no field is named do.
     */
    public static final int dp = 2131230975;
    public static final int dq = 2131230976;
    public static final int dr = 2131230977;
    /**
     * A camel-case name that still sorts between dr and ds by character code. The static block
     * gives it 2131230978, one above dr (2131230977).
     */
    public static final int drawableIndexView;
    /**
     * Sorts right after drawableIndexView because it extends that name. The static block gives it
     * 2131230979, one below ds (2131230980).
     */
    public static final int drawableIndexViewBackground;
    public static final int ds = 2131230980;
    public static final int dt = 2131230981;
    public static final int du = 2131230982;
    public static final int dv = 2131230983;
    public static final int dw = 2131230984;
    public static final int dx = 2131230985;
    public static final int dy = 2131230986;
    public static final int dz = 2131230987;
    /**
     * e0 is two above dz (2131230987), so no field holds 2131230988.
     */
    public static final int e0 = 2131230989;
    public static final int e1 = 2131230990;
    public static final int e2 = 2131230991;
    /**
     * Blank. The static block sets it to 2131230992, between e2 (2131230991) and e4 (2131230993).
     */
    public static final int e3;
    public static final int e4 = 2131230993;
    public static final int e5 = 2131230994;
    public static final int e6 = 2131230995;
    public static final int e7 = 2131230996;
    public static final int e8 = 2131230997;
    public static final int e9 = 2131230998;
    public static final int ea = 2131230999;
    public static final int eb = 2131231000;
    public static final int ec = 2131231001;
    public static final int ed = 2131231002;
    public static final int ee = 2131231003;
    public static final int ef = 2131231004;
    public static final int eg = 2131231005;
    public static final int eh = 2131231006;
    public static final int ei = 2131231007;
    public static final int ej = 2131231008;
    public static final int ek = 2131231009;
    public static final int el = 2131231010;
    public static final int em = 2131231011;
    public static final int en = 2131231012;
    public static final int eo = 2131231013;
    public static final int ep = 2131231014;
    /**
     * One above ep (2131231015 after 2131231014) although no field is named eq.
     */
    public static final int er = 2131231015;
    public static final int es = 2131231016;
    public static final int et = 2131231017;
    public static final int eu = 2131231018;
    public static final int ev = 2131231019;
    public static final int ew = 2131231020;
    public static final int ex = 2131231021;
    public static final int ey = 2131231022;
    public static final int ez = 2131231023;
    /**
     * The last literal before a wide jump: g0 is 2131231059, 35 higher, so no field in this class
     * holds the 34 values 2131231025 to 2131231058. No name starting with f other than f itself
     * appears here.
     */
    public static final int f = 2131231024;
    public static final int g0 = 2131231059;
    public static final int g1 = 2131231060;
    public static final int g2 = 2131231061;
    public static final int g3 = 2131231062;
    public static final int g4 = 2131231063;
    public static final int g5 = 2131231064;
    public static final int g6 = 2131231065;
    public static final int g7 = 2131231066;
    public static final int g8 = 2131231067;
    public static final int g9 = 2131231068;
    public static final int ga = 2131231069;
    /**
     * After ga the names skip gb, gd and ge while the values stay consecutive: ga 2131231069, gc
     * 2131231070, gf 2131231071.
     */
    public static final int gc = 2131231070;
    public static final int gf = 2131231071;
    public static final int gg = 2131231072;
    public static final int gh = 2131231073;
    public static final int gi = 2131231074;
    public static final int gj = 2131231075;
    public static final int gk = 2131231076;
    public static final int gl = 2131231077;
    public static final int gm = 2131231078;
    public static final int gn = 2131231079;
    public static final int go = 2131231080;
    public static final int gp = 2131231081;
    public static final int gq = 2131231082;
    public static final int gr = 2131231083;
    public static final int gs = 2131231084;
    /**
     * gu is one above gs although no field is named gt.
     */
    public static final int gu = 2131231085;
    public static final int gv = 2131231086;
    public static final int gw = 2131231087;
    public static final int gx = 2131231088;
    public static final int gy = 2131231089;
    public static final int gz = 2131231090;
    /**
     * i0 is 37 above gz (2131231090), so no field holds the 36 values 2131231091 to 2131231126. No
     * name starting with h sits between them.
     */
    public static final int i0 = 2131231127;
    public static final int i1 = 2131231128;
    public static final int i2 = 2131231129;
    public static final int i3 = 2131231130;
    public static final int i4 = 2131231131;
    public static final int i5 = 2131231132;
    public static final int i6 = 2131231133;
    public static final int i7 = 2131231134;
    public static final int i8 = 2131231135;
    public static final int i9 = 2131231136;
    public static final int ia = 2131231137;
    public static final int ib = 2131231138;
    public static final int ic = 2131231139;
    /**
     * The ic_ run begins one above ic (2131231139). Names that extend ic sort right after it, and
     * before icon_ because the underscore has a lower character code than o.
     */
    public static final int ic_arrow_down_24dp = 2131231140;
    public static final int ic_arrow_drop_down_white_24dp = 2131231141;
    public static final int ic_camera = 2131231142;
    public static final int ic_check_white_18dp = 2131231143;
    public static final int ic_check_white_48dp = 2131231144;
    public static final int ic_clear_white_48dp = 2131231145;
    public static final int ic_clock_black_24dp = 2131231146;
    public static final int ic_cross = 2131231147;
    public static final int ic_empty_dracula = 2131231148;
    public static final int ic_empty_zhihu = 2131231149;
    public static final int ic_error_outline_white_48dp = 2131231150;
    public static final int ic_flash_auto = 2131231151;
    public static final int ic_flash_off = 2131231152;
    public static final int ic_flash_on = 2131231153;
    public static final int ic_gif = 2131231154;
    public static final int ic_info_outline_white_48dp = 2131231155;
    public static final int ic_keyboard_black_24dp = 2131231156;
    /**
     * Four above ic_keyboard_black_24dp (2131231156), so no field holds 2131231157 to 2131231159.
     */
    public static final int ic_mtrl_checked_circle = 2131231160;
    public static final int ic_mtrl_chip_checked_black = 2131231161;
    public static final int ic_mtrl_chip_checked_circle = 2131231162;
    public static final int ic_mtrl_chip_close_circle = 2131231163;
    public static final int ic_photo = 2131231164;
    public static final int ic_photo_camera_white_24dp = 2131231165;
    public static final int ic_play_circle_outline_white_48dp = 2131231166;
    public static final int ic_preview_radio_off = 2131231167;
    public static final int ic_preview_radio_on = 2131231168;
    public static final int ic_softkeybord2 = 2131231169;
    public static final int ic_warning_outline_white = 2131231170;
    public static final int ic_warning_white_48dp = 2131231171;
    /**
     * The icon_ names come after every ic_ name and before ie, filling 2131231172 to 2131231178.
     */
    public static final int icon_arrow_down = 2131231172;
    public static final int icon_arrow_up = 2131231173;
    public static final int icon_guanzhu_2 = 2131231174;
    public static final int icon_gzlw = 2131231175;
    public static final int icon_shxia_1 = 2131231176;
    public static final int icon_shxia_2 = 2131231177;
    public static final int icon_shxia_3 = 2131231178;
    /**
     * ie follows icon_shxia_3 (2131231178) by one. ig then follows ie by one, although no field is
     * named if.
     */
    public static final int ie = 2131231179;
    public static final int ig = 2131231180;
    public static final int ih = 2131231181;
    public static final int ii = 2131231182;
    public static final int ij = 2131231183;
    public static final int ik = 2131231184;
    public static final int il = 2131231185;
    public static final int im = 2131231186;
    /**
     * io is one above im although no field is named in.
     */
    public static final int io = 2131231187;
    public static final int ip = 2131231188;
    public static final int iq = 2131231189;
    public static final int ir = 2131231190;
    /**
     * The isb_ names extend is, which is not a field here, so they sit between ir (2131231190) and
     * iu (2131231193) with no gap on either side.
     */
    public static final int isb_indicator_rounded_corners = 2131231191;
    public static final int isb_indicator_square_corners = 2131231192;
    public static final int iu = 2131231193;
    public static final int iv = 2131231194;
    public static final int iw = 2131231195;
    public static final int ix = 2131231196;
    public static final int iy = 2131231197;
    public static final int iz = 2131231198;
    /**
     * j0 is two above iz (2131231198), so no field holds 2131231199. j2 comes next at 2131231201
     * with no j1 between.
     */
    public static final int j0 = 2131231200;
    public static final int j2 = 2131231201;
    public static final int j3 = 2131231202;
    public static final int j4 = 2131231203;
    public static final int j5 = 2131231204;
    public static final int j6 = 2131231205;
    public static final int j7 = 2131231206;
    public static final int j8 = 2131231207;
    public static final int j9 = 2131231208;
    public static final int ja = 2131231209;
    public static final int jb = 2131231210;
    public static final int jd = 2131231211;
    public static final int je = 2131231212;
    public static final int jf = 2131231213;
    public static final int jg = 2131231214;
    public static final int jh = 2131231215;
    public static final int jj = 2131231216;
    public static final int jk = 2131231217;
    public static final int jl = 2131231218;
    public static final int jn = 2131231219;
    public static final int jo = 2131231220;
    public static final int jp = 2131231221;
    public static final int jq = 2131231222;
    public static final int jr = 2131231223;
    public static final int js = 2131231224;
    public static final int jt = 2131231225;
    public static final int ju = 2131231226;
    public static final int jv = 2131231227;
    public static final int jw = 2131231228;
    public static final int jx = 2131231229;
    public static final int jy = 2131231230;
    public static final int jz = 2131231231;
    /**
     * The last literal before another wide jump: left_icon is 2131231284, 52 higher.
     */
    public static final int k = 2131231232;
    /**
     * Stands alone between k and m0 (2131231305). No field holds the 51 values below it back to k
     * or the 20 values above it up to m0.
     */
    public static final int left_icon = 2131231284;
    public static final int m0 = 2131231305;
    public static final int m1 = 2131231306;
    public static final int m2 = 2131231307;
    public static final int m3 = 2131231308;
    /**
     * One above m3 and before m3g, because a digit has a lower character code than a letter.
     */
    public static final int m33 = 2131231309;
    /**
     * Blank. The static block sets it to 2131231310, between m33 (2131231309) and m3h
     * (2131231311).
     */
    public static final int m3g;
    public static final int m3h = 2131231311;
    public static final int m3j = 2131231312;
    public static final int m3n = 2131231313;
    public static final int m3q = 2131231314;
    public static final int m3u = 2131231315;
    public static final int m3v = 2131231316;
    /**
     * Blank. The static block sets it to 2131231317, between m3v (2131231316) and m4 (2131231318).
     */
    public static final int m3z;
    public static final int m4 = 2131231318;
    public static final int m5 = 2131231319;
    public static final int m6 = 2131231320;
    public static final int m7 = 2131231321;
    public static final int m8 = 2131231322;
    public static final int m9 = 2131231323;
    public static final int ma = 2131231324;
    /**
     * The material_ names extend ma and take 2131231325 to 2131231334, one step each, before mb.
     */
    public static final int material_cursor_drawable = 2131231325;
    public static final int material_ic_calendar_black_24dp = 2131231326;
    public static final int material_ic_clear_black_24dp = 2131231327;
    public static final int material_ic_edit_black_24dp = 2131231328;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231329;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231330;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231331;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231332;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231333;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231334;
    public static final int mb = 2131231335;
    public static final int mc = 2131231336;
    public static final int md = 2131231337;
    public static final int me = 2131231338;
    public static final int mf = 2131231339;
    public static final int mg = 2131231340;
    /**
     * mg0 to mgz run from 2131231341 to 2131231376 without a value gap, 36 names in all. The run
     * includes the blank mgf and mgx, which the static block sets to 2131231356 and 2131231374.
     */
    public static final int mg0 = 2131231341;
    public static final int mg1 = 2131231342;
    public static final int mg2 = 2131231343;
    public static final int mg3 = 2131231344;
    public static final int mg4 = 2131231345;
    public static final int mg5 = 2131231346;
    public static final int mg6 = 2131231347;
    public static final int mg7 = 2131231348;
    public static final int mg8 = 2131231349;
    public static final int mg9 = 2131231350;
    public static final int mga = 2131231351;
    public static final int mgb = 2131231352;
    public static final int mgc = 2131231353;
    public static final int mgd = 2131231354;
    public static final int mge = 2131231355;
    public static final int mgf;
    public static final int mgg = 2131231357;
    public static final int mgh = 2131231358;
    public static final int mgi = 2131231359;
    public static final int mgj = 2131231360;
    public static final int mgk = 2131231361;
    public static final int mgl = 2131231362;
    public static final int mgm = 2131231363;
    public static final int mgn = 2131231364;
    public static final int mgo = 2131231365;
    public static final int mgp = 2131231366;
    public static final int mgq = 2131231367;
    public static final int mgr = 2131231368;
    public static final int mgs = 2131231369;
    public static final int mgt = 2131231370;
    public static final int mgu = 2131231371;
    public static final int mgv = 2131231372;
    public static final int mgw = 2131231373;
    public static final int mgx;
    public static final int mgy = 2131231375;
    public static final int mgz = 2131231376;
    public static final int mh = 2131231377;
    public static final int mi = 2131231378;
    public static final int mj = 2131231379;
    public static final int mk = 2131231380;
    public static final int ml = 2131231381;
    public static final int mm = 2131231382;
    public static final int mn = 2131231383;
    /**
     * Two above mn (2131231383), so no field holds 2131231384. The short mn run then jumps: mn2 is
     * 2131231386 and mn9 is 2131231393, so no field holds 2131231387 to 2131231392.
     */
    public static final int mn1 = 2131231385;
    public static final int mn2 = 2131231386;
    public static final int mn9 = 2131231393;
    /**
     * Two above mn9, leaving 2131231394 to no field. mnc is next at 2131231396.
     */
    public static final int mnb = 2131231395;
    public static final int mnc = 2131231396;
    /**
     * mni is 2131231402, so no field holds 2131231397 to 2131231401. mo after it is 2131231420,
     * leaving the 17 values in between to no field as well.
     */
    public static final int mni = 2131231402;
    public static final int mo = 2131231420;
    public static final int mp = 2131231421;
    public static final int mq = 2131231422;
    public static final int mq0 = 2131231423;
    /**
     * mq1 and mq2 are blank and get 2131231424 and 2131231425 in the static block, between mq0
     * (2131231423) and mq3 (2131231426).
     */
    public static final int mq1;
    public static final int mq2;
    public static final int mq3 = 2131231426;
    public static final int mq4 = 2131231427;
    public static final int mq5 = 2131231428;
    public static final int mq6 = 2131231429;
    public static final int mq7 = 2131231430;
    public static final int mq8 = 2131231431;
    public static final int mq9 = 2131231432;
    public static final int mqa = 2131231433;
    public static final int mqb = 2131231434;
    public static final int mqc = 2131231435;
    public static final int mqd = 2131231436;
    public static final int mqe = 2131231437;
    public static final int mqf = 2131231438;
    public static final int mqg = 2131231439;
    public static final int mqh = 2131231440;
    public static final int mqi = 2131231441;
    public static final int mqj = 2131231442;
    public static final int mqk = 2131231443;
    public static final int mql = 2131231444;
    public static final int mqm = 2131231445;
    public static final int mqn = 2131231446;
    public static final int mqo = 2131231447;
    public static final int mqp = 2131231448;
    public static final int mqq = 2131231449;
    public static final int mqr = 2131231450;
    public static final int mqs = 2131231451;
    public static final int mqt = 2131231452;
    public static final int mqu = 2131231453;
    public static final int mqv = 2131231454;
    public static final int mqw = 2131231455;
    /**
     * One above mqw although no field is named mqx.
     */
    public static final int mqy = 2131231456;
    public static final int mqz = 2131231457;
    public static final int mr = 2131231458;
    public static final int ms = 2131231459;
    public static final int mt = 2131231460;
    /**
     * The mtrl_ run starts one above mt (2131231460) and ends at 2131231469, right below mu
     * (2131231470).
     */
    public static final int mtrl_dialog_background = 2131231461;
    public static final int mtrl_dropdown_arrow = 2131231462;
    public static final int mtrl_ic_arrow_drop_down = 2131231463;
    public static final int mtrl_ic_arrow_drop_up = 2131231464;
    public static final int mtrl_ic_cancel = 2131231465;
    public static final int mtrl_ic_error = 2131231466;
    public static final int mtrl_popupmenu_background = 2131231467;
    public static final int mtrl_popupmenu_background_dark = 2131231468;
    public static final int mtrl_tabs_default_indicator = 2131231469;
    public static final int mu = 2131231470;
    /**
     * mv is 32 above mu, and mw is 36 above mv. No field in this class holds 2131231471 to
     * 2131231501 or 2131231503 to 2131231537.
     */
    public static final int mv = 2131231502;
    public static final int mw = 2131231538;
    public static final int mx = 2131231539;
    public static final int my = 2131231540;
    public static final int mz = 2131231541;
    public static final int mz0 = 2131231542;
    public static final int mz1 = 2131231543;
    /**
     * Blank. The static block sets it to 2131231544, one above mz1. mz5 then takes 2131231545,
     * although no fields are named mz3 or mz4.
     */
    public static final int mz2;
    public static final int mz5 = 2131231545;
    public static final int mz7 = 2131231546;
    public static final int mz8 = 2131231547;
    /**
     * mz9, mzb and mzc get their values in the static block (2131231548, 2131231550, 2131231551).
     * These interleave with the literal mz8 (2131231547) and mza (2131231549).
     */
    public static final int mz9;
    public static final int mza = 2131231549;
    public static final int mzb;
    public static final int mzc;
    public static final int mze = 2131231552;
    public static final int mzf = 2131231553;
    /**
     * mzh is one above mzf although no field is named mzg.
     */
    public static final int mzh = 2131231554;
    /**
     * Blank. The static block sets it to 2131231555, between mzh (2131231554) and mzj
     * (2131231556).
     */
    public static final int mzi;
    public static final int mzj = 2131231556;
    public static final int mzk = 2131231557;
    public static final int mzl = 2131231558;
    public static final int mzm = 2131231559;
    public static final int mzn = 2131231560;
    public static final int mzo = 2131231561;
    public static final int mzp = 2131231562;
    public static final int mzq = 2131231563;
    public static final int mzr = 2131231564;
    public static final int mzs = 2131231565;
    public static final int mzt = 2131231566;
    public static final int mzu = 2131231567;
    public static final int mzv = 2131231568;
    public static final int mzw = 2131231569;
    public static final int mzx = 2131231570;
    public static final int mzy = 2131231571;
    public static final int mzz = 2131231572;
    /**
     * n0 is two above mzz (2131231572), so no field holds 2131231573.
     */
    public static final int n0 = 2131231574;
    public static final int n1 = 2131231575;
    public static final int n2 = 2131231576;
    /**
     * Blank. The static block sets it to 2131231577, between n2 (2131231576) and n4 (2131231578).
     */
    public static final int n3;
    public static final int n4 = 2131231578;
    public static final int n5 = 2131231579;
    public static final int n6 = 2131231580;
    public static final int n7 = 2131231581;
    public static final int n8 = 2131231582;
    public static final int n9 = 2131231583;
    public static final int na = 2131231584;
    /**
     * navigation_empty_icon extends na and takes 2131231585, between na (2131231584) and nb
     * (2131231586).
     */
    public static final int navigation_empty_icon = 2131231585;
    public static final int nb = 2131231586;
    public static final int nc = 2131231587;
    public static final int nd = 2131231588;
    /**
     * nf is one above nd although no field is named ne.
     */
    public static final int nf = 2131231589;
    /**
     * Blank. The static block sets it to 2131231590, between nf (2131231589) and nh (2131231591).
     */
    public static final int ng;
    public static final int nh = 2131231591;
    public static final int ni = 2131231592;
    public static final int nj = 2131231593;
    public static final int nk = 2131231594;
    public static final int nl = 2131231595;
    public static final int nm = 2131231596;
    public static final int nn = 2131231597;
    public static final int no = 2131231598;
    /**
     * The notification_ and notify_ names follow no (2131231598) from 2131231599 to 2131231610. np
     * resumes at 2131231611.
     */
    public static final int notification_action_background = 2131231599;
    public static final int notification_bg = 2131231600;
    public static final int notification_bg_low = 2131231601;
    public static final int notification_bg_low_normal = 2131231602;
    public static final int notification_bg_low_pressed = 2131231603;
    public static final int notification_bg_normal = 2131231604;
    public static final int notification_bg_normal_pressed = 2131231605;
    public static final int notification_icon_background = 2131231606;
    public static final int notification_template_icon_bg = 2131231607;
    public static final int notification_template_icon_low_bg = 2131231608;
    public static final int notification_tile_bg = 2131231609;
    public static final int notify_panel_notification_icon_bg = 2131231610;
    public static final int np = 2131231611;
    public static final int nq = 2131231612;
    public static final int nr = 2131231613;
    public static final int ns = 2131231614;
    public static final int nt = 2131231615;
    public static final int nu = 2131231616;
    public static final int nv = 2131231617;
    public static final int nw = 2131231618;
    public static final int nx = 2131231619;
    public static final int ny = 2131231620;
    public static final int nz = 2131231621;
    /**
     * o takes 2131231622, one above nz, and o0 takes the next value. A single-letter name sorts
     * before every longer name that starts with the same letter.
     */
    public static final int o = 2131231622;
    public static final int o0 = 2131231623;
    /**
     * Three above o0 (2131231623), so no field holds 2131231624 or 2131231625, and no fields are
     * named o1 or o2.
     */
    public static final int o3 = 2131231626;
    public static final int o4 = 2131231627;
    public static final int o5 = 2131231628;
    public static final int o6 = 2131231629;
    public static final int o7 = 2131231630;
    public static final int o8 = 2131231631;
    /**
     * One above o8 although no field is named o9.
     */
    public static final int oa = 2131231632;
    public static final int ob = 2131231633;
    public static final int oc = 2131231634;
    public static final int od = 2131231635;
    public static final int oe = 2131231636;
    public static final int of = 2131231637;
    public static final int og = 2131231638;
    public static final int oh = 2131231639;
    public static final int oi = 2131231640;
    public static final int oj = 2131231641;
    public static final int ok = 2131231642;
    public static final int ol = 2131231643;
    public static final int om = 2131231644;
    public static final int on = 2131231645;
    public static final int oo = 2131231646;
    public static final int op = 2131231647;
    public static final int oq = 2131231648;
    /**
     * os is one above oq although no field is named or.
     */
    public static final int os = 2131231649;
    public static final int ot = 2131231650;
    public static final int ou = 2131231651;
    public static final int ov = 2131231652;
    public static final int ow = 2131231653;
    public static final int ox = 2131231654;
    public static final int oy = 2131231655;
    public static final int oz = 2131231656;
    /**
     * p0 is two above oz (2131231656), so no field holds 2131231657.
     */
    public static final int p0 = 2131231658;
    public static final int p1 = 2131231659;
    public static final int p2 = 2131231660;
    public static final int p3 = 2131231661;
    public static final int p4 = 2131231662;
    public static final int p5 = 2131231663;
    public static final int p6 = 2131231664;
    public static final int p7 = 2131231665;
    public static final int p8 = 2131231666;
    public static final int p9 = 2131231667;
    public static final int pa = 2131231668;
    public static final int pb = 2131231669;
    public static final int pc = 2131231670;
    public static final int pd = 2131231671;
    public static final int pe = 2131231672;
    public static final int pf = 2131231673;
    public static final int pg = 2131231674;
    public static final int ph = 2131231675;
    public static final int pi = 2131231676;
    public static final int pj = 2131231677;
    /**
     * Blank. The static block sets it to 2131231678, between pj (2131231677) and pl (2131231679).
     */
    public static final int pk;
    public static final int pl = 2131231679;
    public static final int pm = 2131231680;
    public static final int pn = 2131231681;
    public static final int po = 2131231682;
    public static final int pp = 2131231683;
    public static final int pq = 2131231684;
    public static final int pr = 2131231685;
    /**
     * preference_list_divider_material extends pr and takes 2131231686, just before ps
     * (2131231687).
     */
    public static final int preference_list_divider_material = 2131231686;
    public static final int ps = 2131231687;
    /**
     * The ps_ run goes from 2131231688 to ps_view_press at 2131231749, 62 names with no value gap,
     * and pt resumes at 2131231750.
     */
    public static final int ps_album_bg = 2131231688;
    public static final int ps_anim_progress = 2131231689;
    public static final int ps_audio_placeholder = 2131231690;
    public static final int ps_btn_left_bottom_selector = 2131231691;
    public static final int ps_btn_left_normal = 2131231692;
    public static final int ps_btn_left_select = 2131231693;
    public static final int ps_btn_right_bottom_selector = 2131231694;
    public static final int ps_btn_right_normal = 2131231695;
    public static final int ps_btn_right_select = 2131231696;
    public static final int ps_btn_selector = 2131231697;
    public static final int ps_cancel_default_bg = 2131231698;
    public static final int ps_checkbox_selector = 2131231699;
    public static final int ps_default_num_oval_normal = 2131231700;
    public static final int ps_default_num_oval_selected = 2131231701;
    public static final int ps_default_num_selector = 2131231702;
    public static final int ps_dialog_loading_bg = 2131231703;
    public static final int ps_dialog_shadow = 2131231704;
    public static final int ps_gif_tag = 2131231705;
    public static final int ps_ic_audio = 2131231706;
    public static final int ps_ic_audio_placeholder = 2131231707;
    public static final int ps_ic_audio_play = 2131231708;
    public static final int ps_ic_audio_play_cover = 2131231709;
    public static final int ps_ic_audio_stop = 2131231710;
    public static final int ps_ic_back = 2131231711;
    public static final int ps_ic_black_back = 2131231712;
    public static final int ps_ic_camera = 2131231713;
    public static final int ps_ic_default_arrow = 2131231714;
    public static final int ps_ic_delete = 2131231715;
    public static final int ps_ic_editor = 2131231716;
    public static final int ps_ic_fast_play = 2131231717;
    public static final int ps_ic_grey_arrow = 2131231718;
    public static final int ps_ic_no_data = 2131231719;
    public static final int ps_ic_normal = 2131231720;
    public static final int ps_ic_normal_back = 2131231721;
    public static final int ps_ic_placeholder = 2131231722;
    public static final int ps_ic_preview_selected = 2131231723;
    public static final int ps_ic_progress = 2131231724;
    public static final int ps_ic_seek_bar_thumb = 2131231725;
    public static final int ps_ic_selected = 2131231726;
    public static final int ps_ic_shadow_bg = 2131231727;
    public static final int ps_ic_slow_audio = 2131231728;
    public static final int ps_ic_trans_1px = 2131231729;
    public static final int ps_ic_video = 2131231730;
    public static final int ps_ic_video_play = 2131231731;
    public static final int ps_image_placeholder = 2131231732;
    public static final int ps_item_select_bg = 2131231733;
    public static final int ps_layer_progress = 2131231734;
    public static final int ps_num_oval = 2131231735;
    public static final int ps_orange_oval = 2131231736;
    public static final int ps_original_checkbox = 2131231737;
    public static final int ps_original_wechat_normal = 2131231738;
    public static final int ps_original_wechat_selected = 2131231739;
    public static final int ps_preview_checkbox_selector = 2131231740;
    public static final int ps_preview_gallery_bg = 2131231741;
    public static final int ps_preview_gallery_frame = 2131231742;
    public static final int ps_seek_bar_thumb_normal = 2131231743;
    public static final int ps_seek_bar_thumb_pressed = 2131231744;
    public static final int ps_select_complete_bg = 2131231745;
    public static final int ps_select_complete_normal_bg = 2131231746;
    public static final int ps_transparent_space = 2131231747;
    public static final int ps_view_normal = 2131231748;
    public static final int ps_view_press = 2131231749;
    public static final int pt = 2131231750;
    public static final int pu = 2131231751;
    public static final int pv = 2131231752;
    public static final int pw = 2131231753;
    public static final int px = 2131231754;
    public static final int py = 2131231755;
    public static final int pz = 2131231756;
    /**
     * q is 2131231757, directly after pz (2131231756). The q0 to qz run follows without a gap up
     * to 2131231793.
     */
    public static final int q = 2131231757;
    public static final int q0 = 2131231758;
    public static final int q1 = 2131231759;
    public static final int q2 = 2131231760;
    public static final int q3 = 2131231761;
    public static final int q4 = 2131231762;
    public static final int q5 = 2131231763;
    public static final int q6 = 2131231764;
    public static final int q7 = 2131231765;
    public static final int q8 = 2131231766;
    public static final int q9 = 2131231767;
    public static final int qa = 2131231768;
    public static final int qb = 2131231769;
    public static final int qc = 2131231770;
    public static final int qd = 2131231771;
    public static final int qe = 2131231772;
    public static final int qf = 2131231773;
    public static final int qg = 2131231774;
    public static final int qh = 2131231775;
    public static final int qi = 2131231776;
    public static final int qj = 2131231777;
    public static final int qk = 2131231778;
    public static final int ql = 2131231779;
    public static final int qm = 2131231780;
    public static final int qn = 2131231781;
    public static final int qo = 2131231782;
    public static final int qp = 2131231783;
    public static final int qq = 2131231784;
    public static final int qr = 2131231785;
    public static final int qs = 2131231786;
    public static final int qt = 2131231787;
    public static final int qu = 2131231788;
    public static final int qv = 2131231789;
    public static final int qw = 2131231790;
    public static final int qx = 2131231791;
    public static final int qy = 2131231792;
    public static final int qz = 2131231793;
    /**
     * r0 is two above qz, so no field holds 2131231794.
     */
    public static final int r0 = 2131231795;
    /**
     * Blank. The static block sets it to 2131231796, between r0 (2131231795) and r01 (2131231797).
     */
    public static final int r00;
    public static final int r01 = 2131231797;
    public static final int r02 = 2131231798;
    public static final int r03 = 2131231799;
    public static final int r04 = 2131231800;
    public static final int r05 = 2131231801;
    public static final int r06 = 2131231802;
    public static final int r07 = 2131231803;
    public static final int r08 = 2131231804;
    public static final int r09 = 2131231805;
    public static final int r0a = 2131231806;
    public static final int r0b = 2131231807;
    public static final int r0c = 2131231808;
    public static final int r0d = 2131231809;
    public static final int r0e = 2131231810;
    public static final int r0f = 2131231811;
    public static final int r0g = 2131231812;
    public static final int r0h = 2131231813;
    public static final int r0i = 2131231814;
    public static final int r0j = 2131231815;
    public static final int r0k = 2131231816;
    public static final int r0l = 2131231817;
    public static final int r0m = 2131231818;
    public static final int r0n = 2131231819;
    public static final int r0o = 2131231820;
    public static final int r0p = 2131231821;
    public static final int r0q = 2131231822;
    public static final int r0r = 2131231823;
    public static final int r0s = 2131231824;
    public static final int r0t = 2131231825;
    public static final int r0u = 2131231826;
    public static final int r0v = 2131231827;
    public static final int r0w = 2131231828;
    public static final int r0x = 2131231829;
    public static final int r0y = 2131231830;
    public static final int r0z = 2131231831;
    /**
     * r1 follows r0z by one (2131231831 to 2131231832), because r1 is shorter than every r1x name
     * and so sorts first among them.
     */
    public static final int r1 = 2131231832;
    public static final int r10 = 2131231833;
    public static final int r11 = 2131231834;
    /**
     * Two above r11 (2131231834), so no field holds 2131231835, and no field is named r12.
     */
    public static final int r13 = 2131231836;
    public static final int r14 = 2131231837;
    /**
     * Blank. The static block sets it to 2131231838, one above r14. r17, r1d, r1n and r1y below
     * work the same way, each one above the field listed before it.
     */
    public static final int r15;
    public static final int r16 = 2131231839;
    public static final int r17;
    public static final int r18 = 2131231841;
    public static final int r19 = 2131231842;
    public static final int r1a = 2131231843;
    public static final int r1b = 2131231844;
    public static final int r1c = 2131231845;
    public static final int r1d;
    public static final int r1e = 2131231847;
    public static final int r1f = 2131231848;
    public static final int r1g = 2131231849;
    public static final int r1h = 2131231850;
    public static final int r1i = 2131231851;
    public static final int r1j = 2131231852;
    public static final int r1k = 2131231853;
    public static final int r1l = 2131231854;
    public static final int r1m = 2131231855;
    public static final int r1n;
    public static final int r1o = 2131231857;
    public static final int r1p = 2131231858;
    public static final int r1q = 2131231859;
    public static final int r1r = 2131231860;
    public static final int r1s = 2131231861;
    public static final int r1t = 2131231862;
    public static final int r1u = 2131231863;
    public static final int r1v = 2131231864;
    public static final int r1w = 2131231865;
    public static final int r1x = 2131231866;
    public static final int r1y;
    public static final int r1z = 2131231868;
    /**
     * The only name that starts with r2. r30 comes 38 values later at 2131231907, so no field
     * holds the 37 values 2131231870 to 2131231906.
     */
    public static final int r2 = 2131231869;
    /**
     * r30, r31 and r32 are blank. The static block sets them to 2131231907, 2131231908 and
     * 2131231909, just below the literal r33 (2131231910).
     */
    public static final int r30;
    public static final int r31;
    public static final int r32;
    public static final int r33 = 2131231910;
    public static final int r34 = 2131231911;
    public static final int r35 = 2131231912;
    public static final int r36 = 2131231913;
    public static final int r37 = 2131231914;
    public static final int r38 = 2131231915;
    /**
     * One of several blank r3 fields, along with r3b, r3c, r3f, r3i and r3x, whose values the
     * static block fits into this run. For example, r39 = 2131231916 lies between r38 (2131231915)
     * and r3a (2131231917).
     */
    public static final int r39;
    public static final int r3a = 2131231917;
    public static final int r3b;
    public static final int r3c;
    public static final int r3d = 2131231920;
    public static final int r3e = 2131231921;
    public static final int r3f;
    public static final int r3g = 2131231923;
    public static final int r3h = 2131231924;
    public static final int r3i;
    public static final int r3j = 2131231926;
    public static final int r3k = 2131231927;
    public static final int r3l = 2131231928;
    public static final int r3m = 2131231929;
    public static final int r3n = 2131231930;
    public static final int r3o = 2131231931;
    public static final int r3p = 2131231932;
    public static final int r3q = 2131231933;
    public static final int r3r = 2131231934;
    public static final int r3s = 2131231935;
    public static final int r3t = 2131231936;
    public static final int r3u = 2131231937;
    public static final int r3v = 2131231938;
    public static final int r3w = 2131231939;
    public static final int r3x;
    public static final int r3y = 2131231941;
    public static final int r3z = 2131231942;
    /**
     * r40 is two above r3z (2131231942), so no field holds 2131231943.
     */
    public static final int r40 = 2131231944;
    public static final int r41 = 2131231945;
    public static final int r42 = 2131231946;
    public static final int r43 = 2131231947;
    public static final int r44 = 2131231948;
    public static final int r45 = 2131231949;
    public static final int r46 = 2131231950;
    public static final int r47 = 2131231951;
    public static final int r48 = 2131231952;
    public static final int r49 = 2131231953;
    public static final int r4a = 2131231954;
    public static final int r4b = 2131231955;
    public static final int r4c = 2131231956;
    public static final int r4d = 2131231957;
    public static final int r4e = 2131231958;
    public static final int r4f = 2131231959;
    public static final int r4g = 2131231960;
    public static final int r4h = 2131231961;
    public static final int r4i = 2131231962;
    public static final int r4j = 2131231963;
    public static final int r4k = 2131231964;
    public static final int r4l = 2131231965;
    public static final int r4m = 2131231966;
    public static final int r4n = 2131231967;
    public static final int r4o = 2131231968;
    public static final int r4p = 2131231969;
    public static final int r4q = 2131231970;
    public static final int r4r = 2131231971;
    public static final int r4s = 2131231972;
    public static final int r4t = 2131231973;
    public static final int r4u = 2131231974;
    public static final int r4v = 2131231975;
    public static final int r4w = 2131231976;
    public static final int r4x = 2131231977;
    public static final int r4y = 2131231978;
    public static final int r4z = 2131231979;
    /**
     * r50 is two above r4z (2131231979), so no field holds 2131231980.
     */
    public static final int r50 = 2131231981;
    public static final int r51 = 2131231982;
    public static final int r52 = 2131231983;
    public static final int r53 = 2131231984;
    public static final int r54 = 2131231985;
    public static final int r55 = 2131231986;
    public static final int r56 = 2131231987;
    public static final int r57 = 2131231988;
    public static final int r58 = 2131231989;
    public static final int r59 = 2131231990;
    public static final int r5a = 2131231991;
    public static final int r5b = 2131231992;
    public static final int r5c = 2131231993;
    public static final int r5d = 2131231994;
    public static final int r5e = 2131231995;
    public static final int r5f = 2131231996;
    public static final int r5g = 2131231997;
    public static final int r5h = 2131231998;
    public static final int r5i = 2131231999;
    public static final int r5j = 2131232000;
    public static final int r5k = 2131232001;
    public static final int r5l = 2131232002;
    public static final int r5m = 2131232003;
    public static final int r5n = 2131232004;
    public static final int r5o = 2131232005;
    public static final int r5p = 2131232006;
    public static final int r5q = 2131232007;
    public static final int r5r = 2131232008;
    public static final int r5s = 2131232009;
    public static final int r5t = 2131232010;
    public static final int r5u = 2131232011;
    public static final int r5v = 2131232012;
    public static final int r5w = 2131232013;
    public static final int r5x = 2131232014;
    public static final int r5y = 2131232015;
    public static final int r5z = 2131232016;
    /**
     * r60 is two above r5z (2131232016), so no field holds 2131232017.
     */
    public static final int r60 = 2131232018;
    public static final int r61 = 2131232019;
    public static final int r62 = 2131232020;
    public static final int r63 = 2131232021;
    public static final int r64 = 2131232022;
    public static final int r65 = 2131232023;
    public static final int r66 = 2131232024;
    public static final int r67 = 2131232025;
    public static final int r68 = 2131232026;
    public static final int r69 = 2131232027;
    public static final int r6a = 2131232028;
    public static final int r6b = 2131232029;
    public static final int r6c = 2131232030;
    public static final int r6d = 2131232031;
    public static final int r6e = 2131232032;
    public static final int r6f = 2131232033;
    public static final int r6g = 2131232034;
    public static final int r6h = 2131232035;
    public static final int r6i = 2131232036;
    public static final int r6j = 2131232037;
    public static final int r6k = 2131232038;
    public static final int r6l = 2131232039;
    public static final int r6m = 2131232040;
    /**
     * Blank. The static block sets it to 2131232041, between r6m (2131232040) and r6o
     * (2131232042).
     */
    public static final int r6n;
    public static final int r6o = 2131232042;
    public static final int r6p = 2131232043;
    public static final int r6q = 2131232044;
    public static final int r6r = 2131232045;
    public static final int r6s = 2131232046;
    public static final int r6t = 2131232047;
    public static final int r6u = 2131232048;
    public static final int r6v = 2131232049;
    public static final int r6w = 2131232050;
    public static final int r6x = 2131232051;
    public static final int r6y = 2131232052;
    public static final int r6z = 2131232053;
    /**
     * r70 is two above r6z (2131232053), so no field holds 2131232054.
     */
    public static final int r70 = 2131232055;
    public static final int r71 = 2131232056;
    public static final int r72 = 2131232057;
    public static final int r73 = 2131232058;
    public static final int r74 = 2131232059;
    /**
     * Blank. The static block sets it to 2131232060, between r74 (2131232059) and r76
     * (2131232061).
     */
    public static final int r75;
    public static final int r76 = 2131232061;
    public static final int r77 = 2131232062;
    public static final int r78 = 2131232063;
    public static final int r79 = 2131232064;
    public static final int r7a = 2131232065;
    public static final int r7b = 2131232066;
    public static final int r7c = 2131232067;
    public static final int r7d = 2131232068;
    public static final int r7e = 2131232069;
    public static final int r7f = 2131232070;
    public static final int r7g = 2131232071;
    public static final int r7h = 2131232072;
    public static final int r7i = 2131232073;
    public static final int r7j = 2131232074;
    public static final int r7k = 2131232075;
    public static final int r7l = 2131232076;
    public static final int r7m = 2131232077;
    public static final int r7n = 2131232078;
    public static final int r7o = 2131232079;
    public static final int r7p = 2131232080;
    /**
     * One above r7p although no field is named r7q.
     */
    public static final int r7r = 2131232081;
    /**
     * r7s and r7y are blank. The static block sets them to 2131232082 and 2131232088, each one
     * above the field listed before it.
     */
    public static final int r7s;
    public static final int r7t = 2131232083;
    public static final int r7u = 2131232084;
    public static final int r7v = 2131232085;
    public static final int r7w = 2131232086;
    public static final int r7x = 2131232087;
    public static final int r7y;
    public static final int r7z = 2131232089;
    /**
     * r8 is 2131232090, right after r7z, and the r80 run continues from it. The static block
     * supplies r81, r82, r88, r89, r8b, r8c, r8f, r8i and r8x, each one above the field listed
     * before it.
     */
    public static final int r8 = 2131232090;
    public static final int r80 = 2131232091;
    public static final int r81;
    public static final int r82;
    public static final int r83 = 2131232094;
    public static final int r84 = 2131232095;
    public static final int r85 = 2131232096;
    public static final int r86 = 2131232097;
    public static final int r87 = 2131232098;
    public static final int r88;
    public static final int r89;
    public static final int r8a = 2131232101;
    public static final int r8b;
    public static final int r8c;
    public static final int r8d = 2131232104;
    public static final int r8e = 2131232105;
    public static final int r8f;
    public static final int r8g = 2131232107;
    public static final int r8h = 2131232108;
    public static final int r8i;
    public static final int r8j = 2131232110;
    public static final int r8k = 2131232111;
    public static final int r8l = 2131232112;
    public static final int r8m = 2131232113;
    public static final int r8n = 2131232114;
    public static final int r8o = 2131232115;
    public static final int r8p = 2131232116;
    public static final int r8q = 2131232117;
    public static final int r8r = 2131232118;
    public static final int r8s = 2131232119;
    public static final int r8t = 2131232120;
    public static final int r8u = 2131232121;
    public static final int r8v = 2131232122;
    public static final int r8w = 2131232123;
    public static final int r8x;
    public static final int r8y = 2131232125;
    public static final int r8z = 2131232126;
    /**
     * r9 is 2131232127, one above r8z. The static block supplies r91, r99, r9f and r9x inside the
     * run that follows.
     */
    public static final int r9 = 2131232127;
    public static final int r90 = 2131232128;
    public static final int r91;
    public static final int r92 = 2131232130;
    public static final int r93 = 2131232131;
    public static final int r94 = 2131232132;
    public static final int r95 = 2131232133;
    public static final int r96 = 2131232134;
    public static final int r97 = 2131232135;
    public static final int r98 = 2131232136;
    public static final int r99;
    public static final int r9a = 2131232138;
    public static final int r9b = 2131232139;
    public static final int r9c = 2131232140;
    public static final int r9d = 2131232141;
    public static final int r9e = 2131232142;
    public static final int r9f;
    public static final int r9g = 2131232144;
    public static final int r9h = 2131232145;
    public static final int r9i = 2131232146;
    public static final int r9j = 2131232147;
    public static final int r9k = 2131232148;
    public static final int r9l = 2131232149;
    public static final int r9m = 2131232150;
    public static final int r9n = 2131232151;
    public static final int r9o = 2131232152;
    public static final int r9p = 2131232153;
    public static final int r9q = 2131232154;
    public static final int r9r = 2131232155;
    public static final int r9s = 2131232156;
    public static final int r9t = 2131232157;
    public static final int r9u = 2131232158;
    public static final int r9v = 2131232159;
    public static final int r9w = 2131232160;
    public static final int r9x;
    public static final int r9y = 2131232162;
    public static final int r9z = 2131232163;
    /**
     * ra0 is two above r9z (2131232163), so no field holds 2131232164.
     */
    public static final int ra0 = 2131232165;
    public static final int ra1 = 2131232166;
    public static final int ra2 = 2131232167;
    public static final int ra3 = 2131232168;
    public static final int ra4 = 2131232169;
    public static final int ra5 = 2131232170;
    public static final int ra6 = 2131232171;
    public static final int ra7 = 2131232172;
    public static final int ra8 = 2131232173;
    /**
     * ra9 and rai are blank. The static block sets them to 2131232174 and 2131232183, each one
     * above the field listed before it.
     */
    public static final int ra9;
    public static final int raa = 2131232175;
    public static final int rab = 2131232176;
    public static final int rac = 2131232177;
    public static final int rad = 2131232178;
    public static final int rae = 2131232179;
    public static final int raf = 2131232180;
    public static final int rag = 2131232181;
    public static final int rah = 2131232182;
    public static final int rai;
    public static final int raj = 2131232184;
    public static final int rak = 2131232185;
    public static final int ral = 2131232186;
    public static final int ram = 2131232187;
    public static final int ran = 2131232188;
    public static final int rao = 2131232189;
    public static final int rap = 2131232190;
    public static final int raq = 2131232191;
    public static final int rar = 2131232192;
    public static final int ras = 2131232193;
    public static final int rat = 2131232194;
    public static final int rau = 2131232195;
    public static final int rav = 2131232196;
    public static final int raw = 2131232197;
    public static final int rax = 2131232198;
    public static final int ray = 2131232199;
    public static final int raz = 2131232200;
    /**
     * Follows raz directly (2131232200 to 2131232201). No unassigned value sits between them,
     * unlike the step from r9z to ra0.
     */
    public static final int rb0 = 2131232201;
    public static final int rb1 = 2131232202;
    public static final int rb2 = 2131232203;
    public static final int rb3 = 2131232204;
    public static final int rb4 = 2131232205;
    public static final int rb5 = 2131232206;
    public static final int rb6 = 2131232207;
    public static final int rb7 = 2131232208;
    public static final int rb8 = 2131232209;
    public static final int rb9 = 2131232210;
    public static final int rba = 2131232211;
    public static final int rbb = 2131232212;
    public static final int rbc = 2131232213;
    public static final int rbd = 2131232214;
    public static final int rbe = 2131232215;
    public static final int rbf = 2131232216;
    public static final int rbg = 2131232217;
    public static final int rbh = 2131232218;
    public static final int rbi = 2131232219;
    public static final int rbj = 2131232220;
    public static final int rbk = 2131232221;
    public static final int rbl = 2131232222;
    public static final int rbm = 2131232223;
    public static final int rbn = 2131232224;
    /**
     * One above rbn although no field is named rbo.
     */
    public static final int rbp = 2131232225;
    public static final int rbq = 2131232226;
    public static final int rbr = 2131232227;
    public static final int rbs = 2131232228;
    public static final int rbt = 2131232229;
    public static final int rbu = 2131232230;
    public static final int rbv = 2131232231;
    public static final int rbw = 2131232232;
    public static final int rbx = 2131232233;
    public static final int rby = 2131232234;
    public static final int rbz = 2131232235;
    /**
     * rc (2131232236) sorts before rc0 and takes the value just under it.
     */
    public static final int rc = 2131232236;
    public static final int rc0 = 2131232237;
    public static final int rc1 = 2131232238;
    public static final int rc2 = 2131232239;
    /**
     * The rc run has twelve blank fields: rc3, rc5, rc7, rcd, rcg, rch, rcj, rck, rcq, rcs, rcy
     * and rcz. The static block sets each one to one above the field listed before it; for
     * example, rc3 = 2131232240 after rc2 = 2131232239.
     */
    public static final int rc3;
    public static final int rc4 = 2131232241;
    public static final int rc5;
    public static final int rc6 = 2131232243;
    public static final int rc7;
    public static final int rc8 = 2131232245;
    public static final int rc9 = 2131232246;
    public static final int rca = 2131232247;
    public static final int rcb = 2131232248;
    public static final int rcc = 2131232249;
    public static final int rcd;
    public static final int rce = 2131232251;
    public static final int rcf = 2131232252;
    public static final int rcg;
    public static final int rch;
    public static final int rci = 2131232255;
    public static final int rcj;
    public static final int rck;
    public static final int rcl = 2131232258;
    public static final int rcm = 2131232259;
    public static final int rcn = 2131232260;
    public static final int rco = 2131232261;
    public static final int rcp = 2131232262;
    public static final int rcq;
    public static final int rcr = 2131232264;
    public static final int rcs;
    public static final int rct = 2131232266;
    public static final int rcu = 2131232267;
    public static final int rcv = 2131232268;
    public static final int rcw = 2131232269;
    public static final int rcx = 2131232270;
    public static final int rcy;
    public static final int rcz;
    /**
     * rd0 is two above rcz (2131232272), so no field holds 2131232273.
     */
    public static final int rd0 = 2131232274;
    public static final int rd1 = 2131232275;
    public static final int rd2 = 2131232276;
    public static final int rd3 = 2131232277;
    public static final int rd4 = 2131232278;
    public static final int rd5 = 2131232279;
    public static final int rd6 = 2131232280;
    public static final int rd7 = 2131232281;
    public static final int rd8 = 2131232282;
    public static final int rd9 = 2131232283;
    /**
     * One above rd9 although no field is named rda.
     */
    public static final int rdb = 2131232284;
    public static final int rdc = 2131232285;
    public static final int rdd = 2131232286;
    public static final int rde = 2131232287;
    public static final int rdf = 2131232288;
    /**
     * rdg, rdn, rdq, rdu, rdv and rdz are blank. The static block sets them to 2131232289,
     * 2131232296, 2131232299, 2131232303, 2131232304 and 2131232308, each one above the field
     * listed before it.
     */
    public static final int rdg;
    public static final int rdh = 2131232290;
    public static final int rdi = 2131232291;
    public static final int rdj = 2131232292;
    public static final int rdk = 2131232293;
    public static final int rdl = 2131232294;
    public static final int rdm = 2131232295;
    public static final int rdn;
    public static final int rdo = 2131232297;
    public static final int rdp = 2131232298;
    public static final int rdq;
    public static final int rdr = 2131232300;
    public static final int rds = 2131232301;
    public static final int rdt = 2131232302;
    public static final int rdu;
    public static final int rdv;
    public static final int rdw = 2131232305;
    public static final int rdx = 2131232306;
    public static final int rdy = 2131232307;
    public static final int rdz;
    /**
     * re takes 2131232309, one above rdz, and re0 follows it, so no value gap opens between the rd
     * and re runs.
     */
    public static final int re = 2131232309;
    public static final int re0 = 2131232310;
    public static final int re1 = 2131232311;
    public static final int re2 = 2131232312;
    public static final int re3 = 2131232313;
    public static final int re4 = 2131232314;
    public static final int re5 = 2131232315;
    public static final int re6 = 2131232316;
    public static final int re7 = 2131232317;
    public static final int re8 = 2131232318;
    public static final int re9 = 2131232319;
    public static final int rea = 2131232320;
    public static final int reb = 2131232321;
    public static final int rec = 2131232322;
    /**
     * One above rec although no field is named red.
     */
    public static final int ree = 2131232323;
    public static final int ref = 2131232324;
    public static final int reg = 2131232325;
    public static final int reh = 2131232326;
    public static final int rei = 2131232327;
    public static final int rej = 2131232328;
    public static final int rek = 2131232329;
    public static final int rel = 2131232330;
    public static final int rem = 2131232331;
    public static final int ren = 2131232332;
    public static final int reo = 2131232333;
    public static final int rep = 2131232334;
    public static final int req = 2131232335;
    public static final int rer = 2131232336;
    public static final int res = 2131232337;
    public static final int ret = 2131232338;
    public static final int reu = 2131232339;
    public static final int rev = 2131232340;
    public static final int rew = 2131232341;
    public static final int rex = 2131232342;
    public static final int rey = 2131232343;
    public static final int rez = 2131232344;
    /**
     * rf is 2131232345, one above rez. The blank rf0 after it is set to 2131232346 in the static
     * block.
     */
    public static final int rf = 2131232345;
    public static final int rf0;
    public static final int rf1 = 2131232347;
    public static final int rf2 = 2131232348;
    public static final int rf3 = 2131232349;
    /**
     * rf4, rf6 and rfa are blank. The static block sets them to 2131232350, 2131232352 and
     * 2131232356, each one above the field listed before it.
     */
    public static final int rf4;
    public static final int rf5 = 2131232351;
    public static final int rf6;
    public static final int rf7 = 2131232353;
    public static final int rf8 = 2131232354;
    public static final int rf9 = 2131232355;
    public static final int rfa;
    public static final int rfb = 2131232357;
    public static final int rfc = 2131232358;
    public static final int rfd = 2131232359;
    public static final int rfe = 2131232360;
    public static final int rff = 2131232361;
    public static final int rfg = 2131232362;
    public static final int rfh = 2131232363;
    public static final int rfi = 2131232364;
    public static final int rfj = 2131232365;
    /**
     * Blank. The static block sets it to 2131232366, straight after rfj (2131232365), although no
     * field is named rfk.
     */
    public static final int rfl;
    public static final int rfm = 2131232367;
    public static final int rfn = 2131232368;
    /**
     * rfo, rfp, rfr, rfs, rft and rfv are blank. With the literal rfq and rfu among them, they
     * fill 2131232369 to 2131232376 without a gap.
     */
    public static final int rfo;
    public static final int rfp;
    public static final int rfq = 2131232371;
    public static final int rfr;
    public static final int rfs;
    public static final int rft;
    public static final int rfu = 2131232375;
    public static final int rfv;
    public static final int rfw = 2131232377;
    public static final int rfx = 2131232378;
    public static final int rfy = 2131232379;
    public static final int rfz = 2131232380;
    /**
     * rg0 is two above rfz (2131232380), so no field holds 2131232381.
     */
    public static final int rg0 = 2131232382;
    public static final int rg1 = 2131232383;
    public static final int rg2 = 2131232384;
    public static final int rg3 = 2131232385;
    public static final int rg4 = 2131232386;
    public static final int rg5 = 2131232387;
    public static final int rg6 = 2131232388;
    public static final int rg7 = 2131232389;
    public static final int rg8 = 2131232390;
    public static final int rg9 = 2131232391;
    public static final int rga = 2131232392;
    public static final int rgb = 2131232393;
    public static final int rgc = 2131232394;
    public static final int rgd = 2131232395;
    public static final int rge = 2131232396;
    public static final int rgf = 2131232397;
    public static final int rgg = 2131232398;
    public static final int rgh = 2131232399;
    public static final int rgi = 2131232400;
    public static final int rgj = 2131232401;
    public static final int rgk = 2131232402;
    public static final int rgl = 2131232403;
    public static final int rgm = 2131232404;
    public static final int rgn = 2131232405;
    public static final int rgo = 2131232406;
    public static final int rgp = 2131232407;
    public static final int rgq = 2131232408;
    public static final int rgr = 2131232409;
    public static final int rgs = 2131232410;
    public static final int rgt = 2131232411;
    public static final int rgu = 2131232412;
    public static final int rgv = 2131232413;
    public static final int rgw = 2131232414;
    public static final int rgx = 2131232415;
    public static final int rgy = 2131232416;
    public static final int rgz = 2131232417;
    /**
     * rh0 is two above rgz (2131232417), so no field holds 2131232418.
     */
    public static final int rh0 = 2131232419;
    public static final int rh1 = 2131232420;
    public static final int rh2 = 2131232421;
    public static final int rh3 = 2131232422;
    public static final int rh4 = 2131232423;
    public static final int rh5 = 2131232424;
    public static final int rh6 = 2131232425;
    public static final int rh7 = 2131232426;
    public static final int rh8 = 2131232427;
    public static final int rh9 = 2131232428;
    public static final int rha = 2131232429;
    public static final int rhb = 2131232430;
    public static final int rhc = 2131232431;
    public static final int rhd = 2131232432;
    public static final int rhe = 2131232433;
    public static final int rhf = 2131232434;
    public static final int rhg = 2131232435;
    public static final int rhh = 2131232436;
    public static final int rhi = 2131232437;
    public static final int rhj = 2131232438;
    public static final int rhk = 2131232439;
    public static final int rhl = 2131232440;
    public static final int rhm = 2131232441;
    public static final int rhn = 2131232442;
    public static final int rho = 2131232443;
    public static final int rhp = 2131232444;
    public static final int rhq = 2131232445;
    public static final int rhr = 2131232446;
    public static final int rhs = 2131232447;
    public static final int rht = 2131232448;
    public static final int rhu = 2131232449;
    public static final int rhv = 2131232450;
    public static final int rhw = 2131232451;
    public static final int rhx = 2131232452;
    public static final int rhy = 2131232453;
    public static final int rhz = 2131232454;
    /**
     * ri is 2131232455, right after rhz, and ri0 follows it.
     */
    public static final int ri = 2131232455;
    public static final int ri0 = 2131232456;
    public static final int ri1 = 2131232457;
    public static final int ri2 = 2131232458;
    public static final int ri3 = 2131232459;
    public static final int ri4 = 2131232460;
    public static final int ri5 = 2131232461;
    public static final int ri6 = 2131232462;
    public static final int ri7 = 2131232463;
    public static final int ri8 = 2131232464;
    public static final int ri9 = 2131232465;
    public static final int ria = 2131232466;
    public static final int rib = 2131232467;
    public static final int ric = 2131232468;
    public static final int rid = 2131232469;
    public static final int rie = 2131232470;
    public static final int rif = 2131232471;
    /**
     * Blank. The static block sets it to 2131232472, between rif (2131232471) and rih
     * (2131232473).
     */
    public static final int rig;
    public static final int rih = 2131232473;
    public static final int rii = 2131232474;
    public static final int rij = 2131232475;
    public static final int rik = 2131232476;
    public static final int ril = 2131232477;
    public static final int rim = 2131232478;
    public static final int rin = 2131232479;
    public static final int rio = 2131232480;
    public static final int rip = 2131232481;
    public static final int riq = 2131232482;
    public static final int rir = 2131232483;
    public static final int ris = 2131232484;
    public static final int rit = 2131232485;
    public static final int riu = 2131232486;
    public static final int riv = 2131232487;
    public static final int riw = 2131232488;
    public static final int rix = 2131232489;
    public static final int riy = 2131232490;
    public static final int riz = 2131232491;
    /**
     * rj0 is two above riz (2131232491), so no field holds 2131232492.
     */
    public static final int rj0 = 2131232493;
    public static final int rj1 = 2131232494;
    public static final int rj2 = 2131232495;
    public static final int rj3 = 2131232496;
    public static final int rj4 = 2131232497;
    public static final int rj5 = 2131232498;
    public static final int rj6 = 2131232499;
    public static final int rj7 = 2131232500;
    public static final int rj8 = 2131232501;
    public static final int rj9 = 2131232502;
    public static final int rja = 2131232503;
    public static final int rjb = 2131232504;
    public static final int rjc = 2131232505;
    public static final int rjd = 2131232506;
    public static final int rje = 2131232507;
    public static final int rjf = 2131232508;
    public static final int rjg = 2131232509;
    public static final int rjh = 2131232510;
    public static final int rji = 2131232511;
    public static final int rjj = 2131232512;
    public static final int rjk = 2131232513;
    public static final int rjl = 2131232514;
    public static final int rjm = 2131232515;
    public static final int rjn = 2131232516;
    public static final int rjo = 2131232517;
    public static final int rjp = 2131232518;
    public static final int rjq = 2131232519;
    public static final int rjr = 2131232520;
    public static final int rjs = 2131232521;
    public static final int rjt = 2131232522;
    /**
     * rju, rjv and rjz are blank. The static block sets them to 2131232523, 2131232524 and
     * 2131232528.
     */
    public static final int rju;
    public static final int rjv;
    public static final int rjw = 2131232525;
    public static final int rjx = 2131232526;
    public static final int rjy = 2131232527;
    public static final int rjz;
    /**
     * Two above rjz (2131232528), so no field holds 2131232529.
     */
    public static final int rk0 = 2131232530;
    /**
     * rk1, rk2, rk9, rkc and rki are blank. The static block sets them to 2131232531, 2131232532,
     * 2131232539, 2131232542 and 2131232548, each one above the field listed before it.
     */
    public static final int rk1;
    public static final int rk2;
    public static final int rk3 = 2131232533;
    public static final int rk4 = 2131232534;
    public static final int rk5 = 2131232535;
    public static final int rk6 = 2131232536;
    public static final int rk7 = 2131232537;
    public static final int rk8 = 2131232538;
    public static final int rk9;
    public static final int rka = 2131232540;
    public static final int rkb = 2131232541;
    public static final int rkc;
    public static final int rkd = 2131232543;
    public static final int rke = 2131232544;
    public static final int rkf = 2131232545;
    public static final int rkg = 2131232546;
    public static final int rkh = 2131232547;
    public static final int rki;
    public static final int rkj = 2131232549;
    public static final int rkk = 2131232550;
    public static final int rkl = 2131232551;
    public static final int rkm = 2131232552;
    public static final int rkn = 2131232553;
    public static final int rko = 2131232554;
    public static final int rkp = 2131232555;
    public static final int rkq = 2131232556;
    public static final int rkr = 2131232557;
    public static final int rks = 2131232558;
    public static final int rkt = 2131232559;
    public static final int rku = 2131232560;
    public static final int rkv = 2131232561;
    public static final int rkw = 2131232562;
    public static final int rkx = 2131232563;
    public static final int rky = 2131232564;
    public static final int rkz = 2131232565;
    /**
     * rl0 is two above rkz (2131232565), so no field holds 2131232566.
     */
    public static final int rl0 = 2131232567;
    public static final int rl1 = 2131232568;
    public static final int rl2 = 2131232569;
    /**
     * One above rl2 although no field is named rl3.
     */
    public static final int rl4 = 2131232570;
    public static final int rl5 = 2131232571;
    public static final int rl6 = 2131232572;
    public static final int rl7 = 2131232573;
    public static final int rl8 = 2131232574;
    public static final int rl9 = 2131232575;
    public static final int rla = 2131232576;
    public static final int rlb = 2131232577;
    public static final int rlc = 2131232578;
    public static final int rld = 2131232579;
    public static final int rle = 2131232580;
    public static final int rlf = 2131232581;
    public static final int rlg = 2131232582;
    public static final int rlh = 2131232583;
    public static final int rli = 2131232584;
    public static final int rlj = 2131232585;
    public static final int rlk = 2131232586;
    public static final int rll = 2131232587;
    public static final int rlm = 2131232588;
    /**
     * One above rlm although no field is named rln.
     */
    public static final int rlo = 2131232589;
    public static final int rlp = 2131232590;
    public static final int rlq = 2131232591;
    public static final int rlr = 2131232592;
    public static final int rls = 2131232593;
    public static final int rlt = 2131232594;
    public static final int rlu = 2131232595;
    public static final int rlv = 2131232596;
    public static final int rlw = 2131232597;
    public static final int rlx = 2131232598;
    public static final int rly = 2131232599;
    public static final int rlz = 2131232600;
    /**
     * rm is 2131232601, one above rlz, with rm0 at the next value.
     */
    public static final int rm = 2131232601;
    public static final int rm0 = 2131232602;
    public static final int rm1 = 2131232603;
    public static final int rm2 = 2131232604;
    public static final int rm3 = 2131232605;
    public static final int rm4 = 2131232606;
    public static final int rm5 = 2131232607;
    public static final int rm6 = 2131232608;
    public static final int rm7 = 2131232609;
    public static final int rm8 = 2131232610;
    /**
     * rm9 and rmi are blank. The static block sets them to 2131232611 and 2131232620, each one
     * above the field listed before it.
     */
    public static final int rm9;
    public static final int rma = 2131232612;
    public static final int rmb = 2131232613;
    public static final int rmc = 2131232614;
    public static final int rmd = 2131232615;
    public static final int rme = 2131232616;
    public static final int rmf = 2131232617;
    public static final int rmg = 2131232618;
    public static final int rmh = 2131232619;
    public static final int rmi;
    public static final int rmj = 2131232621;
    public static final int rmk = 2131232622;
    public static final int rml = 2131232623;
    public static final int rmm = 2131232624;
    public static final int rmn = 2131232625;
    public static final int rmo = 2131232626;
    public static final int rmp = 2131232627;
    public static final int rmq = 2131232628;
    public static final int rmr = 2131232629;
    public static final int rms = 2131232630;
    public static final int rmt = 2131232631;
    public static final int rmu = 2131232632;
    public static final int rmv = 2131232633;
    public static final int rmw = 2131232634;
    public static final int rmx = 2131232635;
    public static final int rmy = 2131232636;
    public static final int rmz = 2131232637;
    /**
     * rn0 is two above rmz (2131232637), so no field holds 2131232638.
     */
    public static final int rn0 = 2131232639;
    public static final int rn1 = 2131232640;
    public static final int rn2 = 2131232641;
    public static final int rn3 = 2131232642;
    public static final int rn4 = 2131232643;
    public static final int rn5 = 2131232644;
    public static final int rn6 = 2131232645;
    public static final int rn7 = 2131232646;
    public static final int rn8 = 2131232647;
    public static final int rn9 = 2131232648;
    public static final int rna = 2131232649;
    public static final int rnb = 2131232650;
    public static final int rnc = 2131232651;
    public static final int rnd = 2131232652;
    public static final int rne = 2131232653;
    public static final int rnf = 2131232654;
    public static final int rng = 2131232655;
    public static final int rnh = 2131232656;
    public static final int rni = 2131232657;
    public static final int rnj = 2131232658;
    public static final int rnk = 2131232659;
    public static final int rnl = 2131232660;
    public static final int rnm = 2131232661;
    public static final int rnn = 2131232662;
    public static final int rno = 2131232663;
    public static final int rnp = 2131232664;
    public static final int rnq = 2131232665;
    public static final int rnr = 2131232666;
    public static final int rns = 2131232667;
    public static final int rnt = 2131232668;
    public static final int rnu = 2131232669;
    public static final int rnv = 2131232670;
    public static final int rnw = 2131232671;
    public static final int rnx = 2131232672;
    public static final int rny = 2131232673;
    public static final int rnz = 2131232674;
    /**
     * ro0 is two above rnz (2131232674), so no field holds 2131232675.
     */
    public static final int ro0 = 2131232676;
    public static final int ro1 = 2131232677;
    public static final int ro2 = 2131232678;
    public static final int ro3 = 2131232679;
    public static final int ro4 = 2131232680;
    public static final int ro5 = 2131232681;
    public static final int ro6 = 2131232682;
    public static final int ro7 = 2131232683;
    public static final int ro8 = 2131232684;
    public static final int ro9 = 2131232685;
    public static final int roa = 2131232686;
    public static final int rob = 2131232687;
    public static final int roc = 2131232688;
    public static final int rod = 2131232689;
    public static final int roe = 2131232690;
    public static final int rof = 2131232691;
    public static final int rog = 2131232692;
    public static final int roh = 2131232693;
    public static final int roi = 2131232694;
    public static final int roj = 2131232695;
    public static final int rok = 2131232696;
    public static final int rol = 2131232697;
    public static final int rom = 2131232698;
    public static final int ron = 2131232699;
    public static final int roo = 2131232700;
    public static final int rop = 2131232701;
    public static final int roq = 2131232702;
    public static final int ror = 2131232703;
    public static final int ros = 2131232704;
    public static final int rot = 2131232705;
    public static final int rou = 2131232706;
    public static final int rov = 2131232707;
    public static final int row = 2131232708;
    public static final int rox = 2131232709;
    public static final int roy = 2131232710;
    public static final int roz = 2131232711;
    /**
     * rp0 is two above roz (2131232711), so no field holds 2131232712.
     */
    public static final int rp0 = 2131232713;
    public static final int rp1 = 2131232714;
    public static final int rp2 = 2131232715;
    public static final int rp3 = 2131232716;
    public static final int rp4 = 2131232717;
    public static final int rp5 = 2131232718;
    public static final int rp6 = 2131232719;
    public static final int rp7 = 2131232720;
    public static final int rp8 = 2131232721;
    public static final int rp9 = 2131232722;
    public static final int rpa = 2131232723;
    public static final int rpb = 2131232724;
    public static final int rpc = 2131232725;
    public static final int rpd = 2131232726;
    public static final int rpe = 2131232727;
    public static final int rpf = 2131232728;
    public static final int rpg = 2131232729;
    public static final int rph = 2131232730;
    public static final int rpi = 2131232731;
    public static final int rpj = 2131232732;
    public static final int rpk = 2131232733;
    public static final int rpl = 2131232734;
    public static final int rpm = 2131232735;
    public static final int rpn = 2131232736;
    public static final int rpo = 2131232737;
    public static final int rpp = 2131232738;
    public static final int rpq = 2131232739;
    public static final int rpr = 2131232740;
    public static final int rps = 2131232741;
    public static final int rpt = 2131232742;
    public static final int rpu = 2131232743;
    public static final int rpv = 2131232744;
    public static final int rpw = 2131232745;
    public static final int rpx = 2131232746;
    public static final int rpy = 2131232747;
    public static final int rpz = 2131232748;
    /**
     * rq0 is two above rpz (2131232748), so no field holds 2131232749.
     */
    public static final int rq0 = 2131232750;
    public static final int rq1 = 2131232751;
    public static final int rq2 = 2131232752;
    public static final int rq3 = 2131232753;
    public static final int rq4 = 2131232754;
    public static final int rq5 = 2131232755;
    public static final int rq6 = 2131232756;
    public static final int rq7 = 2131232757;
    public static final int rq8 = 2131232758;
    public static final int rq9 = 2131232759;
    public static final int rqa = 2131232760;
    public static final int rqb = 2131232761;
    public static final int rqc = 2131232762;
    public static final int rqd = 2131232763;
    public static final int rqe = 2131232764;
    public static final int rqf = 2131232765;
    public static final int rqg = 2131232766;
    public static final int rqh = 2131232767;
    public static final int rqi = 2131232768;
    public static final int rqj = 2131232769;
    public static final int rqk = 2131232770;
    public static final int rql = 2131232771;
    public static final int rqm = 2131232772;
    public static final int rqn = 2131232773;
    public static final int rqo = 2131232774;
    public static final int rqp = 2131232775;
    public static final int rqq = 2131232776;
    public static final int rqr = 2131232777;
    public static final int rqs = 2131232778;
    public static final int rqt = 2131232779;
    public static final int rqu = 2131232780;
    public static final int rqv = 2131232781;
    public static final int rqw = 2131232782;
    public static final int rqx = 2131232783;
    public static final int rqy = 2131232784;
    public static final int rqz = 2131232785;
    /**
     * rr0 is two above rqz (2131232785), so no field holds 2131232786.
     */
    public static final int rr0 = 2131232787;
    public static final int rr1 = 2131232788;
    public static final int rr2 = 2131232789;
    public static final int rr3 = 2131232790;
    public static final int rr4 = 2131232791;
    public static final int rr5 = 2131232792;
    public static final int rr6 = 2131232793;
    public static final int rr7 = 2131232794;
    public static final int rr8 = 2131232795;
    public static final int rr9 = 2131232796;
    public static final int rra = 2131232797;
    public static final int rrb = 2131232798;
    public static final int rrc = 2131232799;
    public static final int rrd = 2131232800;
    public static final int rre = 2131232801;
    public static final int rrf = 2131232802;
    public static final int rrg = 2131232803;
    public static final int rrh = 2131232804;
    public static final int rri = 2131232805;
    public static final int rrj = 2131232806;
    public static final int rrk = 2131232807;
    public static final int rrl = 2131232808;
    public static final int rrm = 2131232809;
    public static final int rrn = 2131232810;
    public static final int rro = 2131232811;
    public static final int rrp = 2131232812;
    public static final int rrq = 2131232813;
    public static final int rrr = 2131232814;
    public static final int rrs = 2131232815;
    public static final int rrt = 2131232816;
    public static final int rru = 2131232817;
    public static final int rrv = 2131232818;
    public static final int rrw = 2131232819;
    public static final int rrx = 2131232820;
    public static final int rry = 2131232821;
    public static final int rrz = 2131232822;
    /**
     * rs0 is two above rrz (2131232822), so no field holds 2131232823.
     */
    public static final int rs0 = 2131232824;
    public static final int rs1 = 2131232825;
    public static final int rs2 = 2131232826;
    public static final int rs3 = 2131232827;
    /**
     * Blank. The static block sets it to 2131232828, between rs3 (2131232827) and rs5
     * (2131232829).
     */
    public static final int rs4;
    public static final int rs5 = 2131232829;
    public static final int rs6 = 2131232830;
    public static final int rs7 = 2131232831;
    /**
     * One above rs7 although no field is named rs8.
     */
    public static final int rs9 = 2131232832;
    public static final int rsa = 2131232833;
    public static final int rsb = 2131232834;
    public static final int rsc = 2131232835;
    public static final int rsd = 2131232836;
    public static final int rse = 2131232837;
    public static final int rsf = 2131232838;
    public static final int rsg = 2131232839;
    /**
     * rsh and rsr are blank. The static block sets them to 2131232840 and 2131232850, each one
     * above the field listed before it.
     */
    public static final int rsh;
    public static final int rsi = 2131232841;
    public static final int rsj = 2131232842;
    public static final int rsk = 2131232843;
    public static final int rsl = 2131232844;
    public static final int rsm = 2131232845;
    public static final int rsn = 2131232846;
    public static final int rso = 2131232847;
    public static final int rsp = 2131232848;
    public static final int rsq = 2131232849;
    public static final int rsr;
    public static final int rss = 2131232851;
    public static final int rst = 2131232852;
    public static final int rsu = 2131232853;
    public static final int rsv = 2131232854;
    /**
     * One above rsv although no field is named rsw.
     */
    public static final int rsx = 2131232855;
    public static final int rsy = 2131232856;
    public static final int rsz = 2131232857;
    /**
     * rt is 2131232858, one above rsz, with rt0 at the next value.
     */
    public static final int rt = 2131232858;
    public static final int rt0 = 2131232859;
    public static final int rt1 = 2131232860;
    public static final int rt2 = 2131232861;
    public static final int rt3 = 2131232862;
    public static final int rt4 = 2131232863;
    public static final int rt5 = 2131232864;
    public static final int rt6 = 2131232865;
    public static final int rt7 = 2131232866;
    public static final int rt8 = 2131232867;
    /**
     * One above rt8 although no field is named rt9. rtd then follows rtb by one without an rtc.
     */
    public static final int rta = 2131232868;
    public static final int rtb = 2131232869;
    public static final int rtd = 2131232870;
    public static final int rte = 2131232871;
    public static final int rtf = 2131232872;
    public static final int rtg = 2131232873;
    public static final int rth = 2131232874;
    /**
     * Blank. The static block sets it to 2131232875, between rth (2131232874) and rtk
     * (2131232876).
     */
    public static final int rtj;
    public static final int rtk = 2131232876;
    public static final int rtl = 2131232877;
    public static final int rtm = 2131232878;
    public static final int rtn = 2131232879;
    public static final int rto = 2131232880;
    public static final int rtp = 2131232881;
    public static final int rtq = 2131232882;
    public static final int rtr = 2131232883;
    public static final int rts = 2131232884;
    public static final int rtt = 2131232885;
    public static final int rtu = 2131232886;
    public static final int rtv = 2131232887;
    public static final int rtw = 2131232888;
    public static final int rtx = 2131232889;
    public static final int rty = 2131232890;
    public static final int rtz = 2131232891;
    /**
     * ru0 is two above rtz (2131232891), so no field holds 2131232892.
     */
    public static final int ru0 = 2131232893;
    public static final int ru1 = 2131232894;
    public static final int ru2 = 2131232895;
    public static final int ru3 = 2131232896;
    public static final int ru4 = 2131232897;
    public static final int ru5 = 2131232898;
    public static final int ru6 = 2131232899;
    public static final int ru7 = 2131232900;
    public static final int ru8 = 2131232901;
    /**
     * One above ru8 although no field is named ru9.
     */
    public static final int rua = 2131232902;
    public static final int rub = 2131232903;
    public static final int ruc = 2131232904;
    public static final int rud = 2131232905;
    public static final int rue = 2131232906;
    public static final int ruf = 2131232907;
    public static final int rug = 2131232908;
    public static final int ruh = 2131232909;
    public static final int rui = 2131232910;
    public static final int ruj = 2131232911;
    public static final int ruk = 2131232912;
    public static final int rul = 2131232913;
    public static final int rum = 2131232914;
    public static final int run = 2131232915;
    public static final int ruo = 2131232916;
    public static final int rup = 2131232917;
    public static final int ruq = 2131232918;
    public static final int rur = 2131232919;
    public static final int rus = 2131232920;
    public static final int rut = 2131232921;
    public static final int ruu = 2131232922;
    public static final int ruv = 2131232923;
    public static final int ruw = 2131232924;
    public static final int rux = 2131232925;
    public static final int ruy = 2131232926;
    public static final int ruz = 2131232927;
    /**
     * rv0 is two above ruz (2131232927), so no field holds 2131232928.
     */
    public static final int rv0 = 2131232929;
    public static final int rv1 = 2131232930;
    public static final int rv2 = 2131232931;
    public static final int rv3 = 2131232932;
    public static final int rv4 = 2131232933;
    public static final int rv5 = 2131232934;
    public static final int rv6 = 2131232935;
    public static final int rv7 = 2131232936;
    public static final int rv8 = 2131232937;
    public static final int rv9 = 2131232938;
    public static final int rva = 2131232939;
    public static final int rvb = 2131232940;
    public static final int rvc = 2131232941;
    public static final int rvd = 2131232942;
    public static final int rve = 2131232943;
    public static final int rvf = 2131232944;
    public static final int rvg = 2131232945;
    public static final int rvh = 2131232946;
    public static final int rvi = 2131232947;
    public static final int rvj = 2131232948;
    public static final int rvk = 2131232949;
    public static final int rvl = 2131232950;
    public static final int rvm = 2131232951;
    public static final int rvn = 2131232952;
    public static final int rvo = 2131232953;
    public static final int rvp = 2131232954;
    public static final int rvq = 2131232955;
    public static final int rvr = 2131232956;
    public static final int rvs = 2131232957;
    public static final int rvt = 2131232958;
    public static final int rvu = 2131232959;
    public static final int rvv = 2131232960;
    public static final int rvw = 2131232961;
    public static final int rvx = 2131232962;
    public static final int rvy = 2131232963;
    public static final int rvz = 2131232964;
    /**
     * rw is 2131232965, one above rvz, with rw0 at the next value.
     */
    public static final int rw = 2131232965;
    public static final int rw0 = 2131232966;
    public static final int rw1 = 2131232967;
    public static final int rw2 = 2131232968;
    public static final int rw3 = 2131232969;
    public static final int rw4 = 2131232970;
    public static final int rw5 = 2131232971;
    public static final int rw6 = 2131232972;
    public static final int rw7 = 2131232973;
    public static final int rw8 = 2131232974;
    public static final int rw9 = 2131232975;
    public static final int rwa = 2131232976;
    public static final int rwb = 2131232977;
    public static final int rwc = 2131232978;
    public static final int rwd = 2131232979;
    /**
     * rwe, rwm, rwo, rwp and rwt are blank. The static block sets them to 2131232980, 2131232988,
     * 2131232990, 2131232991 and 2131232995.
     */
    public static final int rwe;
    public static final int rwf = 2131232981;
    public static final int rwg = 2131232982;
    public static final int rwh = 2131232983;
    public static final int rwi = 2131232984;
    public static final int rwj = 2131232985;
    public static final int rwk = 2131232986;
    public static final int rwl = 2131232987;
    public static final int rwm;
    public static final int rwn = 2131232989;
    public static final int rwo;
    public static final int rwp;
    public static final int rwq = 2131232992;
    public static final int rwr = 2131232993;
    public static final int rws = 2131232994;
    public static final int rwt;
    public static final int rwu = 2131232996;
    public static final int rwv = 2131232997;
    public static final int rww = 2131232998;
    public static final int rwx = 2131232999;
    public static final int rwy = 2131233000;
    public static final int rwz = 2131233001;
    /**
     * rx is 2131233002, one above rwz, with rx0 at the next value.
     */
    public static final int rx = 2131233002;
    public static final int rx0 = 2131233003;
    public static final int rx1 = 2131233004;
    public static final int rx2 = 2131233005;
    public static final int rx3 = 2131233006;
    public static final int rx4 = 2131233007;
    public static final int rx5 = 2131233008;
    public static final int rx6 = 2131233009;
    public static final int rx7 = 2131233010;
    public static final int rx8 = 2131233011;
    public static final int rx9 = 2131233012;
    public static final int rxa = 2131233013;
    public static final int rxb = 2131233014;
    public static final int rxc = 2131233015;
    public static final int rxd = 2131233016;
    public static final int rxe = 2131233017;
    public static final int rxf = 2131233018;
    public static final int rxg = 2131233019;
    public static final int rxh = 2131233020;
    public static final int rxi = 2131233021;
    public static final int rxj = 2131233022;
    public static final int rxk = 2131233023;
    public static final int rxl = 2131233024;
    public static final int rxm = 2131233025;
    public static final int rxn = 2131233026;
    public static final int rxo = 2131233027;
    public static final int rxp = 2131233028;
    public static final int rxq = 2131233029;
    public static final int rxr = 2131233030;
    public static final int rxs = 2131233031;
    public static final int rxt = 2131233032;
    public static final int rxu = 2131233033;
    public static final int rxv = 2131233034;
    public static final int rxw = 2131233035;
    public static final int rxx = 2131233036;
    public static final int rxy = 2131233037;
    public static final int rxz = 2131233038;
    /**
     * ry0 is two above rxz (2131233038), so no field holds 2131233039.
     */
    public static final int ry0 = 2131233040;
    public static final int ry1 = 2131233041;
    public static final int ry2 = 2131233042;
    public static final int ry3 = 2131233043;
    public static final int ry4 = 2131233044;
    public static final int ry5 = 2131233045;
    /**
     * ry6, rya, ryl, ryo, ryr and ryt are blank. The static block sets them to 2131233046,
     * 2131233050, 2131233060, 2131233063, 2131233066 and 2131233068, each one above the field
     * listed before it.
     */
    public static final int ry6;
    public static final int ry7 = 2131233047;
    public static final int ry8 = 2131233048;
    public static final int ry9 = 2131233049;
    public static final int rya;
    /**
     * One above rya although no field is named ryb.
     */
    public static final int ryc = 2131233051;
    public static final int ryd = 2131233052;
    public static final int rye = 2131233053;
    public static final int ryf = 2131233054;
    public static final int ryg = 2131233055;
    public static final int ryh = 2131233056;
    public static final int ryi = 2131233057;
    public static final int ryj = 2131233058;
    public static final int ryk = 2131233059;
    public static final int ryl;
    public static final int rym = 2131233061;
    public static final int ryn = 2131233062;
    public static final int ryo;
    public static final int ryp = 2131233064;
    public static final int ryq = 2131233065;
    public static final int ryr;
    public static final int rys = 2131233067;
    public static final int ryt;
    public static final int ryu = 2131233069;
    public static final int ryv = 2131233070;
    public static final int ryw = 2131233071;
    public static final int ryx = 2131233072;
    public static final int ryy = 2131233073;
    public static final int ryz = 2131233074;
    /**
     * rz0 is two above ryz (2131233074), so no field holds 2131233075.
     */
    public static final int rz0 = 2131233076;
    public static final int rz1 = 2131233077;
    public static final int rz2 = 2131233078;
    public static final int rz3 = 2131233079;
    public static final int rz4 = 2131233080;
    public static final int rz5 = 2131233081;
    public static final int rz6 = 2131233082;
    public static final int rz7 = 2131233083;
    public static final int rz8 = 2131233084;
    public static final int rz9 = 2131233085;
    public static final int rza = 2131233086;
    public static final int rzb = 2131233087;
    public static final int rzc = 2131233088;
    public static final int rzd = 2131233089;
    public static final int rze = 2131233090;
    public static final int rzf = 2131233091;
    public static final int rzg = 2131233092;
    public static final int rzh = 2131233093;
    public static final int rzi = 2131233094;
    public static final int rzj = 2131233095;
    public static final int rzk = 2131233096;
    public static final int rzl = 2131233097;
    public static final int rzm = 2131233098;
    public static final int rzn = 2131233099;
    public static final int rzo = 2131233100;
    public static final int rzp = 2131233101;
    public static final int rzq = 2131233102;
    public static final int rzr = 2131233103;
    public static final int rzs = 2131233104;
    public static final int rzt = 2131233105;
    public static final int rzu = 2131233106;
    public static final int rzv = 2131233107;
    public static final int rzw = 2131233108;
    public static final int rzx = 2131233109;
    public static final int rzy = 2131233110;
    public static final int rzz = 2131233111;
    /**
     * s0 is two above rzz (2131233111), so no field holds 2131233112.
     */
    public static final int s0 = 2131233113;
    public static final int s1 = 2131233114;
    public static final int s2 = 2131233115;
    public static final int s3 = 2131233116;
    public static final int s4 = 2131233117;
    public static final int s5 = 2131233118;
    public static final int s6 = 2131233119;
    public static final int s7 = 2131233120;
    public static final int s8 = 2131233121;
    public static final int s9 = 2131233122;
    /**
     * One above s9 although no field is named sa.
     */
    public static final int sb = 2131233123;
    public static final int sc = 2131233124;
    /**
     * scan_light extends sc and takes 2131233125, between sc (2131233124) and sd (2131233126).
     */
    public static final int scan_light = 2131233125;
    public static final int sd = 2131233126;
    public static final int se = 2131233127;
    /**
     * Two above se (2131233127), so no field holds 2131233128. selector_score then skips
     * 2131233130.
     */
    public static final int selector_emoji_and_input2 = 2131233129;
    public static final int selector_score = 2131233131;
    public static final int selector_white = 2131233132;
    public static final int sf = 2131233133;
    public static final int sg = 2131233134;
    public static final int sh = 2131233135;
    /**
     * Two above sh (2131233135), so no field holds 2131233136.
     */
    public static final int si = 2131233137;
    public static final int sj = 2131233138;
    public static final int sk = 2131233139;
    /**
     * One above sk although no field is named sl.
     */
    public static final int sm = 2131233140;
    /**
     * sn and su are blank. The static block sets them to 2131233141 and 2131233148, between their
     * literal neighbours.
     */
    public static final int sn;
    public static final int so = 2131233142;
    public static final int sp = 2131233143;
    public static final int sq = 2131233144;
    public static final int sr = 2131233145;
    public static final int ss = 2131233146;
    public static final int st = 2131233147;
    public static final int su;
    public static final int sv = 2131233149;
    public static final int sw = 2131233150;
    public static final int sx = 2131233151;
    public static final int sy = 2131233152;
    public static final int sz = 2131233153;
    /**
     * t0 is two above sz (2131233153), so no field holds 2131233154.
     */
    public static final int t0 = 2131233155;
    public static final int t1 = 2131233156;
    public static final int t2 = 2131233157;
    public static final int t3 = 2131233158;
    public static final int t4 = 2131233159;
    public static final int t5 = 2131233160;
    public static final int t6 = 2131233161;
    public static final int t7 = 2131233162;
    public static final int t8 = 2131233163;
    public static final int t9 = 2131233164;
    public static final int ta = 2131233165;
    public static final int tb = 2131233166;
    public static final int tc = 2131233167;
    public static final int td = 2131233168;
    public static final int te = 2131233169;
    /**
     * The two test_ names extend te and take 2131233170 and 2131233171, before tf (2131233172).
     */
    public static final int test_custom_background = 2131233170;
    public static final int test_level_drawable = 2131233171;
    public static final int tf = 2131233172;
    public static final int tg = 2131233173;
    public static final int th = 2131233174;
    public static final int ti = 2131233175;
    public static final int tj = 2131233176;
    public static final int tk = 2131233177;
    public static final int tl = 2131233178;
    public static final int tn = 2131233179;
    public static final int to = 2131233180;
    /**
     * toast_frame and the two tooltip_ names extend to and take 2131233181 to 2131233183, before
     * tp (2131233184).
     */
    public static final int toast_frame = 2131233181;
    public static final int tooltip_frame_dark = 2131233182;
    public static final int tooltip_frame_light = 2131233183;
    public static final int tp = 2131233184;
    public static final int tq = 2131233185;
    public static final int tr = 2131233186;
    public static final int ts = 2131233187;
    public static final int tt = 2131233188;
    public static final int tu = 2131233189;
    public static final int tv = 2131233190;
    public static final int tw = 2131233191;
    public static final int tx = 2131233192;
    public static final int ty = 2131233193;
    public static final int tz = 2131233194;
    /**
     * The ucrop_ run starts 15 above tz (2131233194), so no field holds 2131233195 to 2131233208.
     * The run then steps by one up to 2131233220.
     */
    public static final int ucrop_ic_angle = 2131233209;
    public static final int ucrop_ic_crop = 2131233210;
    public static final int ucrop_ic_cross = 2131233211;
    public static final int ucrop_ic_done = 2131233212;
    public static final int ucrop_ic_next = 2131233213;
    public static final int ucrop_ic_reset = 2131233214;
    public static final int ucrop_ic_rotate = 2131233215;
    public static final int ucrop_ic_scale = 2131233216;
    public static final int ucrop_shadow_upside = 2131233217;
    public static final int ucrop_vector_ic_crop = 2131233218;
    public static final int ucrop_vector_loader = 2131233219;
    public static final int ucrop_vector_loader_animated = 2131233220;
    /**
     * 59 above ucrop_vector_loader_animated (2131233220), so no field holds the 58 values
     * 2131233221 to 2131233278.
     */
    public static final int w0 = 2131233279;
    /**
     * w1, w2 and w9 are blank. The static block sets them to 2131233280, 2131233281 and
     * 2131233288: the first two are one and two above w0, and w9 falls between w8 (2131233287) and
     * wa (2131233289).
     */
    public static final int w1;
    public static final int w2;
    public static final int w3 = 2131233282;
    public static final int w4 = 2131233283;
    public static final int w5 = 2131233284;
    public static final int w6 = 2131233285;
    public static final int w7 = 2131233286;
    public static final int w8 = 2131233287;
    public static final int w9;
    public static final int wa = 2131233289;
    public static final int wb = 2131233290;
    public static final int wc = 2131233291;
    public static final int wd = 2131233292;
    public static final int we = 2131233293;
    public static final int wf = 2131233294;
    public static final int wg = 2131233295;
    public static final int wh = 2131233296;
    public static final int wi = 2131233297;
    public static final int wj = 2131233298;
    public static final int wk = 2131233299;
    public static final int wl = 2131233300;
    public static final int wm = 2131233301;
    public static final int wn = 2131233302;
    public static final int wo = 2131233303;
    public static final int wp = 2131233304;
    public static final int wq = 2131233305;
    public static final int wr = 2131233306;
    public static final int ws = 2131233307;
    public static final int wt = 2131233308;
    public static final int wu = 2131233309;
    public static final int wv = 2131233310;
    public static final int ww = 2131233311;
    public static final int wx = 2131233312;
    public static final int wy = 2131233313;
    public static final int wz = 2131233314;
    /**
     * x0 is two above wz (2131233314), so no field holds 2131233315.
     */
    public static final int x0 = 2131233316;
    public static final int x1 = 2131233317;
    public static final int x2 = 2131233318;
    public static final int x3 = 2131233319;
    public static final int x4 = 2131233320;
    public static final int x5 = 2131233321;
    public static final int x6 = 2131233322;
    public static final int x7 = 2131233323;
    public static final int x8 = 2131233324;
    public static final int x9 = 2131233325;
    public static final int xa = 2131233326;
    public static final int xb = 2131233327;
    public static final int xc = 2131233328;
    public static final int xd = 2131233329;
    /**
     * xe and xq are blank. The static block sets them to 2131233330 and 2131233341, between their
     * literal neighbours.
     */
    public static final int xe;
    public static final int xf = 2131233331;
    public static final int xg = 2131233332;
    public static final int xh = 2131233333;
    public static final int xi = 2131233334;
    public static final int xj = 2131233335;
    public static final int xk = 2131233336;
    public static final int xl = 2131233337;
    public static final int xm = 2131233338;
    public static final int xo = 2131233339;
    public static final int xp = 2131233340;
    public static final int xq;
    public static final int xs = 2131233342;
    public static final int xt = 2131233343;
    /**
     * Three above xt (2131233343), so no field holds 2131233344 or 2131233345, and no fields are
     * named xu or xv.
     */
    public static final int xw = 2131233346;
    public static final int xx = 2131233347;
    public static final int xy = 2131233348;
    public static final int xz = 2131233349;
    /**
     * y is 2131233350, one above xz, with y0 at the next value.
     */
    public static final int y = 2131233350;
    public static final int y0 = 2131233351;
    public static final int y1 = 2131233352;
    public static final int y2 = 2131233353;
    public static final int y3 = 2131233354;
    public static final int y4 = 2131233355;
    public static final int y5 = 2131233356;
    public static final int y6 = 2131233357;
    public static final int y7 = 2131233358;
    public static final int y8 = 2131233359;
    public static final int y9 = 2131233360;
    public static final int ya = 2131233361;
    /**
     * One above ya although no field is named yb.
     */
    public static final int yc = 2131233362;
    public static final int yd = 2131233363;
    public static final int ye = 2131233364;
    public static final int yf = 2131233365;
    public static final int yg = 2131233366;
    public static final int yh = 2131233367;
    public static final int yi = 2131233368;
    public static final int yj = 2131233369;
    public static final int yk = 2131233370;
    public static final int yl = 2131233371;
    public static final int ym = 2131233372;
    public static final int yn = 2131233373;
    public static final int yo = 2131233374;
    public static final int yp = 2131233375;
    public static final int yq = 2131233376;
    public static final int yr = 2131233377;
    public static final int ys = 2131233378;
    public static final int yt = 2131233379;
    public static final int yu = 2131233380;
    public static final int yv = 2131233381;
    public static final int yw = 2131233382;
    public static final int yx = 2131233383;
    public static final int yy = 2131233384;
    public static final int yz = 2131233385;
    /**
     * Ends the literal sequence at 2131233386, one above yz.
     */
    public static final int z = 2131233386;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // Each assignment here sets a blank final declared above, in the same order as the
        // declarations. Java requires every blank static final to be assigned exactly once during
        // static initialization, so deleting a line here or assigning a field a second time fails
        // compilation.
        ar = 2131230833;
        bl = 2131230873;
        cu = 2131230930;
        cv = 2131230931;
        dj = 2131230970;
        drawableIndexView = 2131230978;
        drawableIndexViewBackground = 2131230979;
        e3 = 2131230992;
        // m3g through mzi are set here in the same order they are declared, and each value fits
        // the gap its declaration left in the m run.
        m3g = 2131231310;
        m3z = 2131231317;
        mgf = 2131231356;
        mgx = 2131231374;
        mq1 = 2131231424;
        mq2 = 2131231425;
        mz2 = 2131231544;
        mz9 = 2131231548;
        mzb = 2131231550;
        mzc = 2131231551;
        mzi = 2131231555;
        n3 = 2131231577;
        ng = 2131231590;
        pk = 2131231678;
        // r00 through r3x come next, each receiving the value one above the field declared before
        // it.
        r00 = 2131231796;
        r15 = 2131231838;
        r17 = 2131231840;
        r1d = 2131231846;
        r1n = 2131231856;
        r1y = 2131231867;
        // The only three consecutive blank values in the r3 run, 2131231907 to 2131231909, so r33
        // resumes the literals at 2131231910.
        r30 = 2131231907;
        r31 = 2131231908;
        r32 = 2131231909;
        r39 = 2131231916;
        r3b = 2131231918;
        r3c = 2131231919;
        r3f = 2131231922;
        r3i = 2131231925;
        r3x = 2131231940;
        r6n = 2131232041;
        r75 = 2131232060;
        r7s = 2131232082;
        r7y = 2131232088;
        // The nine r8 assignments from r81 to r8x all land between r80 (2131232091) and r8z
        // (2131232126).
        r81 = 2131232092;
        r82 = 2131232093;
        r88 = 2131232099;
        r89 = 2131232100;
        r8b = 2131232102;
        r8c = 2131232103;
        r8f = 2131232106;
        r8i = 2131232109;
        r8x = 2131232124;
        r91 = 2131232129;
        r99 = 2131232137;
        r9f = 2131232143;
        r9x = 2131232161;
        ra9 = 2131232174;
        rai = 2131232183;
        // The twelve rc assignments, from rc3 to rcz, span 2131232240 to 2131232272.
        rc3 = 2131232240;
        rc5 = 2131232242;
        rc7 = 2131232244;
        rcd = 2131232250;
        rcg = 2131232253;
        rch = 2131232254;
        rcj = 2131232256;
        rck = 2131232257;
        rcq = 2131232263;
        rcs = 2131232265;
        rcy = 2131232271;
        rcz = 2131232272;
        rdg = 2131232289;
        rdn = 2131232296;
        rdq = 2131232299;
        rdu = 2131232303;
        rdv = 2131232304;
        rdz = 2131232308;
        // The eleven rf assignments, from rf0 to rfv, span 2131232346 to 2131232376.
        rf0 = 2131232346;
        rf4 = 2131232350;
        rf6 = 2131232352;
        rfa = 2131232356;
        rfl = 2131232366;
        rfo = 2131232369;
        rfp = 2131232370;
        rfr = 2131232372;
        rfs = 2131232373;
        rft = 2131232374;
        rfv = 2131232376;
        rig = 2131232472;
        rju = 2131232523;
        rjv = 2131232524;
        rjz = 2131232528;
        rk1 = 2131232531;
        rk2 = 2131232532;
        rk9 = 2131232539;
        rkc = 2131232542;
        rki = 2131232548;
        rm9 = 2131232611;
        rmi = 2131232620;
        // rs4, rsh and rsr fall in the rs run at 2131232828, 2131232840 and 2131232850.
        rs4 = 2131232828;
        rsh = 2131232840;
        rsr = 2131232850;
        rtj = 2131232875;
        rwe = 2131232980;
        rwm = 2131232988;
        rwo = 2131232990;
        rwp = 2131232991;
        rwt = 2131232995;
        // The six ry assignments, from ry6 to ryt, span 2131233046 to 2131233068.
        ry6 = 2131233046;
        rya = 2131233050;
        ryl = 2131233060;
        ryo = 2131233063;
        ryr = 2131233066;
        ryt = 2131233068;
        sn = 2131233141;
        su = 2131233148;
        // w1 and w2 receive the two values directly above w0 (2131233279).
        w1 = 2131233280;
        w2 = 2131233281;
        w9 = 2131233288;
        xe = 2131233330;
        // Last assignment, 2131233341, just below xs (2131233342).
        xq = 2131233341;
    }

    /**
     * Private and empty, so no other class can call new on this type; every member is static, so
     * an instance would carry nothing.
     */
    private ResourceIds() {}

    /**
     * Drawables the callers use that the sequence above lacks: each is the R field of its name, so
     * its value is whatever aapt gives and stands outside the rising sequence.
     */
    public static final int bg_account_card = R.drawable.bg_account_card;
    /**
     * Unlike the fields above, this value is not written in this class, so renaming or removing
     * the matching R.drawable entry fails compilation here.
     */
    public static final int bg_exchange_tab_selected = R.drawable.bg_exchange_tab_selected;
    /**
     * bg_level_other sorts before the numbered bg_level_v0 to bg_level_v8, because o has a lower
     * character code than v.
     */
    public static final int bg_level_other = R.drawable.bg_level_other;
    /**
     * bg_level_v0 to bg_level_v8 are nine separate fields, one per digit. Nothing here ties their
     * values to each other, since each copies its own R entry.
     */
    public static final int bg_level_v0 = R.drawable.bg_level_v0;
    public static final int bg_level_v1 = R.drawable.bg_level_v1;
    public static final int bg_level_v2 = R.drawable.bg_level_v2;
    public static final int bg_level_v3 = R.drawable.bg_level_v3;
    public static final int bg_level_v4 = R.drawable.bg_level_v4;
    public static final int bg_level_v5 = R.drawable.bg_level_v5;
    public static final int bg_level_v6 = R.drawable.bg_level_v6;
    public static final int bg_level_v7 = R.drawable.bg_level_v7;
    public static final int bg_level_v8 = R.drawable.bg_level_v8;
    /**
     * The normal and selected report-type backgrounds are separate entries. Swapping them changes
     * only which R value each name returns.
     */
    public static final int bg_report_type_normal = R.drawable.bg_report_type_normal;
    public static final int bg_report_type_selected = R.drawable.bg_report_type_selected;
    /**
     * The disabled and enabled send-code backgrounds come in one pair, listed in name order.
     */
    public static final int bg_send_code_disabled = R.drawable.bg_send_code_disabled;
    public static final int bg_send_code_enabled = R.drawable.bg_send_code_enabled;
    /**
     * bg_tab_collapsed, bg_tab_normal and bg_tab_selected sort in that order by name. Each holds
     * its own R entry.
     */
    public static final int bg_tab_collapsed = R.drawable.bg_tab_collapsed;
    public static final int bg_tab_normal = R.drawable.bg_tab_normal;
    public static final int bg_tab_selected = R.drawable.bg_tab_selected;
    /**
     * bg_wealth_progress_min sorts after bg_wealth_progress because it extends that name.
     */
    public static final int bg_wealth_progress = R.drawable.bg_wealth_progress;
    public static final int bg_wealth_progress_min = R.drawable.bg_wealth_progress_min;
    public static final int default_avatar = R.drawable.default_avatar;
    /**
     * disabledButtonBackground sorts after default_avatar because e has a lower character code
     * than i.
     */
    public static final int disabledButtonBackground = R.drawable.disabledButtonBackground;
    public static final int enabledButtonBackground = R.drawable.enabledButtonBackground;
    /**
     * The camel-case icMessage names come before ic_account, because capital M has a lower
     * character code than the underscore.
     */
    public static final int icMessageAt = R.drawable.icMessageAt;
    public static final int icMessageDefault = R.drawable.icMessageDefault;
    public static final int icMessageFollow = R.drawable.icMessageFollow;
    public static final int icMessageLike = R.drawable.icMessageLike;
    public static final int icMessageLikeReply = R.drawable.icMessageLikeReply;
    public static final int icMessageReply = R.drawable.icMessageReply;
    public static final int icMessageSystem = R.drawable.icMessageSystem;
    public static final int ic_account = R.drawable.ic_account;
    public static final int ic_empty_message = R.drawable.ic_empty_message;
    /**
     * The four ic_level_ names use the same colour suffixes (blue, dark_blue, gray, pink) as the
     * four progress_level_ names further down.
     */
    public static final int ic_level_blue = R.drawable.ic_level_blue;
    public static final int ic_level_dark_blue = R.drawable.ic_level_dark_blue;
    public static final int ic_level_gray = R.drawable.ic_level_gray;
    public static final int ic_level_pink = R.drawable.ic_level_pink;
    /**
     * The ic_privilege_ names carry numeric suffixes 1 and 3 to 6, with ic_privilege_other listed
     * last among them.
     */
    public static final int ic_privilege_1 = R.drawable.ic_privilege_1;
    public static final int ic_privilege_3 = R.drawable.ic_privilege_3;
    public static final int ic_privilege_4 = R.drawable.ic_privilege_4;
    public static final int ic_privilege_5 = R.drawable.ic_privilege_5;
    public static final int ic_privilege_6 = R.drawable.ic_privilege_6;
    public static final int ic_privilege_other = R.drawable.ic_privilege_other;
    /**
     * The ic_task_ names sort as strings, not numbers, so ic_task_12 comes before ic_task_1_4: the
     * digit 2 has a lower character code than the underscore.
     */
    public static final int ic_task_12 = R.drawable.ic_task_12;
    public static final int ic_task_13_15 = R.drawable.ic_task_13_15;
    public static final int ic_task_16_18 = R.drawable.ic_task_16_18;
    public static final int ic_task_1_4 = R.drawable.ic_task_1_4;
    public static final int ic_task_5_7 = R.drawable.ic_task_5_7;
    public static final int ic_task_8_11 = R.drawable.ic_task_8_11;
    public static final int ic_title_back = R.drawable.ic_title_back;
    /**
     * The ic_wealth_ names sort by the word after ic_wealth_, so buy_ names come first and status_
     * names last.
     */
    public static final int ic_wealth_buy_custom_gift = R.drawable.ic_wealth_buy_custom_gift;
    public static final int ic_wealth_buy_noble = R.drawable.ic_wealth_buy_noble;
    public static final int ic_wealth_noble_gift = R.drawable.ic_wealth_noble_gift;
    public static final int ic_wealth_recharge = R.drawable.ic_wealth_recharge;
    public static final int ic_wealth_send_custom_gift = R.drawable.ic_wealth_send_custom_gift;
    public static final int ic_wealth_send_gift = R.drawable.ic_wealth_send_gift;
    /**
     * ic_wealth_status_end sorts before ic_wealth_status_start because e has a lower character
     * code than s.
     */
    public static final int ic_wealth_status_end = R.drawable.ic_wealth_status_end;
    public static final int ic_wealth_status_start = R.drawable.ic_wealth_status_start;
    /**
     * Four progress_level_ names, one per colour suffix, in the same order as the ic_level_ names
     * above.
     */
    public static final int progress_level_blue = R.drawable.progress_level_blue;
    public static final int progress_level_dark_blue = R.drawable.progress_level_dark_blue;
    public static final int progress_level_gray = R.drawable.progress_level_gray;
    public static final int progress_level_pink = R.drawable.progress_level_pink;
    /**
     * The last field in the class. It sorts after every progress_level_ name because t comes after
     * p.
     */
    public static final int thumb_level_progress = R.drawable.thumb_level_progress;
}
