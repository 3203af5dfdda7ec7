/*
 * Maps drawable names to int identifiers through 188 public static fields, declared in
 * alphabetical order of name, whose values are unique and strictly ascending in that same order.
 * Unlike AnimationResources, the values are not contiguous: runs of consecutive numbers are
 * separated by gaps, and no field of this class holds a number inside a gap. Every value lies
 * between 2131230760 and 2131231431, a range that does not overlap the one used by
 * AnimationResources. As the fields are not final, readers get the current value at each access,
 * and none of them is a compile-time constant.
 */
package app.res;

/**
 * Abstract with no abstract members, so it only groups static fields and is never constructed.
 */
public abstract class DrawableResources {
	/**
	 * First of a consecutive run of 79 values, 2131230760 through 2131230838, covering every abc_
	 * name; each following field in that run is exactly one higher than the one before.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230760;

	public static int abc_action_bar_item_background_material = 2131230761;

	public static int abc_btn_borderless_material = 2131230762;

	public static int abc_btn_check_material = 2131230763;

	public static int abc_btn_check_material_anim = 2131230764;

	public static int abc_btn_check_to_on_mtrl_000 = 2131230765;

	public static int abc_btn_check_to_on_mtrl_015 = 2131230766;

	public static int abc_btn_colored_material = 2131230767;

	public static int abc_btn_default_mtrl_shape = 2131230768;

	public static int abc_btn_radio_material = 2131230769;

	public static int abc_btn_radio_material_anim = 2131230770;

	public static int abc_btn_radio_to_on_mtrl_000 = 2131230771;

	public static int abc_btn_radio_to_on_mtrl_015 = 2131230772;

	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230773;

	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230774;

	public static int abc_cab_background_internal_bg = 2131230775;

	public static int abc_cab_background_top_material = 2131230776;

	public static int abc_cab_background_top_mtrl_alpha = 2131230777;

	public static int abc_control_background_material = 2131230778;

	public static int abc_dialog_material_background = 2131230779;

	public static int abc_edit_text_material = 2131230780;

	public static int abc_ic_ab_back_material = 2131230781;

	public static int abc_ic_arrow_drop_right_black_24dp = 2131230782;

	public static int abc_ic_clear_material = 2131230783;

	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230784;

	public static int abc_ic_go_search_api_material = 2131230785;

	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230786;

	public static int abc_ic_menu_cut_mtrl_alpha = 2131230787;

	public static int abc_ic_menu_overflow_material = 2131230788;

	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230789;

	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230790;

	public static int abc_ic_menu_share_mtrl_alpha = 2131230791;

	public static int abc_ic_search_api_material = 2131230792;

	public static int abc_ic_voice_search_api_material = 2131230793;

	public static int abc_item_background_holo_dark = 2131230794;

	public static int abc_item_background_holo_light = 2131230795;

	public static int abc_list_divider_material = 2131230796;

	public static int abc_list_divider_mtrl_alpha = 2131230797;

	public static int abc_list_focused_holo = 2131230798;

	public static int abc_list_longpressed_holo = 2131230799;

	public static int abc_list_pressed_holo_dark = 2131230800;

	public static int abc_list_pressed_holo_light = 2131230801;

	public static int abc_list_selector_background_transition_holo_dark = 2131230802;

	public static int abc_list_selector_background_transition_holo_light = 2131230803;

	public static int abc_list_selector_disabled_holo_dark = 2131230804;

	public static int abc_list_selector_disabled_holo_light = 2131230805;

	public static int abc_list_selector_holo_dark = 2131230806;

	public static int abc_list_selector_holo_light = 2131230807;

	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230808;

	public static int abc_popup_background_mtrl_mult = 2131230809;

	public static int abc_ratingbar_indicator_material = 2131230810;

	public static int abc_ratingbar_material = 2131230811;

	public static int abc_ratingbar_small_material = 2131230812;

	public static int abc_scrubber_control_off_mtrl_alpha = 2131230813;

	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230814;

	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230815;

	public static int abc_scrubber_primary_mtrl_alpha = 2131230816;

	public static int abc_scrubber_track_mtrl_alpha = 2131230817;

	public static int abc_seekbar_thumb_material = 2131230818;

	public static int abc_seekbar_tick_mark_material = 2131230819;

	public static int abc_seekbar_track_material = 2131230820;

	public static int abc_spinner_mtrl_am_alpha = 2131230821;

	public static int abc_spinner_textfield_background_material = 2131230822;

	public static int abc_star_black_48dp = 2131230823;

	public static int abc_star_half_black_48dp = 2131230824;

	public static int abc_switch_thumb_material = 2131230825;

	public static int abc_switch_track_mtrl_alpha = 2131230826;

	public static int abc_tab_indicator_material = 2131230827;

	public static int abc_tab_indicator_mtrl_alpha = 2131230828;

	public static int abc_text_cursor_material = 2131230829;

	public static int abc_text_select_handle_left_mtrl = 2131230830;

	public static int abc_text_select_handle_middle_mtrl = 2131230831;

	public static int abc_text_select_handle_right_mtrl = 2131230832;

	public static int abc_textfield_activated_mtrl_alpha = 2131230833;

	public static int abc_textfield_default_mtrl_alpha = 2131230834;

	public static int abc_textfield_search_activated_mtrl_alpha = 2131230835;

	public static int abc_textfield_search_default_mtrl_alpha = 2131230836;

	public static int abc_textfield_search_material = 2131230837;

	public static int abc_vector_test = 2131230838;

	/**
	 * The run breaks here: abc_vector_test is 2131230838 and this field is 2131230842, so
	 * 2131230839 to 2131230841 belong to no field of this class.
	 */
	public static int avd_hide_password = 2131230842;

	public static int avd_show_password = 2131230843;

	/**
	 * Another gap of four, 2131230844 to 2131230847, is held by no field here; the btn_ names then
	 * run consecutively from 2131230848 to 2131230855.
	 */
	public static int btn_checkbox_checked_mtrl = 2131230848;

	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230849;

	public static int btn_checkbox_unchecked_mtrl = 2131230850;

	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230851;

	public static int btn_radio_off_mtrl = 2131230852;

	public static int btn_radio_off_to_on_mtrl_animation = 2131230853;

	public static int btn_radio_on_mtrl = 2131230854;

	public static int btn_radio_on_to_off_mtrl_animation = 2131230855;

	/**
	 * A jump from 2131230855 to 2131230937 leaves 81 values unheld; the five design_ fields then
	 * run from 2131230937 to 2131230941.
	 */
	public static int design_fab_background = 2131230937;

	public static int design_ic_visibility = 2131230938;

	public static int design_ic_visibility_off = 2131230939;

	public static int design_password_eye = 2131230940;

	public static int design_snackbar_background = 2131230941;

	/**
	 * Jumps from 2131230941 to 2131231032, a gap of 90 values, and the next field starts only
	 * after a further gap of nine.
	 */
	public static int ic_arrow_back_black_24 = 2131231032;

	/**
	 * Six consecutive values, 2131231042 to 2131231047, cover the ic_call_ fields.
	 */
	public static int ic_call_answer = 2131231042;

	public static int ic_call_answer_low = 2131231043;

	public static int ic_call_answer_video = 2131231044;

	public static int ic_call_answer_video_low = 2131231045;

	public static int ic_call_decline = 2131231046;

	public static int ic_call_decline_low = 2131231047;

	/**
	 * Small gaps follow: 2131231048 and 2131231049 are skipped before this field, and 2131231051
	 * is skipped before ic_clock_black_24dp.
	 */
	public static int ic_clear_black_24 = 2131231050;

	public static int ic_clock_black_24dp = 2131231052;

	/**
	 * Skips 40 values, 2131231053 to 2131231092, then three more before the ic_m3_ fields at
	 * 2131231097 to 2131231099.
	 */
	public static int ic_keyboard_black_24dp = 2131231093;

	public static int ic_m3_chip_check = 2131231097;

	public static int ic_m3_chip_checked_circle = 2131231098;

	public static int ic_m3_chip_close = 2131231099;

	/**
	 * The widest gap in the class sits just before this field: 2131231100 to 2131231234, 135
	 * values held by no field here.
	 */
	public static int ic_mtrl_checked_circle = 2131231235;

	public static int ic_mtrl_chip_checked_black = 2131231236;

	public static int ic_mtrl_chip_checked_circle = 2131231237;

	public static int ic_mtrl_chip_close_circle = 2131231238;

	/**
	 * A four-value gap, 2131231239 to 2131231242, follows the ic_mtrl_ run of 2131231235 to
	 * 2131231238.
	 */
	public static int ic_search_black_24 = 2131231243;

	/**
	 * Preceded by a gap of 15 values (2131231244 to 2131231258) and followed by one of eight
	 * before m3_avd_hide_password.
	 */
	public static int indeterminate_static = 2131231259;

	/**
	 * Starts a consecutive run of 21 values, 2131231268 to 2131231288, spanning the m3_ and
	 * material_ names without a break where the prefix changes.
	 */
	public static int m3_avd_hide_password = 2131231268;

	public static int m3_avd_show_password = 2131231269;

	public static int m3_bottom_sheet_drag_handle = 2131231270;

	public static int m3_password_eye = 2131231271;

	public static int m3_popupmenu_background_overlay = 2131231272;

	public static int m3_radiobutton_ripple = 2131231273;

	public static int m3_selection_control_ripple = 2131231274;

	public static int m3_tabs_background = 2131231275;

	public static int m3_tabs_line_indicator = 2131231276;

	public static int m3_tabs_rounded_line_indicator = 2131231277;

	public static int m3_tabs_transparent_background = 2131231278;

	public static int material_cursor_drawable = 2131231279;

	public static int material_ic_calendar_black_24dp = 2131231280;

	public static int material_ic_clear_black_24dp = 2131231281;

	public static int material_ic_edit_black_24dp = 2131231282;

	public static int material_ic_keyboard_arrow_left_black_24dp = 2131231283;

	public static int material_ic_keyboard_arrow_next_black_24dp = 2131231284;

	public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231285;

	public static int material_ic_keyboard_arrow_right_black_24dp = 2131231286;

	public static int material_ic_menu_arrow_down_black_24dp = 2131231287;

	public static int material_ic_menu_arrow_up_black_24dp = 2131231288;

	/**
	 * After a 33-value gap, the mtrl_ names take 37 consecutive values, 2131231322 to 2131231358.
	 */
	public static int mtrl_bottomsheet_drag_handle = 2131231322;

	public static int mtrl_checkbox_button = 2131231323;

	public static int mtrl_checkbox_button_checked_unchecked = 2131231324;

	public static int mtrl_checkbox_button_icon = 2131231325;

	public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231326;

	public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231327;

	public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231328;

	public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231329;

	public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231330;

	public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231331;

	public static int mtrl_checkbox_button_unchecked_checked = 2131231332;

	public static int mtrl_dialog_background = 2131231333;

	public static int mtrl_dropdown_arrow = 2131231334;

	public static int mtrl_ic_arrow_drop_down = 2131231335;

	public static int mtrl_ic_arrow_drop_up = 2131231336;

	public static int mtrl_ic_cancel = 2131231337;

	public static int mtrl_ic_check_mark = 2131231338;

	public static int mtrl_ic_checkbox_checked = 2131231339;

	public static int mtrl_ic_checkbox_unchecked = 2131231340;

	public static int mtrl_ic_error = 2131231341;

	public static int mtrl_ic_indeterminate = 2131231342;

	public static int mtrl_navigation_bar_item_background = 2131231343;

	public static int mtrl_popupmenu_background = 2131231344;

	public static int mtrl_popupmenu_background_overlay = 2131231345;

	/**
	 * These fields follow alphabetical order of the full name, so
	 * mtrl_switch_thumb_pressed_checked (2131231351) sorts after mtrl_switch_thumb_pressed
	 * (2131231350) and before the unchecked variants.
	 */
	public static int mtrl_switch_thumb = 2131231346;

	public static int mtrl_switch_thumb_checked = 2131231347;

	public static int mtrl_switch_thumb_checked_pressed = 2131231348;

	public static int mtrl_switch_thumb_checked_unchecked = 2131231349;

	public static int mtrl_switch_thumb_pressed = 2131231350;

	public static int mtrl_switch_thumb_pressed_checked = 2131231351;

	public static int mtrl_switch_thumb_pressed_unchecked = 2131231352;

	public static int mtrl_switch_thumb_unchecked = 2131231353;

	public static int mtrl_switch_thumb_unchecked_checked = 2131231354;

	public static int mtrl_switch_thumb_unchecked_pressed = 2131231355;

	public static int mtrl_switch_track = 2131231356;

	public static int mtrl_switch_track_decoration = 2131231357;

	public static int mtrl_tabs_default_indicator = 2131231358;

	/**
	 * The value 2131231359 is skipped; from here, the names through
	 * notify_panel_notification_icon_bg run consecutively from 2131231360 to 2131231373.
	 */
	public static int navigation_empty_icon = 2131231360;

	public static int notification_action_background = 2131231361;

	public static int notification_bg = 2131231362;

	public static int notification_bg_low = 2131231363;

	public static int notification_bg_low_normal = 2131231364;

	public static int notification_bg_low_pressed = 2131231365;

	public static int notification_bg_normal = 2131231366;

	public static int notification_bg_normal_pressed = 2131231367;

	public static int notification_icon_background = 2131231368;

	public static int notification_oversize_large_icon_bg = 2131231369;

	public static int notification_template_icon_bg = 2131231370;

	public static int notification_template_icon_low_bg = 2131231371;

	public static int notification_tile_bg = 2131231372;

	public static int notify_panel_notification_icon_bg = 2131231373;

	/**
	 * A 54-value gap, 2131231374 to 2131231427, precedes this field.
	 */
	public static int test_level_drawable = 2131231428;

	/**
	 * One value, 2131231429, is skipped before the two tooltip fields.
	 */
	public static int tooltip_frame_dark = 2131231430;

	/**
	 * Highest value in the class at 2131231431; with 188 fields spread over the 672 numbers from
	 * 2131230760 up to here, 484 numbers in that span are held by no field of this class.
	 */
	public static int tooltip_frame_light = 2131231431;
}
