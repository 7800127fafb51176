/*
 * Holds integer resource IDs for the app's anim entries as plain int constants, one per name.
 * Every value is a literal rather than a reference to a generated R field. All of them share the
 * prefix 0x7f01, and the low 16 bits count up by one from 0x0000 to 0x005e in the alphabetical
 * order of the names. The table holds no state beyond these constants, and callers read the fields
 * directly.
 */
package res;

/**
 * Final with only a private constructor, so it can be neither extended nor instantiated; every use
 * goes through the static fields.
 */
public final class AnimRes {

	/**
	 * Declaring it keeps the compiler from adding a public default constructor.
	 */
	private AnimRes() {
	}
    /**
     * Each field is a compile-time constant, so javac copies the number into every class that
     * reads it; a changed value reaches callers only after they are recompiled as well.
     */
    public static final int abc_fade_in = 0x7f010000;
    /**
     * These numbers are right only while they equal the IDs the build assigns to the same names;
     * once they drift, a lookup with an out-of-date number can reach a different resource or none
     * at all.
     */
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * The abc_ entries end at 0x0b and the next name carries on at 0x0c, so the count follows the
     * sorted names whatever their prefix.
     */
    public static final int anim_dianzan = 0x7f01000c;
    public static final int anim_down_to_up = 0x7f01000d;
    public static final int anim_enter = 0x7f01000e;
    public static final int anim_exit = 0x7f01000f;
    public static final int anim_fade_in = 0x7f010010;
    public static final int anim_fade_out = 0x7f010011;
    public static final int anim_flipper_in = 0x7f010012;
    public static final int anim_flipper_out = 0x7f010013;
    public static final int anim_float_window_enter = 0x7f010014;
    public static final int anim_float_window_exit = 0x7f010015;
    public static final int anim_marquee_in = 0x7f010016;
    public static final int anim_marquee_out = 0x7f010017;
    public static final int anim_no = 0x7f010018;
    public static final int anim_popup_in = 0x7f010019;
    public static final int anim_popup_out = 0x7f01001a;
    public static final int anim_slide_in_right = 0x7f01001b;
    public static final int anim_slide_out_right = 0x7f01001c;
    public static final int anim_tab_scale = 0x7f01001d;
    public static final int anim_up_to_down = 0x7f01001e;
    /**
     * The twelve btn_ names fill 0x1f through 0x2a, between anim_up_to_down at 0x1e and
     * design_bottom_sheet_slide_in at 0x2b.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001f;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010020;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010021;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010022;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010023;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010024;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010025;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010026;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010027;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010028;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010029;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01002a;
    public static final int design_bottom_sheet_slide_in = 0x7f01002b;
    public static final int design_bottom_sheet_slide_out = 0x7f01002c;
    public static final int design_snackbar_in = 0x7f01002d;
    public static final int design_snackbar_out = 0x7f01002e;
    public static final int dialog_from_bottom_anim_in = 0x7f01002f;
    public static final int dialog_from_bottom_anim_out = 0x7f010030;
    public static final int dialog_scale_anim_in = 0x7f010031;
    public static final int dialog_scale_anim_out = 0x7f010032;
    public static final int enter_bottom_menu = 0x7f010033;
    public static final int exit_bottom_menu = 0x7f010034;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010035;
    public static final int info_dialog_enter = 0x7f010036;
    public static final int info_dialog_exit = 0x7f010037;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010038;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010039;
    /**
     * Names ending in interpolator share the 0x7f01 prefix with the rest, so nothing in a value
     * sets them apart from the other entries.
     */
    public static final int mtrl_card_lowers_interpolator = 0x7f01003a;
    public static final int pickerview_dialog_scale_in = 0x7f01003b;
    public static final int pickerview_dialog_scale_out = 0x7f01003c;
    public static final int pickerview_slide_in_bottom = 0x7f01003d;
    public static final int pickerview_slide_out_bottom = 0x7f01003e;
    public static final int pop_hide_center = 0x7f01003f;
    public static final int pop_hide_down = 0x7f010040;
    public static final int pop_hide_left = 0x7f010041;
    public static final int pop_hide_right = 0x7f010042;
    public static final int pop_hide_up = 0x7f010043;
    public static final int pop_show_center = 0x7f010044;
    public static final int pop_show_down = 0x7f010045;
    public static final int pop_show_left = 0x7f010046;
    public static final int pop_show_right = 0x7f010047;
    public static final int pop_show_up = 0x7f010048;
    public static final int ps_anim_album_dismiss = 0x7f010049;
    public static final int ps_anim_album_show = 0x7f01004a;
    public static final int ps_anim_alpha_enter = 0x7f01004b;
    public static final int ps_anim_alpha_exit = 0x7f01004c;
    /**
     * ps_anim_anticipate_interpolator and ps_anim_overshoot_interpolator sit among the ps_ names
     * purely by name order, at 0x4d and 0x57.
     */
    public static final int ps_anim_anticipate_interpolator = 0x7f01004d;
    public static final int ps_anim_down_out = 0x7f01004e;
    public static final int ps_anim_enter = 0x7f01004f;
    public static final int ps_anim_exit = 0x7f010050;
    public static final int ps_anim_fade_in = 0x7f010051;
    public static final int ps_anim_fade_out = 0x7f010052;
    public static final int ps_anim_fall_enter = 0x7f010053;
    public static final int ps_anim_layout_fall_enter = 0x7f010054;
    public static final int ps_anim_modal_in = 0x7f010055;
    public static final int ps_anim_modal_out = 0x7f010056;
    public static final int ps_anim_overshoot_interpolator = 0x7f010057;
    public static final int ps_anim_up_in = 0x7f010058;
    public static final int slide_in = 0x7f010059;
    public static final int slide_out = 0x7f01005a;
    public static final int ucrop_loader_circle_path = 0x7f01005b;
    public static final int ucrop_loader_circle_scale = 0x7f01005c;
    public static final int user_pop_win_content_fade_in = 0x7f01005d;
    /**
     * Last entry: 0x5e is 94, so counting from zero the run holds 95 names, one per field from
     * abc_fade_in down to here.
     */
    public static final int user_pop_win_content_fade_out = 0x7f01005e;
}
