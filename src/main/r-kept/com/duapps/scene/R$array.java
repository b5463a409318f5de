/*
 * Integer identifiers that name array resources, such as locale-to-layout maps, dictionary lists,
 * emoji category lists and white lists, held as public static final fields of a final class.
 * Callers pass these numbers wherever an array resource is requested by ID. Each field is a
 * compile-time constant that Java inlines into reading classes, so an edited value takes effect
 * there only after those classes are recompiled.
 */
package com.duapps.scene;

/**
 * Holds no instance state; every field has a distinct value, so each name resolves to exactly one
 * resource.
 */
public final class R$array {
    public static final int aa_categories = 2131623936;
    public static final int auto_correction_threshold_mode_indexes = 2131623937;
    public static final int auto_correction_threshold_modes = 2131623938;
    public static final int auto_correction_threshold_values = 2131623939;
    public static final int dictionary = 2131623940;
    public static final int dictionary_digest = 2131623941;
    /**
     * The dictionary, its digest and its md5 are three separate identifiers, each looked up on its
     * own.
     */
    public static final int dictionary_md5 = 2131623942;
    public static final int important_notice_contents_array = 2131623943;
    public static final int important_notice_title_array = 2131623944;
    public static final int key_preview_popup_dismiss_delay_indexes = 2131623945;
    public static final int key_preview_popup_dismiss_delay_modes = 2131623946;
    public static final int locale_and_extra_value_to_keyboard_layout_set_map = 2131623949;
    public static final int locale_to_display_name_map = 2131623950;
    public static final int locale_to_keyboard_layout_set_map = 2131623951;
    public static final int normal_emoji_categories = 2131623952;
    public static final int normal_emoji_categories_title = 2131623953;
    public static final int normal_emoji_categories_type = 2131623954;
    public static final int own_dictionary = 2131623955;
    public static final int predefined_layout_display_names = 2131623956;
    public static final int predefined_layouts = 2131623957;
    public static final int predefined_subtypes = 2131623958;
    public static final int process_white_list = 2131623959;
    public static final int recommend_applist_foremoji = 2131623960;
    public static final int recommend_applist_forfunction = 2131623961;
    public static final int subtype_locale_exception_keys = 2131623962;
    public static final int system_white_list = 2131623963;
    public static final int text_decorator_add_to_dictionary_indicator_path = 2131623964;
    public static final int touch_position_correction_data_default = 2131623965;
    /**
     * The default and holo touch-position correction arrays have separate identifiers.
     */
    public static final int touch_position_correction_data_holo = 2131623966;
}
