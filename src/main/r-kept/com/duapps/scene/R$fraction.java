/*
 * Lists int IDs for fraction resources as compile-time constants that share the upper half 0x7f0c.
 * Their low 16 bits form two runs that interleave in name order: 0x0000 to 0x001c and 0x001d to
 * 0x002e. Each run ascends field by field, so an ID cannot be worked out from a field's position
 * or from a neighbour's value.
 */
package com.duapps.scene;

public final class R$fraction {
  public static final int config_emoji_keyboard_key_letter_size=0x7f0c0000;
  public static final int config_emoji_keyboard_key_width=0x7f0c0001;
  public static final int config_emoji_keyboard_row_height=0x7f0c0002;
  /**
   * This switches to the upper run: 0x7f0c001d follows 0x7f0c0002. The first field after this
   * group, config_key_hint_label_ratio_holo, goes back to 0x7f0c0003.
   */
  public static final int config_gesture_detect_fast_move_speed_threshold=0x7f0c001d;
  public static final int config_gesture_dynamic_distance_threshold_from=0x7f0c001e;
  public static final int config_gesture_dynamic_distance_threshold_to=0x7f0c001f;
  public static final int config_gesture_recognition_speed_threshold=0x7f0c0020;
  public static final int config_gesture_sampling_minimum_distance=0x7f0c0021;
  public static final int config_key_hint_label_ratio_holo=0x7f0c0003;
  public static final int config_key_hint_label_ratio_lxx=0x7f0c0004;
  public static final int config_key_hint_letter_ratio_holo=0x7f0c0005;
  /**
   * This is upper-run 0x7f0c0022, though the field above it holds lower-run 0x7f0c0005.
   */
  public static final int config_key_hint_letter_ratio_lxx=0x7f0c0022;
  public static final int config_key_horizontal_gap_5rows=0x7f0c0023;
  public static final int config_key_label_ratio_holo=0x7f0c0006;
  public static final int config_key_label_ratio_lxx=0x7f0c0007;
  public static final int config_key_large_letter_ratio_holo=0x7f0c0008;
  public static final int config_key_large_letter_ratio_lxx=0x7f0c0009;
  public static final int config_key_letter_ratio_5row=0x7f0c000a;
  public static final int config_key_letter_ratio_lxx=0x7f0c000b;
  public static final int config_key_preview_dismiss_end_scale=0x7f0c0024;
  public static final int config_key_preview_show_up_start_scale=0x7f0c0025;
  public static final int config_key_preview_text_ratio=0x7f0c000c;
  public static final int config_key_shifted_letter_hint_ratio_5row=0x7f0c000d;
  public static final int config_key_shifted_letter_hint_ratio_holo=0x7f0c000e;
  public static final int config_key_shifted_letter_hint_ratio_lxx=0x7f0c000f;
  public static final int config_key_upper_letter_ratio_lxx=0x7f0c0010;
  /**
   * config_key_vertical_gap_5row and config_key_vertical_gap_5rows differ by one letter but are
   * separate IDs, 0x7f0c0026 and 0x7f0c0027. Choose the field by its exact name.
   */
  public static final int config_key_vertical_gap_5row=0x7f0c0026;
  public static final int config_key_vertical_gap_5rows=0x7f0c0027;
  public static final int config_keyboard_padding_left_5rows=0x7f0c0028;
  public static final int config_keyboard_padding_right_5rows=0x7f0c0029;
  public static final int config_language_on_spacebar_text_ratio=0x7f0c002a;
  public static final int config_min_more_suggestions_width=0x7f0c0011;
  public static final int config_simeji_key_horizontal_gap=0x7f0c0012;
  public static final int config_simeji_key_horizontal_gap_5rows=0x7f0c0013;
  public static final int config_simeji_key_vertical_gap=0x7f0c0014;
  public static final int config_simeji_key_vertical_gap_5rows=0x7f0c0015;
  public static final int config_simeji_key_vertical_gap_with_number=0x7f0c002b;
  public static final int config_simeji_keyboard_padding_bottom=0x7f0c0016;
  public static final int config_simeji_keyboard_padding_left=0x7f0c0017;
  public static final int config_simeji_keyboard_padding_left_5rows=0x7f0c0018;
  public static final int config_simeji_keyboard_padding_right=0x7f0c0019;
  public static final int config_simeji_keyboard_padding_right_5rows=0x7f0c001a;
  public static final int config_simeji_keyboard_padding_top=0x7f0c001b;
  public static final int config_simeji_keyboard_qwerty_rows_weight=0x7f0c002c;
  public static final int config_simeji_keyboard_row_height=0x7f0c002d;
  /**
   * 0x7f0c001c ends the lower run.
   */
  public static final int config_simeji_number_key_vertical_gap=0x7f0c001c;
  /**
   * 0x7f0c002e is the largest value here and ends the upper run.
   */
  public static final int config_simeji_number_key_width=0x7f0c002e;
}
