/*
 * Holds a fixed table of named int ids, one public static final field per drawable name, for other
 * code to read by name. Most fields are constant expressions set where they are declared. Seven
 * are blank finals declared without a value and filled once by the static initializer near the end
 * of the class. Reading any of those seven triggers initialization of the class, while each
 * constant field is copied into the calling code at compile time. No value changes after
 * initialization, and the class cannot be instantiated or subclassed.
 */
package app.drawable;

/**
 * Fields are sorted by name, and their values rise strictly in that same order, so every value is
 * distinct. A new field needs a value not already listed. Placing it by name keeps a clash easy to
 * spot, because the sequence would then stop rising at that point.
 */
public final class DrawableIds {
  /**
   * Every value here shares the upper half 0x7F08 and differs only in the low 16 bits. For
   * example, 0x7F080013 is 2131230739 in decimal, which is below Integer.MAX_VALUE, so all of
   * these stay positive ints.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080013;
  public static final int abc_action_bar_item_background_material = 0x7F080014;
  public static final int abc_btn_borderless_material = 0x7F080015;
  public static final int abc_btn_check_material = 0x7F080016;
  public static final int abc_btn_check_material_anim = 0x7F080017;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080018;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080019;
  public static final int abc_btn_colored_material = 0x7F08001A;
  public static final int abc_btn_default_mtrl_shape = 0x7F08001B;
  public static final int abc_btn_radio_material = 0x7F08001C;
  public static final int abc_btn_radio_material_anim = 0x7F08001D;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08001E;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F08001F;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080020;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080021;
  public static final int abc_cab_background_internal_bg = 0x7F080022;
  public static final int abc_cab_background_top_material = 0x7F080023;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7F080024;
  public static final int abc_control_background_material = 0x7F080025;
  public static final int abc_dialog_material_background = 0x7F080026;
  public static final int abc_edit_text_material = 0x7F080027;
  public static final int abc_ic_ab_back_material = 0x7F080028;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080029;
  public static final int abc_ic_clear_material = 0x7F08002A;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08002B;
  public static final int abc_ic_go_search_api_material = 0x7F08002C;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F08002D;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08002E;
  public static final int abc_ic_menu_overflow_material = 0x7F08002F;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080030;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080031;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080032;
  public static final int abc_ic_search_api_material = 0x7F080033;
  public static final int abc_ic_voice_search_api_material = 0x7F080034;
  public static final int abc_item_background_holo_dark = 0x7F080035;
  public static final int abc_item_background_holo_light = 0x7F080036;
  public static final int abc_list_divider_material = 0x7F080037;
  public static final int abc_list_divider_mtrl_alpha = 0x7F080038;
  public static final int abc_list_focused_holo = 0x7F080039;
  public static final int abc_list_longpressed_holo = 0x7F08003A;
  public static final int abc_list_pressed_holo_dark = 0x7F08003B;
  public static final int abc_list_pressed_holo_light = 0x7F08003C;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7F08003D;
  public static final int abc_list_selector_background_transition_holo_light = 0x7F08003E;
  public static final int abc_list_selector_disabled_holo_dark = 0x7F08003F;
  public static final int abc_list_selector_disabled_holo_light = 0x7F080040;
  public static final int abc_list_selector_holo_dark = 0x7F080041;
  public static final int abc_list_selector_holo_light = 0x7F080042;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080043;
  public static final int abc_popup_background_mtrl_mult = 0x7F080044;
  public static final int abc_ratingbar_indicator_material = 0x7F080045;
  public static final int abc_ratingbar_material = 0x7F080046;
  public static final int abc_ratingbar_small_material = 0x7F080047;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080048;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080049;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08004A;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08004B;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7F08004C;
  public static final int abc_seekbar_thumb_material = 0x7F08004D;
  public static final int abc_seekbar_tick_mark_material = 0x7F08004E;
  public static final int abc_seekbar_track_material = 0x7F08004F;
  public static final int abc_spinner_mtrl_am_alpha = 0x7F080050;
  public static final int abc_spinner_textfield_background_material = 0x7F080051;
  /**
   * The value jumps from 0x7F080051 on the previous line to 0x7F080054 here, so no field of this
   * class holds 0x7F080052 or 0x7F080053. Other gaps further down, such as 0x7F080059 to
   * 0x7F08005B after abc_text_cursor_material, are left unfilled the same way.
   */
  public static final int abc_switch_thumb_material = 0x7F080054;
  public static final int abc_switch_track_mtrl_alpha = 0x7F080055;
  public static final int abc_tab_indicator_material = 0x7F080056;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7F080057;
  public static final int abc_text_cursor_material = 0x7F080058;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7F08005C;
  public static final int abc_textfield_default_mtrl_alpha = 0x7F08005D;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F08005E;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7F08005F;
  public static final int abc_textfield_search_material = 0x7F080060;
  public static final int abc_vector_test = 0x7F080061;
  public static final int avd_hide_password = 0x7F080075;
  public static final int avd_show_password = 0x7F080076;
  public static final int btn_checkbox_checked_mtrl = 0x7F0800A1;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F0800A2;
  public static final int btn_checkbox_unchecked_mtrl = 0x7F0800A3;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F0800A4;
  public static final int btn_radio_off_mtrl = 0x7F0800A6;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7F0800A7;
  public static final int btn_radio_on_mtrl = 0x7F0800A8;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7F0800A9;
  public static final int design_bottom_navigation_item_background = 0x7F0800E8;
  public static final int design_fab_background = 0x7F0800E9;
  public static final int design_ic_visibility = 0x7F0800EA;
  public static final int design_ic_visibility_off = 0x7F0800EB;
  public static final int design_password_eye = 0x7F0800EC;
  public static final int design_snackbar_background = 0x7F0800ED;
  public static final int ic_arrow_drop_down_white_24dp = 0x7F0801A5;
  /**
   * Declared without an initializer, so this is a blank final and not a constant variable, and
   * Java requires the static block below to assign it exactly once. Unlike the fields around it,
   * it cannot serve as a switch case label or annotation value. Callers read the live field, so
   * changing its value needs only this class recompiled, whereas changing a constant field needs
   * every class that uses it recompiled too.
   */
  public static final int ic_camera;
  public static final int ic_check_white_18dp;
  public static final int ic_cross = 0x7F0801AB;
  public static final int ic_empty_dracula = 0x7F0801AC;
  public static final int ic_empty_zhihu = 0x7F0801AD;
  /**
   * Like ic_camera, these three get their values in the static block: 0x7F0801AF to 0x7F0801B1.
   * That range fits between ic_empty_zhihu at 0x7F0801AD and ic_gif at 0x7F0801B2, which leaves
   * 0x7F0801AE unused by this class.
   */
  public static final int ic_flash_auto;
  public static final int ic_flash_off;
  public static final int ic_flash_on;
  public static final int ic_gif = 0x7F0801B2;
  public static final int ic_mtrl_checked_circle = 0x7F0801B8;
  public static final int ic_mtrl_chip_checked_black = 0x7F0801B9;
  public static final int ic_mtrl_chip_checked_circle = 0x7F0801BA;
  public static final int ic_mtrl_chip_close_circle = 0x7F0801BB;
  public static final int ic_photo = 0x7F0801BC;
  public static final int ic_photo_camera_white_24dp = 0x7F0801BD;
  public static final int ic_play_circle_outline_white_48dp = 0x7F0801BE;
  /**
   * These are the last two blank finals. Their values, 0x7F0801BF and 0x7F0801C0, follow
   * ic_play_circle_outline_white_48dp at 0x7F0801BE, so the rising order holds even though the
   * numbers are written in the static block rather than here.
   */
  public static final int ic_preview_radio_off;
  public static final int ic_preview_radio_on;
  public static final int material_ic_calendar_black_24dp = 0x7F08025E;
  public static final int material_ic_clear_black_24dp = 0x7F08025F;
  public static final int material_ic_edit_black_24dp = 0x7F080260;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F080261;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F080264;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7F080265;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7F080266;
  public static final int mtrl_dialog_background = 0x7F0802E5;
  public static final int mtrl_dropdown_arrow = 0x7F0802E6;
  public static final int mtrl_ic_arrow_drop_down = 0x7F0802E7;
  public static final int mtrl_ic_arrow_drop_up = 0x7F0802E8;
  public static final int mtrl_ic_cancel = 0x7F0802E9;
  public static final int mtrl_ic_error = 0x7F0802EA;
  public static final int mtrl_popupmenu_background = 0x7F0802EB;
  public static final int mtrl_popupmenu_background_dark = 0x7F0802EC;
  public static final int mtrl_tabs_default_indicator = 0x7F0802ED;
  public static final int navigation_empty_icon = 0x7F080361;
  public static final int notification_action_background = 0x7F08036F;
  public static final int notification_bg = 0x7F080370;
  public static final int notification_bg_low = 0x7F080371;
  public static final int notification_bg_low_normal = 0x7F080372;
  public static final int notification_bg_low_pressed = 0x7F080373;
  public static final int notification_bg_normal = 0x7F080374;
  public static final int notification_bg_normal_pressed = 0x7F080375;
  public static final int notification_icon_background = 0x7F080376;
  public static final int notification_template_icon_bg = 0x7F080377;
  public static final int notification_template_icon_low_bg = 0x7F080378;
  public static final int notification_tile_bg = 0x7F080379;
  public static final int notify_panel_notification_icon_bg = 0x7F08037A;
  /**
   * The low 16 bits jump here from 0x037A to 0x0992, and no field in this class falls in the range
   * between. The rising order still holds across the jump.
   */
  public static final int test_custom_background = 0x7F080992;
  public static final int tooltip_frame_dark = 0x7F08099E;
  public static final int tooltip_frame_light = 0x7F08099F;
  public static final int ucrop_ic_angle = 0x7F0809B9;
  public static final int ucrop_ic_crop = 0x7F0809BA;
  public static final int ucrop_ic_cross = 0x7F0809BB;
  public static final int ucrop_ic_done = 0x7F0809BC;
  public static final int ucrop_ic_next = 0x7F0809BD;
  public static final int ucrop_ic_reset = 0x7F0809BE;
  public static final int ucrop_ic_rotate = 0x7F0809BF;
  public static final int ucrop_ic_scale = 0x7F0809C0;
  public static final int ucrop_shadow_upside = 0x7F0809C1;
  public static final int ucrop_vector_ic_crop = 0x7F0809C2;
  public static final int ucrop_vector_loader = 0x7F0809C3;
  /**
   * This is the highest value in the class, 0x7F0809C4. A field added after it in name order would
   * need a larger value to keep the sequence rising.
   */
  public static final int ucrop_vector_loader_animated = 0x7F0809C4;

  // Assigned at class initialization, so these ids are not inlined as compile-time constants.
  static {
    // Each of the seven blank finals is assigned exactly once in this block. Leaving one out, or
    // assigning one a second time, is a compile error.
    ic_camera = 0x7F0801A6;
    ic_check_white_18dp = 0x7F0801A7;
    ic_flash_auto = 0x7F0801AF;
    ic_flash_off = 0x7F0801B0;
    ic_flash_on = 0x7F0801B1;
    ic_preview_radio_off = 0x7F0801BF;
    // None of these assignments reads another field, so their order does not change any result.
    // They follow declaration order, which makes each one easy to match against its field above.
    ic_preview_radio_on = 0x7F0801C0;
  }

  /**
   * The constructor is private and empty, so no instance can be created from outside. Together
   * with the final class, this means the fields are read through the class name, as in
   * DrawableIds.ic_gif.
   */
  private DrawableIds() {
  }
}
