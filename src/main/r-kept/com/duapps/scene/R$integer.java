/*
 * Maps integer resource names to Android resource identifiers, as static final int constants that
 * other classes of the app read. Each value follows the 0xPPTTEEEE layout, with package byte 0x7F,
 * type byte 0x0D and a 16-bit entry index. No method or shared state is involved beyond these
 * constants.
 */
package com.duapps.scene;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it;
 * changing a number here has no effect on callers compiled earlier, which keep the old ID.
 */
public final class R$integer {
    /**
     * 2131558400 minus 0x7F000000 (2130706432) leaves 851968, which is 0x0D0000, so this is entry
     * 0 of type 0x0D; the field is only an identifier, and the configured integer itself comes
     * from a lookup such as Resources.getInteger.
     */
    public static final int aa_item_num = 2131558400;
    public static final int config_emoji_keyboard_max_page_key_count = 2131558401;
    public static final int config_max_more_suggestions_row = 2131558402;
    /**
     * Listed out of numeric order: this is entry 5, placed after entry 2 above and before entry 3
     * two lines below, and entry 4 has no field at all, so code must not derive one ID from
     * another by position or offset.
     */
    public static final int default_circle_indicator_orientation = 2131558405;
    public static final int config_screen_metrics = 2131558406;
    public static final int kaomoji_item_num = 2131558403;
    /**
     * From here through the line holding 2131558455 the entries run without a gap, 0x0A to 0x37,
     * while entries 7 through 9 just before have no field.
     */
    public static final int config_default_longpress_key_timeout = 2131558410;
    public static final int config_default_sound = 2131558411;
    public static final int config_default_vibration = 2131558412;
    public static final int config_delay_in_milliseconds_to_update_old_suggestions = 2131558413;
    public static final int config_delay_in_milliseconds_to_update_shift_state = 2131558414;
    public static final int config_delay_in_milliseconds_to_update_suggestions = 2131558415;
    public static final int config_double_space_period_timeout = 2131558416;
    public static final int config_gesture_dynamic_threshold_decay_duration = 2131558417;
    public static final int config_gesture_dynamic_time_threshold_from = 2131558418;
    public static final int config_gesture_dynamic_time_threshold_to = 2131558419;
    public static final int config_gesture_floating_preview_text_linger_timeout = 2131558420;
    public static final int config_gesture_recognition_minimum_time = 2131558421;
    public static final int config_gesture_recognition_update_time = 2131558422;
    public static final int config_gesture_static_time_threshold_after_fast_typing = 2131558423;
    public static final int config_gesture_trail_body_ratio = 2131558424;
    public static final int config_gesture_trail_fadeout_duration = 2131558425;
    public static final int config_gesture_trail_fadeout_start_delay = 2131558426;
    public static final int config_gesture_trail_max_interpolation_angular_threshold = 2131558427;
    public static final int config_gesture_trail_max_interpolation_segments = 2131558428;
    public static final int config_gesture_trail_shadow_ratio = 2131558429;
    public static final int config_gesture_trail_update_interval = 2131558430;
    public static final int config_ignore_alt_code_key_timeout = 2131558431;
    public static final int config_important_notice_version = 2131558432;
    public static final int config_key_preview_dismiss_duration = 2131558433;
    public static final int config_key_preview_linger_timeout = 2131558434;
    public static final int config_key_preview_show_up_duration = 2131558435;
    public static final int config_key_repeat_interval = 2131558436;
    public static final int config_key_repeat_start_timeout = 2131558437;
    public static final int config_keyboard_grid_height = 2131558438;
    public static final int config_keyboard_grid_width = 2131558439;
    public static final int config_language_on_spacebar_final_alpha = 2131558440;
    public static final int config_longpress_shift_lock_timeout = 2131558441;
    public static final int config_longpress_timeout_step = 2131558442;
    public static final int config_max_longpress_timeout = 2131558443;
    public static final int config_max_more_keys_column = 2131558444;
    public static final int config_max_sound = 2131558445;
    public static final int config_max_vibration = 2131558446;
    public static final int config_min_longpress_timeout = 2131558447;
    public static final int config_min_sound = 2131558448;
    public static final int config_min_vibration = 2131558449;
    public static final int config_sliding_key_input_preview_body_ratio = 2131558450;
    public static final int config_sliding_key_input_preview_shadow_ratio = 2131558451;
    public static final int config_sound_step = 2131558452;
    public static final int config_suppress_key_preview_after_batch_input_duration = 2131558453;
    public static final int config_touch_noise_threshold_time = 2131558454;
    public static final int config_vibration_step = 2131558455;
    public static final int google_play_services_version = 2131558456;
    public static final int sentence_separator = 2131558457;
    /**
     * Entry 58 (0x3A) has no field, so this entry, 59, directly follows entry 57.
     */
    public static final int text_decorator_add_to_dictionary_indicator_path_size = 2131558459;
    public static final int text_decorator_hit_area_margin_in_dp = 2131558460;

    /**
     * Empty constructor; an instance carries no state, since every field is static.
     */
    public R$integer() {
    }
}
