/*
 * Holds one int identifier per named drawable as public static fields, with no methods, for other
 * code to read by name. Some fields get their values inline and the rest are blank finals set once
 * in the static block. Taken together, the abc_ values form the unbroken run 2131165200 to
 * 2131165285. The inline fields are compile-time constants that javac copies into each caller,
 * while the static-block ones are read from this class at run time once it is initialized.
 */
package app.res;

/**
 * All values in the class are distinct and lie between 2131165200 and 2131165347. That is below
 * every value in LayoutResources, so no identifier is shared across the two classes.
 */
public final class DrawableResources {
  /**
   * This is a blank final with no initializer here; it gets 2131165200 from the static block. It
   * is therefore not a constant expression and cannot serve as a switch case label, unlike inline
   * fields such as the next one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;
  /**
   * The inline constant 2131165201 sits between two static-block values, 2131165200 above and
   * 2131165202 below, so both kinds of field interleave within one numbering run.
   */
  public static final int abc_action_bar_item_background_material = 2131165201;
  public static final int abc_btn_borderless_material;
  public static final int abc_btn_check_material;
  public static final int abc_btn_check_material_anim;
  /**
   * The _000 and _015 pair take the consecutive values 2131165205 and 2131165206, and the radio
   * and switch pairs below repeat the pattern (2131165211/2131165212 and 2131165213/2131165214).
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165205;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165206;
  public static final int abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material;
  public static final int abc_btn_radio_material_anim;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165211;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165212;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165213;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165214;
  public static final int abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha;
  public static final int abc_control_background_material = 2131165218;
  public static final int abc_dialog_material_background;
  public static final int abc_edit_text_material;
  public static final int abc_ic_ab_back_material = 2131165221;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165222;
  public static final int abc_ic_clear_material = 2131165223;
  public static final int abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_go_search_api_material = 2131165225;
  public static final int abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_overflow_material = 2131165228;
  public static final int abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha;
  public static final int abc_ic_search_api_material = 2131165232;
  public static final int abc_ic_star_black_16dp = 2131165233;
  public static final int abc_ic_star_black_36dp = 2131165234;
  public static final int abc_ic_star_black_48dp = 2131165235;
  public static final int abc_ic_star_half_black_16dp = 2131165236;
  public static final int abc_ic_star_half_black_36dp = 2131165237;
  public static final int abc_ic_star_half_black_48dp = 2131165238;
  public static final int abc_ic_voice_search_api_material = 2131165239;
  public static final int abc_item_background_holo_dark = 2131165240;
  public static final int abc_item_background_holo_light = 2131165241;
  public static final int abc_list_divider_material = 2131165242;
  /**
   * This field is declared among inline constants but assigned 2131165243 in the static block.
   * That fills the slot between abc_list_divider_material (2131165242) and abc_list_focused_holo
   * (2131165244).
   */
  public static final int abc_list_divider_mtrl_alpha;
  public static final int abc_list_focused_holo = 2131165244;
  public static final int abc_list_longpressed_holo = 2131165245;
  public static final int abc_list_pressed_holo_dark = 2131165246;
  public static final int abc_list_pressed_holo_light = 2131165247;
  public static final int abc_list_selector_background_transition_holo_dark = 2131165248;
  public static final int abc_list_selector_background_transition_holo_light = 2131165249;
  public static final int abc_list_selector_disabled_holo_dark = 2131165250;
  public static final int abc_list_selector_disabled_holo_light = 2131165251;
  public static final int abc_list_selector_holo_dark = 2131165252;
  public static final int abc_list_selector_holo_light = 2131165253;
  /**
   * This field and the four after it take the block-assigned run 2131165254 to 2131165258,
   * directly after abc_list_selector_holo_light at 2131165253.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult;
  public static final int abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material;
  public static final int abc_ratingbar_small_material;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165259;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165260;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165261;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165262;
  public static final int abc_scrubber_track_mtrl_alpha = 2131165263;
  public static final int abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material;
  public static final int abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material;
  public static final int abc_tab_indicator_mtrl_alpha = 2131165272;
  public static final int abc_text_cursor_material;
  public static final int abc_text_select_handle_left_mtrl_dark;
  public static final int abc_text_select_handle_left_mtrl_light;
  public static final int abc_text_select_handle_middle_mtrl_dark;
  public static final int abc_text_select_handle_middle_mtrl_light;
  public static final int abc_text_select_handle_right_mtrl_dark;
  public static final int abc_text_select_handle_right_mtrl_light;
  public static final int abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material;
  /**
   * This entry ends the unbroken abc_ run at 2131165285. The next value, 2131165289 on the
   * checkbox entry, skips 2131165286 to 2131165288, so values increase in declaration order but
   * are not contiguous across groups.
   */
  public static final int abc_vector_test = 2131165285;
  public static final int btn_checkbox_checked_mtrl = 2131165289;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165290;
  public static final int btn_checkbox_unchecked_mtrl = 2131165291;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165292;
  public static final int btn_radio_off_mtrl = 2131165293;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165294;
  public static final int btn_radio_on_mtrl = 2131165295;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165296;
  /**
   * The notification group starts at 2131165333, after a jump from 2131165296, and runs
   * consecutively to 2131165344.
   */
  public static final int notification_action_background = 2131165333;
  public static final int notification_bg = 2131165334;
  public static final int notification_bg_low = 2131165335;
  public static final int notification_bg_low_normal = 2131165336;
  public static final int notification_bg_low_pressed = 2131165337;
  public static final int notification_bg_normal = 2131165338;
  public static final int notification_bg_normal_pressed = 2131165339;
  public static final int notification_icon_background = 2131165340;
  public static final int notification_template_icon_bg = 2131165341;
  public static final int notification_template_icon_low_bg = 2131165342;
  public static final int notification_tile_bg = 2131165343;
  public static final int notify_panel_notification_icon_bg = 2131165344;
  /**
   * The two tooltip frames take 2131165346 and 2131165347, skipping 2131165345; 2131165347 is the
   * largest value in this class.
   */
  public static final int tooltip_frame_dark = 2131165346;
  public static final int tooltip_frame_light = 2131165347;

  static {
    // Java requires each blank final above to be assigned exactly once here, and omitting one or
    // assigning it twice is a compile error. These assignments run once, when the class is first
    // initialized, and any read of one of these non-constant fields triggers that initialization.
    abc_ab_share_pack_mtrl_alpha = 2131165200;
    abc_btn_borderless_material = 2131165202;
    abc_btn_check_material = 2131165203;
    abc_btn_check_material_anim = 2131165204;
    abc_btn_colored_material = 2131165207;
    abc_btn_default_mtrl_shape = 2131165208;
    abc_btn_radio_material = 2131165209;
    abc_btn_radio_material_anim = 2131165210;
    abc_cab_background_internal_bg = 2131165215;
    abc_cab_background_top_material = 2131165216;
    abc_cab_background_top_mtrl_alpha = 2131165217;
    abc_dialog_material_background = 2131165219;
    abc_edit_text_material = 2131165220;
    abc_ic_commit_search_api_mtrl_alpha = 2131165224;
    abc_ic_menu_copy_mtrl_am_alpha = 2131165226;
    abc_ic_menu_cut_mtrl_alpha = 2131165227;
    abc_ic_menu_paste_mtrl_am_alpha = 2131165229;
    abc_ic_menu_selectall_mtrl_alpha = 2131165230;
    abc_ic_menu_share_mtrl_alpha = 2131165231;
    abc_list_divider_mtrl_alpha = 2131165243;
    abc_menu_hardkey_panel_mtrl_mult = 2131165254;
    abc_popup_background_mtrl_mult = 2131165255;
    abc_ratingbar_indicator_material = 2131165256;
    abc_ratingbar_material = 2131165257;
    abc_ratingbar_small_material = 2131165258;
    // These eight consecutive assignments, 2131165264 through 2131165271, cover the seekbar,
    // spinner, switch and tab entries with no inline constant between them.
    abc_seekbar_thumb_material = 2131165264;
    abc_seekbar_tick_mark_material = 2131165265;
    abc_seekbar_track_material = 2131165266;
    abc_spinner_mtrl_am_alpha = 2131165267;
    abc_spinner_textfield_background_material = 2131165268;
    abc_switch_thumb_material = 2131165269;
    abc_switch_track_mtrl_alpha = 2131165270;
    abc_tab_indicator_material = 2131165271;
    abc_text_cursor_material = 2131165273;
    // The six selection-handle entries run from 2131165274 to 2131165279 in left, middle, right
    // order, each as a dark then light pair.
    abc_text_select_handle_left_mtrl_dark = 2131165274;
    abc_text_select_handle_left_mtrl_light = 2131165275;
    abc_text_select_handle_middle_mtrl_dark = 2131165276;
    abc_text_select_handle_middle_mtrl_light = 2131165277;
    abc_text_select_handle_right_mtrl_dark = 2131165278;
    abc_text_select_handle_right_mtrl_light = 2131165279;
    abc_textfield_activated_mtrl_alpha = 2131165280;
    abc_textfield_default_mtrl_alpha = 2131165281;
    abc_textfield_search_activated_mtrl_alpha = 2131165282;
    abc_textfield_search_default_mtrl_alpha = 2131165283;
    // The last assignment, 2131165284, sits just below abc_vector_test (2131165285) and closes the
    // run with no gaps.
    abc_textfield_search_material = 2131165284;
  }
}
