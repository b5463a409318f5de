/*
 * Holds int IDs for boolean resources as compile-time constants that all share the upper half
 * 0x7f09 and differ only in the low 16 bits. Callers read the fields by name, and nothing here
 * computes or changes them.
 */
package com.duapps.scene;

public final class R$bool {
  public static final int allow_over_metered=0x7f09000c;
  public static final int allow_over_roaming=0x7f09000d;
  public static final int config_block_potentially_offensive=0x7f09000e;
  public static final int config_default_key_preview_popup=0x7f09000f;
  public static final int config_default_next_word_prediction=0x7f090010;
  public static final int config_default_notification_enabled=0x7f090011;
  public static final int config_default_number_row_enabled=0x7f090012;
  public static final int config_default_phrase_gesture_enabled=0x7f090013;
  public static final int config_default_sound_enabled=0x7f090014;
  public static final int config_default_symbol_hint_enabled=0x7f090015;
  public static final int config_default_vibration_enabled=0x7f090016;
  public static final int config_enable_show_key_preview_popup_option=0x7f090005;
  public static final int config_key_selection_by_dragging_finger=0x7f090006;
  public static final int config_show_more_keys_keyboard_at_touched_point=0x7f090007;
  /**
   * IDs do not follow field order. This one is 0x7f090003, the three above are 0x7f090005 to
   * 0x7f090007 and the next is 0x7f090017, so no ID can be found from another by an offset.
   */
  public static final int config_use_fullscreen_mode=0x7f090003;
  public static final int config_gesture_input_enabled_by_build_config=0x7f090017;
  public static final int current_language_has_spaces=0x7f090018;
  public static final int default_circle_indicator_centered=0x7f090019;
  public static final int default_circle_indicator_snap=0x7f09001a;
  public static final int dict_downloads_visible_in_download_UI=0x7f09001b;
  public static final int display_notification_for_auto_update=0x7f09001c;
  public static final int display_notification_for_user_requested_update=0x7f09001d;
  /**
   * 0x7f090000 is the lowest value in this class.
   */
  public static final int im_is_default=0x7f090000;
  public static final int metadata_downloads_visible_in_download_UI=0x7f09001e;
}
