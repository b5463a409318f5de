/*
 * Maps view and element names to fixed 32-bit Android resource identifiers, one public static
 * final int per name, so other code can name a resource by symbol instead of by a raw number. No
 * method here reads or writes these fields. Values of this kind are what the platform's
 * View.findViewById, View.setId and View.getId take and return. Every value shares the top bytes
 * 0x7f10, so only the low 16 bits tell entries apart. Fields appear in ASCII order of their names,
 * and that order has no fixed relation to the order of their values.
 */
package com.norroro.rammaster;

/**
 * Declared final and holding nothing but static constants, so it cannot be subclassed and needs no
 * instance; the implicit constructor exists, but an object of this type carries no state. Each
 * field is a static final int with a constant initializer, so the Java compiler copies the literal
 * into every class that reads it. Changing a number here therefore has no effect on callers that
 * are already compiled until they are compiled again.
 */
public final  class  R$id
{
 	/**
 	 * Worked split of one value: 0x7f100081 breaks into the top byte 0x7f, the next byte 0x10 and
 	 * the low half 0x0081, which is 129. The same top bytes recur on every line, so comparing two
 	 * IDs from this class comes down to comparing their low halves.
 	 */
 	public static final int Default = 0x7f100081;
 	/**
 	 * Full (0x0c4) and Half (0x0c5) are adjacent, so Half currently equals Full + 1. That relation
 	 * comes only from how the numbers were assigned, so code should name each field rather than
 	 * derive one from the other; a regenerated table can move entries.
 	 */
 	public static final int Full = 0x7f1000c4;
 	public static final int Half = 0x7f1000c5;
 	public static final int Holo = 0x7f100082;
 	/**
 	 * Sorts between Holo and Material because uppercase ASCII letters come before all lowercase
 	 * ones. The lowercase lock_screen_ fields far below are separate names with their own values,
 	 * so changing the capital L to a small one selects a different identifier, not the same one.
 	 */
 	public static final int Lock_screen_charging_image = 0x7f1003a5;
 	public static final int Material = 0x7f100083;
 	public static final int NoPadding = 0x7f10005b;
 	public static final int Padding = 0x7f10005c;
 	/**
 	 * Simeji (0x080), Default (0x081), Holo (0x082) and Material (0x083) form one consecutive run,
 	 * even though the listing puts Full, Half and Lock_screen_charging_image between them. Value
 	 * order follows a different grouping from the alphabetical listing.
 	 */
 	public static final int Simeji = 0x7f100080;
 	/**
 	 * about_icon is 0x11c, about_title_w 0x11d and about_title 0x11e, so the listing order (icon,
 	 * title, title_w) is not ascending value order. Nothing here lets code assume that an ID is
 	 * larger because its name sorts later.
 	 */
 	public static final int about_icon = 0x7f10011c;
 	public static final int about_title = 0x7f10011e;
 	public static final int about_title_w = 0x7f10011d;
 	public static final int about_us_version = 0x7f10011f;
 	/**
 	 * The three acc_anim_ values fall as the listing goes down: inside 0x113, middle 0x112, out
 	 * 0x111. They sit directly below the acc_shortcut_anim_icon run, which starts at 0x114.
 	 */
 	public static final int acc_anim_inside = 0x7f100113;
 	public static final int acc_anim_middle = 0x7f100112;
 	public static final int acc_anim_out = 0x7f100111;
 	/**
 	 * acc_shortcut_anim_icon0 through icon5 fill 0x114 to 0x119 with no gaps, so for an index i
 	 * from 0 to 5 the value now equals 0x7f100114 + i; for example icon3 is 0x114 + 3 = 0x117. An
 	 * explicit array of these six fields stays correct if the numbering is regenerated, while
 	 * adding i to icon0 does not.
 	 */
 	public static final int acc_shortcut_anim_icon0 = 0x7f100114;
 	public static final int acc_shortcut_anim_icon1 = 0x7f100115;
 	public static final int acc_shortcut_anim_icon2 = 0x7f100116;
 	public static final int acc_shortcut_anim_icon3 = 0x7f100117;
 	public static final int acc_shortcut_anim_icon4 = 0x7f100118;
 	public static final int acc_shortcut_anim_icon5 = 0x7f100119;
 	public static final int acc_shortcut_view = 0x7f1002e4;
 	public static final int action = 0x7f100093;
 	/**
 	 * Listed ahead of actionCustomLabel because the digit '0' (0x30) sorts below capital 'C'
 	 * (0x43) in ASCII. Its value 0x3c9 lies far from the 0x08a run that starts on the next line.
 	 */
 	public static final int action0 = 0x7f1003c9;
 	/**
 	 * actionCustomLabel through actionUnspecified are nine names with nine consecutive values,
 	 * 0x08a to 0x092, and here value order matches name order: Done is 0x08b, Go 0x08c, and so on
 	 * up to Unspecified at 0x092, which is 146.
 	 */
 	public static final int actionCustomLabel = 0x7f10008a;
 	public static final int actionDone = 0x7f10008b;
 	public static final int actionGo = 0x7f10008c;
 	public static final int actionNext = 0x7f10008d;
 	public static final int actionNone = 0x7f10008e;
 	public static final int actionPrevious = 0x7f10008f;
 	public static final int actionSearch = 0x7f100090;
 	public static final int actionSend = 0x7f100091;
 	public static final int actionUnspecified = 0x7f100092;
 	/**
 	 * Comes after the camel-case action names because '_' (0x5f) sorts after every uppercase
 	 * letter but before every lowercase one. Names that continue "action" with '_' therefore land
 	 * after actionUnspecified, but ahead of any name that continues it in lowercase.
 	 */
 	public static final int action_bar = 0x7f100101;
 	/**
 	 * Lowest value in the class. Its low half is 0x0000, but the full int 0x7f100000 is nonzero
 	 * and positive, so it cannot be mistaken for 0 or for View.NO_ID (-1) when a lookup uses one
 	 * of those to mean no match.
 	 */
 	public static final int action_bar_activity_content = 0x7f100000;
 	public static final int action_bar_container = 0x7f100100;
 	public static final int action_bar_icon = 0x7f1002fe;
 	public static final int action_bar_menu = 0x7f100300;
 	public static final int action_bar_menu_container = 0x7f1002ff;
 	public static final int action_bar_root = 0x7f1000fc;
 	/**
 	 * From action_bar_activity_content at 0x000 up to up at 0x029, 42 entries rise in the same
 	 * order as their names: this one is 0x001, action_menu_divider 0x002, app_info 0x004, and the
 	 * pd_banner and transition names sit inside the same run.
 	 */
 	public static final int action_bar_spinner = 0x7f100001;
 	public static final int action_bar_subtitle = 0x7f1000e5;
 	public static final int action_bar_title = 0x7f1000e4;
 	public static final int action_btn = 0x7f1001cd;
 	public static final int action_context_bar = 0x7f100102;
 	public static final int action_divider = 0x7f1003cc;
 	public static final int action_menu_divider = 0x7f100002;
 	public static final int action_menu_presenter = 0x7f100003;
 	public static final int action_mode_bar = 0x7f1000fe;
 	public static final int action_mode_bar_stub = 0x7f1000fd;
 	public static final int action_mode_close_button = 0x7f1000e6;
 	public static final int activity_chooser_view_content = 0x7f1000e7;
 	public static final int activity_cpu_cool = 0x7f100121;
 	public static final int activity_dialog_frame = 0x7f100175;
 	/**
 	 * The ad_ fields are spread over unrelated ranges, from ad_container at 0x13b and ad_close at
 	 * 0x148 up to ad_corner_image at 0x4e4. The shared prefix says nothing about numeric
 	 * closeness, so no range check on values can pick out "all ad_ IDs".
 	 */
 	public static final int ad_action_btn = 0x7f1001a8;
 	public static final int ad_action_btn_bg = 0x7f1001d8;
 	public static final int ad_action_layout = 0x7f1001da;
 	public static final int ad_big_image = 0x7f100229;
 	public static final int ad_big_image_container = 0x7f100228;
 	public static final int ad_call_to_action = 0x7f10022c;
 	public static final int ad_card = 0x7f100227;
 	public static final int ad_card_action_btn = 0x7f10019f;
 	public static final int ad_card_big_image = 0x7f10019b;
 	public static final int ad_card_container = 0x7f100235;
 	public static final int ad_card_content = 0x7f1001b3;
 	/**
 	 * ad_card_layout (0x233), ad_card_list_header (0x234), ad_card_container (0x235),
 	 * ad_card_loading (0x236) and its icon and text (0x237, 0x238) form one consecutive block. Its
 	 * value order differs from the alphabetical order these names have in the listing.
 	 */
 	public static final int ad_card_layout = 0x7f100233;
 	public static final int ad_card_list_header = 0x7f100234;
 	public static final int ad_card_loading = 0x7f100236;
 	public static final int ad_card_loading_icon = 0x7f100237;
 	public static final int ad_card_loading_text = 0x7f100238;
 	public static final int ad_card_mpb_arrow = 0x7f1004b0;
 	public static final int ad_card_mpb_container = 0x7f1004af;
 	public static final int ad_close = 0x7f100148;
 	public static final int ad_column_view = 0x7f1002ea;
 	public static final int ad_container = 0x7f10013b;
 	public static final int ad_content = 0x7f1001d9;
 	public static final int ad_corner_image = 0x7f1004e4;
 	public static final int ad_desc = 0x7f10013f;
 	public static final int ad_dialogview = 0x7f100473;
 	public static final int ad_dl = 0x7f100145;
 	public static final int ad_header = 0x7f1001b1;
 	public static final int ad_icon = 0x7f10013d;
 	public static final int ad_image = 0x7f10013c;
 	/**
 	 * ad_image_fram (0x1ab) and ad_image_frame (0x1d7) differ by one letter in the name and by
 	 * 0x2c, or 44, in value. They are unrelated identifiers. Passing the wrong one to a view
 	 * lookup finds a different view, or none, and findViewById then returns null.
 	 */
 	public static final int ad_image_fram = 0x7f1001ab;
 	public static final int ad_image_frame = 0x7f1001d7;
 	public static final int ad_image_shadow = 0x7f100144;
 	public static final int ad_item_desc = 0x7f10019e;
 	public static final int ad_item_icon = 0x7f10019c;
 	public static final int ad_item_title = 0x7f10019d;
 	public static final int ad_label = 0x7f1004df;
 	/**
 	 * ad_label_result is 0x22a and ad_label_fb_result is 0x22b, directly above
 	 * ad_big_image_container (0x228) and ad_big_image (0x229). ad_call_to_action follows at 0x22c.
 	 */
 	public static final int ad_label_fb_result = 0x7f10022b;
 	public static final int ad_label_rect = 0x7f100146;
 	public static final int ad_label_result = 0x7f10022a;
 	public static final int ad_label_triangle = 0x7f100147;
 	public static final int ad_large_left_corner = 0x7f1001af;
 	public static final int ad_layout = 0x7f1001d2;
 	public static final int ad_media = 0x7f1004aa;
 	public static final int ad_name = 0x7f1001d4;
 	public static final int ad_provider_source = 0x7f1001ac;
 	public static final int ad_refresh = 0x7f100153;
 	public static final int ad_rl = 0x7f10029b;
 	public static final int ad_time = 0x7f1002f6;
 	public static final int ad_title = 0x7f10013e;
 	/**
 	 * ad_trigger_label is 0x154 and this one is 0x155, directly after ad_refresh at 0x153. The
 	 * similar add_label pair lower down sits at 0x4b2 and 0x4b3, so the two pairs have no numeric
 	 * link.
 	 */
 	public static final int ad_trigger_fb_label = 0x7f100155;
 	public static final int ad_trigger_label = 0x7f100154;
 	public static final int ad_view_pager = 0x7f10022e;
 	public static final int add_fb_label = 0x7f1004b3;
 	public static final int add_label = 0x7f1004b2;
 	public static final int adjust = 0x7f10015a;
 	public static final int adunlock_card_content = 0x7f1001b4;
 	public static final int adunlock_content = 0x7f1001fa;
 	/**
 	 * adunlock_dialog_close_icon (0x1cf), feature_icon (0x1d0), feature_desc (0x1d1),
 	 * adunlock_install_tips (0x1d3) and download_button (0x1d5) have ad_layout (0x1d2) and ad_name
 	 * (0x1d4) between them. A range test over 0x1cf to 0x1d5 would therefore also match those two
 	 * ad_ fields.
 	 */
 	public static final int adunlock_dialog_close_icon = 0x7f1001cf;
 	public static final int adunlock_dialog_download_button = 0x7f1001d5;
 	public static final int adunlock_dialog_feature_desc = 0x7f1001d1;
 	public static final int adunlock_dialog_feature_icon = 0x7f1001d0;
 	public static final int adunlock_enable_btn = 0x7f100200;
 	public static final int adunlock_install_tips = 0x7f1001d3;
 	public static final int adunlock_switch = 0x7f1001b6;
 	public static final int alertTitle = 0x7f1000f1;
 	/**
 	 * Opens a run that climbs by one through the align, autoScale, disable, follow, font, from,
 	 * has, keep, preserve and shifted names. It ends with fillRight at 0x0b8, which breaks the
 	 * alphabetical pattern by coming last: for example fontDefault is 0x0ae and preserveCase
 	 * 0x0b6.
 	 */
 	public static final int alignHintLabelToBottom = 0x7f1000a2;
 	public static final int alignIconToBottom = 0x7f1000a3;
 	public static final int alignLabelOffCenter = 0x7f1000a4;
 	public static final int allow_button = 0x7f10019a;
 	/**
 	 * alphabet (0x05d) and its four shifted states (0x05e to 0x061) start a stretch that goes on
 	 * through emojiCategory1 to emojiCategory6 and emojiRecents (0x062 to 0x068), then number,
 	 * phone, phoneSymbols, symbols and symbolsShifted (0x069 to 0x06d).
 	 */
 	public static final int alphabet = 0x7f10005d;
 	public static final int alphabetAutomaticShifted = 0x7f10005e;
 	public static final int alphabetManualShifted = 0x7f10005f;
 	public static final int alphabetShiftLockShifted = 0x7f100060;
 	public static final int alphabetShiftLocked = 0x7f100061;
 	/**
 	 * altCodeWhileTyping (0x09e), enableLongPress (0x09f), isRepeatable (0x0a0) and noKeyPreview
 	 * (0x0a1) are consecutive and lead straight into alignHintLabelToBottom at 0x0a2.
 	 */
 	public static final int altCodeWhileTyping = 0x7f10009e;
 	/**
 	 * always (0x0bf), collapseActionView (0x0c0), ifRoom (0x0c1), never (0x0c2) and withText
 	 * (0x0c3) rise together in name order. This never is a different value from never_display
 	 * (0x0e1).
 	 */
 	public static final int always = 0x7f1000bf;
 	public static final int apn = 0x7f1003c6;
 	public static final int app_icon = 0x7f100318;
 	public static final int app_info = 0x7f100004;
 	public static final int app_name = 0x7f1002c5;
 	public static final int app_name_tv = 0x7f10023d;
 	public static final int appicon_grid = 0x7f100180;
 	public static final int apps_close_common_text_layout = 0x7f100202;
 	public static final int apps_close_content = 0x7f1001f5;
 	public static final int apps_close_result_icon = 0x7f100201;
 	public static final int apps_count = 0x7f100203;
 	/**
 	 * Starts eighteen script names whose values rise with the alphabet: armenian 0x06f, bengali
 	 * 0x070, and so on to thai at 0x07f, which gives 0x07f - 0x06e + 1 = 18 entries. The run ends
 	 * just before Simeji at 0x080.
 	 */
 	public static final int arabic = 0x7f10006e;
 	public static final int area_seekbar = 0x7f1004c7;
 	public static final int armenian = 0x7f10006f;
 	/**
 	 * auto (0x049), medium (0x04a) and regular (0x04b) are a consecutive trio, right after
 	 * fade_out at 0x048 and right before center at 0x04c.
 	 */
 	public static final int auto = 0x7f100049;
 	public static final int autoScale = 0x7f1000a5;
 	public static final int autoXScale = 0x7f1000a6;
 	public static final int automatic = 0x7f1000df;
 	public static final int back_arrow = 0x7f1001c7;
 	public static final int backview_icon = 0x7f1001e0;
 	public static final int battery_common_text_layout = 0x7f100206;
 	public static final int battery_extend_content = 0x7f1001f7;
 	public static final int battery_result_icon = 0x7f100205;
 	/**
 	 * beginning (0x0bc), end (0x0bd) and middle (0x0be) are consecutive. bold, boldItalic and
 	 * italic take 0x0b9 to 0x0bb just below them.
 	 */
 	public static final int beginning = 0x7f1000bc;
 	public static final int being_given_linear = 0x7f100162;
 	public static final int bengali = 0x7f100070;
 	public static final int big_image = 0x7f1004a8;
 	public static final int big_image_layout = 0x7f1004a3;
 	public static final int black_bg = 0x7f10022f;
 	public static final int blank_white_bg = 0x7f1001f1;
 	public static final int blur_bg = 0x7f1004e2;
 	public static final int bold = 0x7f1000b9;
 	public static final int boldItalic = 0x7f1000ba;
 	/**
 	 * bottom, left, right and top take 0x0c8 to 0x0cb in that alphabetical order. No arithmetic on
 	 * these values reflects a spatial relation, such as opposite sides, so a mapping between sides
 	 * has to name each field.
 	 */
 	public static final int bottom = 0x7f1000c8;
 	public static final int bottom_bt = 0x7f10015d;
 	public static final int bottom_content = 0x7f1001df;
 	public static final int bottom_left_checkbox = 0x7f1004c8;
 	public static final int bottom_right_checkbox = 0x7f1004c9;
 	/**
 	 * box_count (0x0db), button (0x0dc), standard (0x0dd) and inline (0x0de) are consecutive. This
 	 * button is a different identifier from buttons (0x198) and buttonPanel (0x0f7).
 	 */
 	public static final int box_count = 0x7f1000db;
 	public static final int btn_click = 0x7f1004e8;
 	public static final int btn_cool_down = 0x7f100187;
 	/**
 	 * The btn_cursor_ IDs span 0x34f to 0x358, except 0x353, which is sscv_game_control. The arrow
 	 * keys run left 0x355, up 0x356, down 0x357 and right 0x358, an order that differs from the
 	 * alphabetical listing.
 	 */
 	public static final int btn_cursor_all_or_cut = 0x7f10034f;
 	public static final int btn_cursor_copy = 0x7f100350;
 	public static final int btn_cursor_delete = 0x7f100352;
 	public static final int btn_cursor_down = 0x7f100357;
 	public static final int btn_cursor_left = 0x7f100355;
 	public static final int btn_cursor_paste = 0x7f100351;
 	public static final int btn_cursor_right = 0x7f100358;
 	public static final int btn_cursor_select = 0x7f100354;
 	public static final int btn_cursor_up = 0x7f100356;
 	public static final int btn_dl = 0x7f1004a9;
 	public static final int btn_download = 0x7f1002e2;
 	public static final int btn_layout = 0x7f100157;
 	public static final int btn_negative = 0x7f10044e;
 	public static final int btn_panel = 0x7f1003bc;
 	public static final int btn_positive = 0x7f10044f;
 	public static final int button = 0x7f1000dc;
 	public static final int buttonPanel = 0x7f1000f7;
 	public static final int buttons = 0x7f100198;
 	public static final int call_state_iv = 0x7f100242;
 	public static final int caller_content_view = 0x7f100120;
 	/**
 	 * cancel (0x15f), cancel_action (0x3ca), cancel_area (0x450), cancel_btn (0x3bd) and
 	 * cancel_button (0x16e) are five distinct values. Every field here is a compile-time constant,
 	 * so these can serve as case labels in a switch on View.getId; two labels with the same value
 	 * in one switch would not compile.
 	 */
 	public static final int cancel = 0x7f10015f;
 	public static final int cancel_action = 0x7f1003ca;
 	public static final int cancel_area = 0x7f100450;
 	public static final int cancel_btn = 0x7f1003bd;
 	public static final int cancel_button = 0x7f10016e;
 	/**
 	 * candidate_word_N and candidate_divider_N alternate: word_0 is 0x367, divider_0 0x368, word_1
 	 * 0x369, divider_1 0x36a, word_2 0x36b, divider_2 0x36c. Today word_N equals 0x7f100367 + 2N
 	 * and divider_N equals word_N + 1; for N = 2 that gives 0x36b and 0x36c.
 	 */
 	public static final int candidate_divider_0 = 0x7f100368;
 	public static final int candidate_divider_1 = 0x7f10036a;
 	public static final int candidate_divider_2 = 0x7f10036c;
 	public static final int candidate_view = 0x7f100308;
 	public static final int candidate_word_0 = 0x7f100367;
 	public static final int candidate_word_1 = 0x7f100369;
 	public static final int candidate_word_2 = 0x7f10036b;
 	public static final int card_area = 0x7f1001ec;
 	public static final int card_content = 0x7f100496;
 	public static final int card_header = 0x7f1001b8;
 	public static final int card_list_view = 0x7f1001ef;
 	public static final int card_rl_bg = 0x7f100494;
 	public static final int card_time = 0x7f100497;
 	public static final int card_title = 0x7f100495;
 	public static final int card_wrapper = 0x7f1004d1;
 	/**
 	 * center (0x04c), centerCrop (0x04d) and centerInside (0x04e) lead into fitCenter, fitEnd,
 	 * fitStart, fitXY and focusCrop (0x04f to 0x053). The underscore forms center_crop (0x054) and
 	 * center_inside (0x055) come after that run, so a camel-case name and its underscore spelling
 	 * are different IDs.
 	 */
 	public static final int center = 0x7f10004c;
 	public static final int centerCrop = 0x7f10004d;
 	public static final int centerInside = 0x7f10004e;
 	public static final int center_crop = 0x7f100054;
 	public static final int center_inside = 0x7f100055;
 	public static final int charge_clean_view = 0x7f10039d;
 	public static final int charge_setting_view = 0x7f1003af;
 	public static final int charge_view = 0x7f1003ad;
 	public static final int charging_status_text_hint = 0x7f10039b;
 	public static final int check = 0x7f1004d4;
 	public static final int check_box = 0x7f100319;
 	public static final int checkbox = 0x7f1000f9;
 	public static final int chronometer = 0x7f1003cf;
 	/**
 	 * circle1 (0x134) and circle2 (0x135) are adjacent, just after loading_view at 0x133.
 	 */
 	public static final int circle1 = 0x7f100134;
 	public static final int circle2 = 0x7f100135;
 	public static final int clean_low_storage_btn = 0x7f1003b6;
 	public static final int clean_main_title = 0x7f1002ca;
 	public static final int clear_area = 0x7f100441;
 	public static final int clear_logo = 0x7f100442;
 	/**
 	 * onTouch (0x040), clickRemove (0x041), flingRemove (0x042), onDown (0x043), onLongPress
 	 * (0x044) and onMove (0x045) are consecutive. onTouch holds the lowest of these numbers
 	 * although it sorts last of them by name.
 	 */
 	public static final int clickRemove = 0x7f100041;
 	public static final int clickable_dismiss = 0x7f10045f;
 	public static final int clickarea = 0x7f100332;
 	public static final int close = 0x7f1004e5;
 	public static final int close_icon = 0x7f100331;
 	public static final int close_iv = 0x7f100264;
 	public static final int collapseActionView = 0x7f1000c0;
 	public static final int com_common_text_layout = 0x7f10020b;
 	public static final int com_facebook_body_frame = 0x7f100170;
 	public static final int com_facebook_button_xout = 0x7f100172;
 	public static final int com_facebook_device_auth_instructions = 0x7f10016b;
 	public static final int com_facebook_device_dialog_title = 0x7f10016a;
 	public static final int com_facebook_fragment_container = 0x7f100169;
 	public static final int com_facebook_login_activity_progress_bar = 0x7f10016f;
 	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f100174;
 	public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f100173;
 	public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f100171;
 	/**
 	 * The _content IDs cluster from problem_fix_content at 0x1f4 through apps_close_content,
 	 * cpu_cool_content, battery_extend_content, mem_clean_content, this one (0x1f9),
 	 * adunlock_content and ducaller_content to keyboard_guide_content at 0x1fc. The other common_
 	 * fields lie elsewhere.
 	 */
 	public static final int common_content = 0x7f1001f9;
 	public static final int common_fixed_text = 0x7f10020d;
 	public static final int common_problem_text = 0x7f10020c;
 	/**
 	 * common_result_icon (0x209), its background (0x20a), com_common_text_layout (0x20b),
 	 * common_problem_text (0x20c) and common_fixed_text (0x20d) form one consecutive block,
 	 * although the listing puts one of them under a different prefix.
 	 */
 	public static final int common_result_icon = 0x7f100209;
 	public static final int common_result_icon_bg = 0x7f10020a;
 	public static final int complete_checkview = 0x7f10017f;
 	/**
 	 * complete_star1 to complete_star4 are 0x1bb to 0x1be, so complete_starN now equals 0x7f1001ba
 	 * + N. resultcard_header_title holds 0x1ba, the slot just below.
 	 */
 	public static final int complete_star1 = 0x7f1001bb;
 	public static final int complete_star2 = 0x7f1001bc;
 	public static final int complete_star3 = 0x7f1001bd;
 	public static final int complete_star4 = 0x7f1001be;
 	public static final int confirmation_code = 0x7f10016c;
 	public static final int container = 0x7f100129;
 	public static final int content = 0x7f100160;
 	public static final int contentPanel = 0x7f1000f2;
 	public static final int content_container = 0x7f1002f5;
 	public static final int content_layout = 0x7f10043b;
 	public static final int content_tv = 0x7f100499;
 	/**
 	 * control_aa_group (0x35a) and control_aa_red_point (0x35c) sit on both sides of iv_control_aa
 	 * (0x35b). The three IDs of the aa group are consecutive only when that iv_ field, listed far
 	 * away, is counted.
 	 */
 	public static final int control_aa_group = 0x7f10035a;
 	public static final int control_aa_red_point = 0x7f10035c;
 	/**
 	 * control_search (0x34a), control_mushroom (0x34b), control_cursor (0x34c), control_voice
 	 * (0x34d) and this one (0x34e) are consecutive in that order, not in the alphabetical order
 	 * used for the listing.
 	 */
 	public static final int control_close = 0x7f10034e;
 	public static final int control_cursor = 0x7f10034c;
 	public static final int control_kaomoji = 0x7f10035d;
 	public static final int control_mushroom = 0x7f10034b;
 	public static final int control_search = 0x7f10034a;
 	public static final int control_voice = 0x7f10034d;
 	public static final int convenient_bottom = 0x7f100380;
 	public static final int cool_common_text_layout = 0x7f10020f;
 	/**
 	 * activity_cpu_cool (0x121), cool_normal (0x122), cool_downing (0x123), l_fcc_layout (0x124),
 	 * f_acc (0x125), cooling_windmill (0x126), this one (0x127) and tv_temperature (0x128) are
 	 * consecutive, so their value order crosses four different prefixes.
 	 */
 	public static final int cool_down_scanview = 0x7f100127;
 	public static final int cool_downing = 0x7f100123;
 	public static final int cool_normal = 0x7f100122;
 	public static final int cool_result_icon = 0x7f10020e;
 	public static final int cooling_windmill = 0x7f100126;
 	public static final int cpu = 0x7f10042d;
 	public static final int cpu_animator_layout = 0x7f1001ca;
 	public static final int cpu_animator_view = 0x7f1001bf;
 	public static final int cpu_container = 0x7f1001c8;
 	public static final int cpu_cool_content = 0x7f1001f6;
 	public static final int cpu_cool_layout = 0x7f100181;
 	public static final int cpu_drop_text = 0x7f100211;
 	public static final int cpu_temper_text = 0x7f100210;
 	public static final int current_scene = 0x7f100005;
 	public static final int custom = 0x7f1000f6;
 	public static final int customPanel = 0x7f1000f5;
 	/**
 	 * cw_0, cw_180, cw_270 and cw_90 hold 0x036 to 0x039 in listing order, which is string order:
 	 * '9' sorts after '2', so cw_90 comes last. Neither the listing nor the values follow the
 	 * angle itself, so code that maps a rotation to one of these needs an explicit table.
 	 */
 	public static final int cw_0 = 0x7f100036;
 	public static final int cw_180 = 0x7f100037;
 	public static final int cw_270 = 0x7f100038;
 	public static final int cw_90 = 0x7f100039;
 	public static final int cyrillic = 0x7f100071;
 	public static final int decor_content_parent = 0x7f1000ff;
 	public static final int default_activity_button = 0x7f1000ea;
 	public static final int default_view = 0x7f1003ec;
 	public static final int del_icon = 0x7f1002c4;
 	public static final int delete = 0x7f100094;
 	public static final int deny_button = 0x7f100199;
 	public static final int desc = 0x7f10043c;
 	public static final int detail_icon = 0x7f1003f6;
 	public static final int devanagari = 0x7f100072;
 	public static final int device_info_list = 0x7f10012c;
 	/**
 	 * If used as the key of View.setTag(int, Object), this value meets the platform's rule that
 	 * the key be an application resource ID. A small hand-picked integer would fail that rule with
 	 * an IllegalArgumentException.
 	 */
 	public static final int dgv_wobble_tag = 0x7f100006;
 	public static final int dialog = 0x7f1000cc;
 	public static final int dialog_btn_text = 0x7f100419;
 	public static final int dialog_buttons = 0x7f100196;
 	public static final int dialog_cancel = 0x7f10018c;
 	public static final int dialog_close = 0x7f10041a;
 	public static final int dialog_content = 0x7f100416;
 	public static final int dialog_icon = 0x7f100191;
 	public static final int dialog_jump_view = 0x7f100418;
 	public static final int dialog_list = 0x7f100194;
 	public static final int dialog_middle = 0x7f10018d;
 	public static final int dialog_ok = 0x7f10018e;
 	public static final int dialog_title = 0x7f100417;
 	public static final int dict_download_hint = 0x7f10018b;
 	public static final int dict_download_progress = 0x7f100189;
 	public static final int dict_download_status_layout = 0x7f10018a;
 	public static final int dict_item_layout = 0x7f100188;
 	/**
 	 * The hours, hours_lable, minutes and minutes_lable IDs are consecutive from 0x388 to 0x38b.
 	 * The spelling "lable" is part of the names, so any reference must use it exactly.
 	 */
 	public static final int digital_time_text_hours = 0x7f100388;
 	public static final int digital_time_text_hours_lable = 0x7f100389;
 	public static final int digital_time_text_minutes = 0x7f10038a;
 	public static final int digital_time_text_minutes_lable = 0x7f10038b;
 	public static final int disableAdditionalMoreKeys = 0x7f1000a7;
 	/**
 	 * disableHome (0x02d) through useLogo (0x033) are seven consecutive IDs in alphabetical order:
 	 * homeAsUp 0x02e, none 0x02f, showCustom 0x030, showHome 0x031, showTitle 0x032. listMode,
 	 * normal and tabMode take 0x02a to 0x02c just before them, and restart and reverse follow at
 	 * 0x034 and 0x035.
 	 */
 	public static final int disableHome = 0x7f10002d;
 	public static final int disableKeyHintLabel = 0x7f1000a8;
 	public static final int display_always = 0x7f1000e0;
 	public static final int diss_layout = 0x7f1001cb;
 	public static final int divider = 0x7f100165;
 	/**
 	 * divider_0 (0x372), divider_1 (0x374) and divider_2 (0x376) step by 2 because word_0, word_1
 	 * and word_2 take 0x371, 0x373 and 0x375 in between.
 	 */
 	public static final int divider_0 = 0x7f100372;
 	public static final int divider_1 = 0x7f100374;
 	public static final int divider_2 = 0x7f100376;
 	public static final int download_button = 0x7f1002bb;
 	public static final int download_over_metered_prompt = 0x7f100197;
 	public static final int drawing_view = 0x7f100007;
 	public static final int dropd_count = 0x7f100212;
 	public static final int dropdown = 0x7f1000cd;
 	public static final int ds_recommend_ad = 0x7f100215;
 	/**
 	 * du_caller_ and ducaller_ are two separate prefixes whose suffixes overlap: du_caller_btn is
 	 * 0x286 and ducaller_btn 0x259, du_caller_tag_spam is 0x2a9 and ducaller_tag_spam 0x295. A
 	 * text search for one spelling does not find uses of the other.
 	 */
 	public static final int du_caller_ad = 0x7f100249;
 	public static final int du_caller_banner_desc = 0x7f10024f;
 	public static final int du_caller_banner_title = 0x7f10024e;
 	public static final int du_caller_btn = 0x7f100286;
 	public static final int du_caller_btn_notspam = 0x7f10027c;
 	public static final int du_caller_btn_spam = 0x7f10027b;
 	public static final int du_caller_call_icon = 0x7f100281;
 	public static final int du_caller_call_info = 0x7f100250;
 	public static final int du_caller_call_info_act = 0x7f100251;
 	public static final int du_caller_call_info_close = 0x7f10027a;
 	public static final int du_caller_call_info_icon = 0x7f100240;
 	public static final int du_caller_call_info_number = 0x7f100246;
 	public static final int du_caller_call_info_rl = 0x7f100280;
 	public static final int du_caller_call_info_server = 0x7f100247;
 	public static final int du_caller_call_info_time = 0x7f100245;
 	public static final int du_caller_call_loc = 0x7f100244;
 	public static final int du_caller_call_spam_loc_ll = 0x7f100272;
 	public static final int du_caller_call_title = 0x7f100243;
 	public static final int du_caller_half_download = 0x7f10024d;
 	public static final int du_caller_half_icon = 0x7f10024c;
 	public static final int du_caller_half_img = 0x7f10024a;
 	public static final int du_caller_info = 0x7f10026d;
 	public static final int du_caller_info_rl = 0x7f10023f;
 	public static final int du_caller_name = 0x7f100282;
 	public static final int du_caller_number = 0x7f100285;
 	public static final int du_caller_phone_call = 0x7f100292;
 	public static final int du_caller_remind_call_icon = 0x7f10028c;
 	public static final int du_caller_remind_call_type = 0x7f10028b;
 	public static final int du_caller_remind_loc = 0x7f10028e;
 	public static final int du_caller_remind_name = 0x7f10028d;
 	public static final int du_caller_remind_number = 0x7f100290;
 	public static final int du_caller_remind_server = 0x7f100291;
 	public static final int du_caller_remind_time = 0x7f10028f;
 	public static final int du_caller_spam_icon = 0x7f10026e;
 	public static final int du_caller_spam_info = 0x7f10026f;
 	public static final int du_caller_spam_loc = 0x7f100270;
 	public static final int du_caller_spam_missed = 0x7f10026c;
 	public static final int du_caller_spam_number = 0x7f100273;
 	public static final int du_caller_spam_server = 0x7f100274;
 	public static final int du_caller_spam_time = 0x7f100271;
 	/**
 	 * du_caller_tag_spam (0x2a9), du_caller_tag_express (0x2aa) and du_caller_tag_scam (0x2ab) are
 	 * consecutive in the order spam, express, scam. The ducaller_tag_ trio at 0x295 to 0x297 keeps
 	 * the same order.
 	 */
 	public static final int du_caller_tag_express = 0x7f1002aa;
 	public static final int du_caller_tag_scam = 0x7f1002ab;
 	public static final int du_caller_tag_spam = 0x7f1002a9;
 	public static final int du_caller_tag_title = 0x7f10029d;
 	public static final int du_caller_time = 0x7f100284;
 	public static final int du_caller_tip = 0x7f100283;
 	public static final int du_search_bar = 0x7f100232;
 	public static final int du_swipe_ad_card_binder = 0x7f100239;
 	public static final int du_swipe_ad_card_dragger = 0x7f10023a;
 	public static final int ducaller_adChoices = 0x7f10024b;
 	public static final int ducaller_ad_container = 0x7f100248;
 	public static final int ducaller_btn = 0x7f100259;
 	public static final int ducaller_btn_back = 0x7f1002ac;
 	/**
 	 * ducaller_btn_spam (0x278) and this one (0x279) are adjacent, as are du_caller_btn_spam
 	 * (0x27b) and du_caller_btn_notspam (0x27c). du_caller_call_info_close (0x27a) sits between
 	 * the two pairs.
 	 */
 	public static final int ducaller_btn_notspam = 0x7f100279;
 	public static final int ducaller_btn_setting = 0x7f1002af;
 	public static final int ducaller_btn_spam = 0x7f100278;
 	public static final int ducaller_content = 0x7f1001fb;
 	public static final int ducaller_display_info = 0x7f1002ae;
 	public static final int ducaller_display_label = 0x7f1002ad;
 	public static final int ducaller_icon = 0x7f100255;
 	public static final int ducaller_install_btn = 0x7f100217;
 	public static final int ducaller_install_btn_notification = 0x7f100218;
 	public static final int ducaller_loc = 0x7f100258;
 	public static final int ducaller_name = 0x7f10027d;
 	public static final int ducaller_num = 0x7f10027e;
 	public static final int ducaller_numb_server = 0x7f100257;
 	public static final int ducaller_number = 0x7f100275;
 	public static final int ducaller_server = 0x7f100293;
 	public static final int ducaller_tag = 0x7f100256;
 	public static final int ducaller_tag_express = 0x7f100296;
 	public static final int ducaller_tag_scam = 0x7f100297;
 	public static final int ducaller_tag_spam = 0x7f100295;
 	public static final int ducaller_tip = 0x7f100276;
 	public static final int ducaller_tips = 0x7f10027f;
 	public static final int dx_preference_new_tip_imageView = 0x7f1003ef;
 	public static final int edit = 0x7f10017a;
 	public static final int edit_app_app_name = 0x7f1004ae;
 	/**
 	 * edit_app_dialog_title (0x2b4), edit_app_gridview (0x2b5), this cancel ID (0x2b6) and the ok
 	 * ID (0x2b7) are consecutive. The per-item IDs image_icon, edit_icon and app_name sit apart at
 	 * 0x4ac to 0x4ae. The spelling "cancle" is part of the name and must be matched exactly.
 	 */
 	public static final int edit_app_dialog_cancle = 0x7f1002b6;
 	public static final int edit_app_dialog_ok = 0x7f1002b7;
 	public static final int edit_app_dialog_title = 0x7f1002b4;
 	public static final int edit_app_edit_icon = 0x7f1004ad;
 	public static final int edit_app_gridview = 0x7f1002b5;
 	public static final int edit_app_image_icon = 0x7f1004ac;
 	public static final int edit_indicator = 0x7f10017b;
 	public static final int edit_ly = 0x7f100179;
 	public static final int edit_query = 0x7f100103;
 	public static final int elv_faq = 0x7f10012d;
 	public static final int email = 0x7f100084;
 	public static final int emoji = 0x7f100095;
 	/**
 	 * emojiCategoryN now equals 0x7f100061 + N, so emojiCategory6 is 0x067, and emojiRecents takes
 	 * the next slot, 0x068.
 	 */
 	public static final int emojiCategory1 = 0x7f100062;
 	public static final int emojiCategory2 = 0x7f100063;
 	public static final int emojiCategory3 = 0x7f100064;
 	public static final int emojiCategory4 = 0x7f100065;
 	public static final int emojiCategory5 = 0x7f100066;
 	public static final int emojiCategory6 = 0x7f100067;
 	public static final int emojiKey = 0x7f100088;
 	public static final int emojiRecents = 0x7f100068;
 	/**
 	 * emoji_1 through emoji_5 go down: emoji_1 is 0x2c2 and emoji_5 is 0x2be, so at present
 	 * emoji_N equals 0x7f1002c3 - N. emoji_menu sits just below at 0x2bd and image_icon just above
 	 * at 0x2c3. A loop that expects IDs to rise with N would visit them in reverse.
 	 */
 	public static final int emoji_1 = 0x7f1002c2;
 	public static final int emoji_2 = 0x7f1002c1;
 	public static final int emoji_3 = 0x7f1002c0;
 	public static final int emoji_4 = 0x7f1002bf;
 	public static final int emoji_5 = 0x7f1002be;
 	public static final int emoji_menu = 0x7f1002bd;
 	public static final int emotion_button = 0x7f100190;
 	public static final int empty = 0x7f100096;
 	public static final int enableLongPress = 0x7f10009f;
 	public static final int end = 0x7f1000bd;
 	public static final int end_padder = 0x7f1003d3;
 	public static final int enter = 0x7f100097;
 	public static final int expand_activities_button = 0x7f1000e8;
 	public static final int expand_layout = 0x7f10029e;
 	public static final int expanded_menu = 0x7f1000f8;
 	public static final int extend_count = 0x7f100207;
 	public static final int extend_unit = 0x7f100208;
 	public static final int f_acc = 0x7f100125;
 	public static final int f_btn_layout = 0x7f100183;
 	/**
 	 * f_trash_clean (0x436) and f_cpu_cooler (0x438) are each followed by their tv_ counterpart:
 	 * tv_trash_clean at 0x437 and tv_cpu_cooler at 0x439. The other f_ names lie far apart, from
 	 * f_acc at 0x125 upward.
 	 */
 	public static final int f_cpu_cooler = 0x7f100438;
 	public static final int f_main_cricle = 0x7f100432;
 	public static final int f_trash_clean = 0x7f100436;
 	/**
 	 * fade_in (0x046), fade_in_out (0x047) and fade_out (0x048) are consecutive, just after onMove
 	 * at 0x045.
 	 */
 	public static final int fade_in = 0x7f100046;
 	public static final int fade_in_out = 0x7f100047;
 	public static final int fade_out = 0x7f100048;
 	public static final int fake_head_content = 0x7f1001ed;
 	public static final int faq_tips_view = 0x7f100301;
 	public static final int favorite_curve_grid_view = 0x7f100491;
 	public static final int favorite_image = 0x7f10048a;
 	public static final int fb_adchoices_view = 0x7f1001ad;
 	public static final int fg_result_main = 0x7f100138;
 	public static final int fillRight = 0x7f1000b8;
 	/**
 	 * final_img (0x404) and final_img1 (0x409) differ by exactly 5. So do one_img and one_img1
 	 * (0x405, 0x40a), handle_img and handle_img1 (0x406, 0x40b), four_img and four_img1 (0x407,
 	 * 0x40c), and outer_rly and outer_rly1 (0x403, 0x408). The five unsuffixed IDs fill 0x403 to
 	 * 0x407 and the suffixed ones 0x408 to 0x40c.
 	 */
 	public static final int final_img = 0x7f100404;
 	public static final int final_img1 = 0x7f100409;
 	public static final int finish = 0x7f100159;
 	public static final int fitCenter = 0x7f10004f;
 	public static final int fitEnd = 0x7f100050;
 	public static final int fitStart = 0x7f100051;
 	/**
 	 * fitX (0x03c) and fitY (0x03d) sit between radial (0x03b) and off (0x03e). They have nothing
 	 * to do with fitXY (0x052) or fit_xy (0x059), which are two more distinct IDs.
 	 */
 	public static final int fitX = 0x7f10003c;
 	public static final int fitXY = 0x7f100052;
 	public static final int fitY = 0x7f10003d;
 	public static final int fit_center = 0x7f100056;
 	public static final int fit_end = 0x7f100057;
 	public static final int fit_start = 0x7f100058;
 	public static final int fit_xy = 0x7f100059;
 	public static final int fixed_text = 0x7f100226;
 	public static final int fl_circle = 0x7f1001c9;
 	public static final int fl_circle_container = 0x7f100110;
 	public static final int fl_content_contianer = 0x7f10012e;
 	public static final int flingRemove = 0x7f100042;
 	public static final int float_ad_layout = 0x7f1004b1;
 	public static final int float_bg = 0x7f100263;
 	/**
 	 * trigger_mode_radio_group is 0x2b0, and its three choices follow at 0x2b1 to 0x2b3:
 	 * trigger_from_bottom_only, float_helper_only, then this one.
 	 * RadioGroup.getCheckedRadioButtonId returns -1 when nothing is checked, and -1 never equals
 	 * any positive value in this class.
 	 */
 	public static final int float_helper_and_trigger_from_bottom_radio = 0x7f1002b3;
 	public static final int float_helper_only_radio = 0x7f1002b2;
 	public static final int float_point_guide_button = 0x7f1002ed;
 	public static final int float_point_guide_context = 0x7f1002ec;
 	public static final int float_point_guide_view = 0x7f1002eb;
 	public static final int float_search_container = 0x7f1002c8;
 	public static final int float_view_linear = 0x7f10025b;
 	public static final int float_view_switch_iv = 0x7f10025c;
 	public static final int floatheart = 0x7f100413;
 	public static final int floatview = 0x7f100414;
 	public static final int focusCrop = 0x7f100053;
 	public static final int followFunctionalTextColor = 0x7f1000a9;
 	public static final int followKeyHintLabelRatio = 0x7f1000aa;
 	public static final int followKeyLabelRatio = 0x7f1000ab;
 	public static final int followKeyLargeLetterRatio = 0x7f1000ac;
 	public static final int followKeyLetterRatio = 0x7f1000ad;
 	public static final int fontDefault = 0x7f1000ae;
 	public static final int fontMonoSpace = 0x7f1000af;
 	public static final int fontNormal = 0x7f1000b0;
 	public static final int four_img = 0x7f100407;
 	public static final int four_img1 = 0x7f10040c;
 	public static final int fragment = 0x7f100141;
 	public static final int fragment_container = 0x7f10012f;
 	public static final int fragment_main_dialog = 0x7f10046e;
 	public static final int fromCustomActionLabel = 0x7f1000b1;
 	public static final int functional = 0x7f100098;
 	public static final int gallery_banner_indicator = 0x7f10035f;
 	public static final int gallery_banner_pager = 0x7f10035e;
 	public static final int georgian = 0x7f100073;
 	public static final int gif = 0x7f1002f8;
 	public static final int gif_cover = 0x7f1003d7;
 	public static final int gif_view = 0x7f1002de;
 	public static final int gifview = 0x7f100485;
 	public static final int gifview2 = 0x7f100487;
 	public static final int google_ad = 0x7f10015b;
 	public static final int gp_ratehand = 0x7f10040f;
 	public static final int gp_ratetritip = 0x7f10040e;
 	public static final int gradient_view = 0x7f1004cf;
 	public static final int greek = 0x7f100074;
 	public static final int grid_pop_layout = 0x7f1002f3;
 	public static final int group_layouttransition_backup = 0x7f100008;
 	public static final int group_parent = 0x7f1002cc;
 	public static final int guide_bg = 0x7f1002d1;
 	public static final int guide_bg_item = 0x7f100317;
 	public static final int guide_circle = 0x7f1002fb;
 	public static final int guide_dots = 0x7f10037a;
 	public static final int guide_hand = 0x7f1002da;
 	public static final int guide_light = 0x7f1002fa;
 	public static final int guide_parent_layout = 0x7f1002d0;
 	/**
 	 * Step one's IDs run framelayout 0x2d2, layout 0x2d3, iv 0x2d4, btn 0x2d5 and tv 0x2d6; step
 	 * two's run layout 0x2d7, btn 0x2d8 and tv 0x2d9. Step two has no framelayout or iv field
 	 * here, so code that treats both steps alike cannot look those two up for step two.
 	 */
 	public static final int guide_step_one_btn = 0x7f1002d5;
 	public static final int guide_step_one_framelayout = 0x7f1002d2;
 	public static final int guide_step_one_iv = 0x7f1002d4;
 	public static final int guide_step_one_layout = 0x7f1002d3;
 	public static final int guide_step_one_tv = 0x7f1002d6;
 	public static final int guide_step_two_btn = 0x7f1002d8;
 	public static final int guide_step_two_layout = 0x7f1002d7;
 	public static final int guide_step_two_tv = 0x7f1002d9;
 	public static final int guide_text_above = 0x7f100377;
 	public static final int guide_text_below = 0x7f100379;
 	public static final int guide_view_pager = 0x7f100378;
 	public static final int handle_img = 0x7f100406;
 	public static final int handle_img1 = 0x7f10040b;
 	public static final int hasHintLabel = 0x7f1000b2;
 	public static final int hasPopupHint = 0x7f1000b3;
 	public static final int hasShiftedLetterHint = 0x7f1000b4;
 	public static final int head_iv = 0x7f100241;
 	public static final int head_iv_frame = 0x7f100265;
 	public static final int health_charge_slide_view = 0x7f1003ae;
 	public static final int hebrew = 0x7f100075;
 	/**
 	 * home (0x009) belongs to the low alphabetical run. It is unrelated to homeAsUp (0x02e) and to
 	 * the home_ radio IDs from 0x4b8 upward.
 	 */
 	public static final int home = 0x7f100009;
 	public static final int homeAsUp = 0x7f10002e;
 	/**
 	 * show_occassion_radio_group (0x4b7) is followed by home_only_radio, its divider,
 	 * home_without_full_screen_radio and home_with_all_apps_radio at 0x4b8 to 0x4bb. The divider's
 	 * ID lies inside the range of the radio choices.
 	 */
 	public static final int home_only_radio = 0x7f1004b8;
 	public static final int home_only_radio_divider = 0x7f1004b9;
 	public static final int home_with_all_apps_radio = 0x7f1004bb;
 	public static final int home_without_full_screen_radio = 0x7f1004ba;
 	public static final int hotword_item_url_id = 0x7f10000a;
 	public static final int ic_applock_big_ad = 0x7f1004ed;
 	public static final int ic_big_image = 0x7f1004a4;
 	public static final int ic_big_image_bg = 0x7f1004a5;
 	public static final int ic_screenlock_logo = 0x7f1004ee;
 	public static final int ic_small = 0x7f1004e7;
 	public static final int icon = 0x7f1000ec;
 	public static final int icon_name_image = 0x7f10049d;
 	public static final int id_emoji_heart_view = 0x7f1004ec;
 	public static final int id_setting_img = 0x7f100383;
 	public static final int id_setting_txt = 0x7f100384;
 	public static final int identifi_caller_linear = 0x7f10025f;
 	public static final int identifi_switch_iv = 0x7f100260;
 	public static final int ifRoom = 0x7f1000c1;
 	public static final int ignore_list = 0x7f100131;
 	public static final int im = 0x7f100085;
 	public static final int image = 0x7f1000e9;
 	public static final int imageView2 = 0x7f1003b8;
 	public static final int imageView3 = 0x7f1003b9;
 	public static final int image_header = 0x7f100474;
 	public static final int image_header_textview = 0x7f100475;
 	public static final int image_icon = 0x7f1002c3;
 	public static final int img = 0x7f10036d;
 	public static final int img_close = 0x7f1002f4;
 	public static final int indicator = 0x7f1004dc;
 	public static final int info = 0x7f1003d2;
 	public static final int inline = 0x7f1000de;
 	public static final int inner_layout = 0x7f1003b1;
 	public static final int input_view_with_candidate_frame = 0x7f100307;
 	public static final int install_btn_textview = 0x7f100472;
 	public static final int instruct_close_icon = 0x7f10048d;
 	public static final int instruct_close_layout = 0x7f10048c;
 	public static final int instruct_remove_icon = 0x7f10048e;
 	public static final int isRepeatable = 0x7f1000a0;
 	public static final int is_open = 0x7f1002c9;
 	public static final int italic = 0x7f1000bb;
 	/**
 	 * item1 to item7 fill 0x41f to 0x425, so itemN now equals 0x7f10041e + N; item4, for example,
 	 * is 0x41e + 4 = 0x422. text_content_name holds 0x41e, the slot just below, and
 	 * result_card_cooler_temp, stat and btn come before it at 0x41b to 0x41d.
 	 */
 	public static final int item1 = 0x7f10041f;
 	public static final int item2 = 0x7f100420;
 	public static final int item3 = 0x7f100421;
 	public static final int item4 = 0x7f100422;
 	public static final int item5 = 0x7f100423;
 	public static final int item6 = 0x7f100424;
 	public static final int item7 = 0x7f100425;
 	public static final int item_desc = 0x7f1003e4;
 	public static final int item_emoji_page_text = 0x7f100311;
 	public static final int item_setting_temp_stat = 0x7f100320;
 	public static final int item_setting_temp_title = 0x7f10031f;
 	public static final int item_title = 0x7f1003e3;
 	public static final int item_touch_helper_previous_elevation = 0x7f10000b;
 	public static final int iv_about = 0x7f10011b;
 	public static final int iv_ad_flag = 0x7f1002df;
 	public static final int iv_ad_icon = 0x7f10047f;
 	public static final int iv_ad_next = 0x7f100480;
 	public static final int iv_back = 0x7f10012b;
 	public static final int iv_banner = 0x7f100483;
 	public static final int iv_big_image = 0x7f1002dc;
 	public static final int iv_control_aa = 0x7f10035b;
 	/**
 	 * iv_control_back_last (0x347), tv_control_title (0x348) and iv_control_back_main (0x349) are
 	 * consecutive, with the title ID between the two back IDs.
 	 */
 	public static final int iv_control_back_last = 0x7f100347;
 	public static final int iv_control_back_main = 0x7f100349;
 	public static final int iv_control_emoji = 0x7f100359;
 	public static final int iv_faq_quest_arrow = 0x7f100313;
 	public static final int iv_faq_tips_close = 0x7f100302;
 	public static final int iv_faq_title = 0x7f100315;
 	public static final int iv_icon = 0x7f1004e0;
 	public static final int iv_slide_arrow = 0x7f10037b;
 	public static final int iv_sug_navigation_adc = 0x7f100324;
 	public static final int jump_to_google_play = 0x7f100471;
 	public static final int kannada = 0x7f100076;
 	public static final int kb_search_content = 0x7f100461;
 	public static final int kb_search_content_close = 0x7f100464;
 	public static final int kb_search_content_edittext = 0x7f100463;
 	public static final int kb_search_content_gap = 0x7f100465;
 	public static final int kb_search_content_seachicon = 0x7f100462;
 	public static final int kb_searchview_triangle = 0x7f100460;
 	public static final int keepBackgroundAspectRatio = 0x7f1000b5;
 	public static final int keyboard_guide_content = 0x7f1001fc;
 	public static final int keyboard_view = 0x7f10030a;
 	public static final int keyboard_view_container = 0x7f100309;
 	public static final int khmer = 0x7f100077;
 	public static final int l_above_content = 0x7f100431;
 	public static final int l_cpu_cool_layout = 0x7f100184;
 	public static final int l_fcc_layout = 0x7f100124;
 	public static final int l_scan_bg = 0x7f100182;
 	public static final int label = 0x7f100321;
 	public static final int landingpage_content = 0x7f100337;
 	public static final int language = 0x7f10033b;
 	public static final int language_list = 0x7f100136;
 	public static final int lao = 0x7f100078;
 	public static final int large = 0x7f1000e2;
 	public static final int large_view = 0x7f1001aa;
 	public static final int latin = 0x7f100079;
 	public static final int layout = 0x7f100156;
 	/**
 	 * Each layout_aa_item_container_N is one below its item: container_0 is 0x33c and item_0
 	 * 0x33d, up to container_2 at 0x340 and item_2 at 0x341. So item_N equals container_N + 1, and
 	 * container_N equals 0x7f10033c + 2N.
 	 */
 	public static final int layout_aa_item_0 = 0x7f10033d;
 	public static final int layout_aa_item_1 = 0x7f10033f;
 	public static final int layout_aa_item_2 = 0x7f100341;
 	public static final int layout_aa_item_container_0 = 0x7f10033c;
 	public static final int layout_aa_item_container_1 = 0x7f10033e;
 	public static final int layout_aa_item_container_2 = 0x7f100340;
 	/**
 	 * layout_ecombination_item_0 to item_2 take 0x36e to 0x370, and word_0 follows at 0x371.
 	 */
 	public static final int layout_ecombination_item_0 = 0x7f10036e;
 	public static final int layout_ecombination_item_1 = 0x7f10036f;
 	public static final int layout_ecombination_item_2 = 0x7f100370;
 	public static final int left = 0x7f1000c9;
 	public static final int light = 0x7f1000c6;
 	public static final int line = 0x7f100192;
 	public static final int line1 = 0x7f1003cd;
 	public static final int line3 = 0x7f1003d1;
 	public static final int line_bottom = 0x7f100195;
 	public static final int line_bottom_content = 0x7f100435;
 	public static final int linear = 0x7f10003a;
 	public static final int linear_group_header = 0x7f100430;
 	public static final int linear_state_group = 0x7f100427;
 	public static final int list = 0x7f100330;
 	public static final int listMode = 0x7f10002a;
 	public static final int list_container = 0x7f100193;
 	public static final int list_item = 0x7f1000eb;
 	public static final int ll1 = 0x7f100254;
 	public static final int ll2 = 0x7f100277;
 	public static final int ll_tip = 0x7f100130;
 	public static final int ll_title_container = 0x7f10012a;
 	public static final int loading_circle = 0x7f1001e9;
 	public static final int loading_layout = 0x7f1001e8;
 	public static final int loading_text = 0x7f1001ea;
 	public static final int loading_tip_tv = 0x7f10026b;
 	public static final int loading_view = 0x7f100133;
 	public static final int location_tv = 0x7f10026a;
 	/**
 	 * From this ID (0x39e) to lock_screen_charge_time_left (0x3a7) the values are consecutive.
 	 * That block includes screen_lock_ad_item (0x3a2) and the capitalised
 	 * Lock_screen_charging_image (0x3a5), so name prefixes do not mark out the block.
 	 */
 	public static final int lock_screen_ads_area = 0x7f10039e;
 	public static final int lock_screen_ads_area_drawer = 0x7f1003a1;
 	public static final int lock_screen_ads_delete = 0x7f1003a0;
 	public static final int lock_screen_ads_open = 0x7f10039f;
 	/**
 	 * Highest value in the class, 0x7f1004f1, with low half 0x04f1, which is 1265. webview holds
 	 * 0x4f0, the slot just below.
 	 */
 	public static final int lock_screen_background = 0x7f1004f1;
 	public static final int lock_screen_bottom_slide = 0x7f1003a3;
 	public static final int lock_screen_charge_status = 0x7f1003a6;
 	public static final int lock_screen_charge_time_left = 0x7f1003a7;
 	public static final int lock_screen_current_time = 0x7f100399;
 	public static final int lock_screen_info_area_view = 0x7f10039c;
 	/**
 	 * This ID (0x38f) is followed by its progress, img, text and title parts at 0x390 to 0x393,
 	 * then by the first, second and third cycle views at 0x394 to 0x396. At present the third
 	 * cycle view equals the first + 2.
 	 */
 	public static final int lock_screen_info_cycle = 0x7f10038f;
 	public static final int lock_screen_info_cycle_img = 0x7f100391;
 	public static final int lock_screen_info_cycle_progress = 0x7f100390;
 	public static final int lock_screen_info_cycle_text = 0x7f100392;
 	public static final int lock_screen_info_cycle_title = 0x7f100393;
 	public static final int lock_screen_info_first_cycle_view = 0x7f100394;
 	public static final int lock_screen_info_second_cycle_view = 0x7f100395;
 	public static final int lock_screen_info_third_cycle_view = 0x7f100396;
 	public static final int lock_screen_label = 0x7f1003a4;
 	public static final int lock_screen_retention_cancel = 0x7f1003a9;
 	public static final int lock_screen_retention_ok = 0x7f1003a8;
 	public static final int lock_screen_week_day = 0x7f10039a;
 	/**
 	 * lockscreen_ is a third spelling beside lock_screen_ and Lock_screen_.
 	 * lockscreen_dialog_cancel (0x385), lockscreen_dialog_destription (0x386) and
 	 * lockscreen_enable_bn (0x387) are consecutive; "destription" is part of the name and must be
 	 * typed as it stands.
 	 */
 	public static final int lockscreen_dialog_cancel = 0x7f100385;
 	public static final int lockscreen_dialog_destription = 0x7f100386;
 	public static final int lockscreen_enable_bn = 0x7f100387;
 	public static final int lockscreen_notice_switch = 0x7f100164;
 	public static final int lockscreen_settings = 0x7f100398;
 	public static final int logo = 0x7f100176;
 	public static final int long_press_guide_text_layout = 0x7f1003b0;
 	public static final int low_storage_desc = 0x7f1003b5;
 	public static final int low_storage_guide_close_img = 0x7f1003b3;
 	public static final int low_storage_title = 0x7f1003b4;
 	public static final int low_storage_top_bg = 0x7f1003b2;
 	/**
 	 * The lp_app_run_back_one_ icon, name and tips IDs take 0x1dc to 0x1de. lp_top_panel_container
 	 * (0x1e1) is followed by its img_warn, img_warn_bg and txt_warn fields at 0x1e2 to 0x1e4, and
 	 * the lp_feature, lp_guide_top and lp_guide containers continue at 0x1e5 to 0x1e7.
 	 */
 	public static final int lp_app_run_back_one_icon = 0x7f1001dc;
 	public static final int lp_app_run_back_one_name = 0x7f1001dd;
 	public static final int lp_app_run_back_one_tips = 0x7f1001de;
 	public static final int lp_feature_container = 0x7f1001e5;
 	public static final int lp_guide_container = 0x7f1001e7;
 	public static final int lp_guide_single_top_container = 0x7f1001db;
 	public static final int lp_guide_top_container = 0x7f1001e6;
 	public static final int lp_loading_card_perfect_rl = 0x7f100338;
 	public static final int lp_loading_card_perfect_tips = 0x7f10033a;
 	public static final int lp_loading_card_perfect_view = 0x7f100339;
 	public static final int lp_top_panel_container = 0x7f1001e1;
 	public static final int lp_top_panel_img_warn = 0x7f1001e2;
 	public static final int lp_top_panel_img_warn_bg = 0x7f1001e3;
 	public static final int lp_top_panel_txt_warn = 0x7f1001e4;
 	public static final int main_circle = 0x7f100434;
 	public static final int main_frame = 0x7f100343;
 	public static final int main_historyreleased_view = 0x7f100433;
 	public static final int main_title = 0x7f1003ab;
 	public static final int malayalam = 0x7f10007a;
 	public static final int matrix = 0x7f10005a;
 	public static final int media_actions = 0x7f1003cb;
 	public static final int media_layout = 0x7f1004e3;
 	public static final int medium = 0x7f10004a;
 	/**
 	 * Not part of the mem_ block: mem_result_icon (0x21d) through mem_common_content (0x222) form
 	 * one run of six, while this ID lies in the _content cluster at 0x1f4 to 0x1fc.
 	 */
 	public static final int mem_clean_content = 0x7f1001f8;
 	public static final int mem_common_content = 0x7f100222;
 	public static final int mem_common_size = 0x7f10021f;
 	public static final int mem_common_text_layout = 0x7f10021e;
 	public static final int mem_count = 0x7f100220;
 	public static final int mem_result_icon = 0x7f10021d;
 	public static final int mem_unit = 0x7f100221;
 	public static final int menu = 0x7f10013a;
 	public static final int menu_icon = 0x7f10031b;
 	public static final int menu_red_point = 0x7f10031c;
 	public static final int menu_title = 0x7f10031d;
 	public static final int message = 0x7f10015c;
 	public static final int messageTV = 0x7f1003bb;
 	public static final int message_box_progressbar = 0x7f1004ef;
 	public static final int messenger_send_button = 0x7f1003be;
 	public static final int middle = 0x7f1000be;
 	public static final int middle_text = 0x7f1004b5;
 	public static final int miss_call_tv = 0x7f100493;
 	public static final int mode_in = 0x7f1000d6;
 	public static final int mode_out = 0x7f1000d7;
 	public static final int more = 0x7f10031a;
 	public static final int more_iv = 0x7f10023e;
 	public static final int more_keys_keyboard_view = 0x7f1003bf;
 	public static final int more_tag_form = 0x7f100299;
 	public static final int more_tag_tv = 0x7f100298;
 	public static final int multiply = 0x7f1000d1;
 	public static final int myanmar = 0x7f10007b;
 	public static final int name = 0x7f1003ee;
 	/**
 	 * automatic (0x0df), display_always (0x0e0) and never_display (0x0e1) are consecutive,
 	 * followed by large (0x0e2) and small (0x0e3). never, listed just above, sits back at 0x0c2.
 	 */
 	public static final int never = 0x7f1000c2;
 	public static final int never_display = 0x7f1000e1;
 	/**
 	 * Each new_res_ feature group holds icon, title and desc in rising order: adunlock at 0x1fd to
 	 * 0x1ff, keyboard_guide at 0x219 to 0x21b. The ducaller group differs, because ds_recommend_ad
 	 * (0x215) sits between its title (0x214) and desc (0x216).
 	 */
 	public static final int new_res_adunlock_desc = 0x7f1001ff;
 	public static final int new_res_adunlock_icon = 0x7f1001fd;
 	public static final int new_res_adunlock_title = 0x7f1001fe;
 	public static final int new_res_ducaller_desc = 0x7f100216;
 	public static final int new_res_ducaller_icon = 0x7f100213;
 	public static final int new_res_ducaller_title = 0x7f100214;
 	public static final int new_res_keyboard_guide_btn = 0x7f10021c;
 	public static final int new_res_keyboard_guide_desc = 0x7f10021b;
 	public static final int new_res_keyboard_guide_icon = 0x7f100219;
 	public static final int new_res_keyboard_guide_title = 0x7f10021a;
 	public static final int new_res_page_ad_default = 0x7f1001a1;
 	public static final int new_res_page_ad_left_corner = 0x7f1001a3;
 	public static final int new_res_page_ad_right_corner = 0x7f1001b2;
 	public static final int new_tip = 0x7f1003f0;
 	public static final int noKeyPreview = 0x7f1000a1;
 	public static final int no_event = 0x7f100132;
 	public static final int no_net_message = 0x7f10045b;
 	public static final int none = 0x7f10002f;
 	public static final int normal = 0x7f10002b;
 	public static final int normal_panel = 0x7f1003ed;
 	public static final int noteview = 0x7f100415;
 	public static final int notice = 0x7f1002fc;
 	public static final int notification_bigimg = 0x7f100333;
 	public static final int notification_button = 0x7f10000c;
 	public static final int notification_content = 0x7f10000d;
 	public static final int notification_icon = 0x7f10000e;
 	/**
 	 * notification_icon_one, two and three are 0x334, 0x335 and 0x336, while the listing puts them
 	 * in the order one, three, two. A loop by number should therefore go through an explicit array
 	 * rather than follow the listing. notification_bigimg takes 0x333 just below.
 	 */
 	public static final int notification_icon_one = 0x7f100334;
 	public static final int notification_icon_text = 0x7f10000f;
 	public static final int notification_icon_text_smallred = 0x7f1003d4;
 	public static final int notification_icon_three = 0x7f100336;
 	public static final int notification_icon_two = 0x7f100335;
 	public static final int notification_title = 0x7f100010;
 	public static final int notification_title_threelines = 0x7f1003d5;
 	public static final int number = 0x7f100069;
 	public static final int number_info_linear = 0x7f100267;
 	public static final int number_keyboard_view = 0x7f1003d6;
 	public static final int number_tv = 0x7f100268;
 	/**
 	 * off (0x03e) is one below on (0x03f). Flipping between them by adding or subtracting 1 works
 	 * only with the current numbering, which a regenerated table can change.
 	 */
 	public static final int off = 0x7f10003e;
 	public static final int ok = 0x7f10015e;
 	public static final int ok_btn = 0x7f100289;
 	public static final int ok_container = 0x7f1003e7;
 	public static final int on = 0x7f10003f;
 	public static final int onDown = 0x7f100043;
 	public static final int onLongPress = 0x7f100044;
 	public static final int onMove = 0x7f100045;
 	public static final int onTouch = 0x7f100040;
 	public static final int one_img = 0x7f100405;
 	public static final int one_img1 = 0x7f10040a;
 	public static final int op_column_ad_card = 0x7f10023c;
 	public static final int op_column_ad_card_view = 0x7f10023b;
 	public static final int open_graph = 0x7f1000d8;
 	public static final int outer_ad_facebook_left_logo = 0x7f100142;
 	public static final int outer_ad_left_logo = 0x7f100143;
 	public static final int outer_rly = 0x7f100403;
 	public static final int outer_rly1 = 0x7f100408;
 	public static final int overlay_layout_params_backup = 0x7f100011;
 	public static final int overlay_view = 0x7f100012;
 	public static final int paddingBegin = 0x7f100177;
 	public static final int page = 0x7f1000d9;
 	public static final int page_content = 0x7f100397;
 	public static final int pager = 0x7f10038e;
 	public static final int parentMatrix = 0x7f100013;
 	public static final int parentPanel = 0x7f1000ee;
 	public static final int pb = 0x7f100468;
 	/**
 	 * pd_bannerContainer through pd_titleView take 0x014 to 0x01b, inside the low run.
 	 * pd_container (0x3dd) and its five pd_item_ children lie far above, at 0x3de to 0x3e2 in the
 	 * order img, label, title, desc, install.
 	 */
 	public static final int pd_bannerContainer = 0x7f100014;
 	public static final int pd_bannerTitle = 0x7f100015;
 	public static final int pd_bannerViewPager = 0x7f100016;
 	public static final int pd_circleIndicator = 0x7f100017;
 	public static final int pd_container = 0x7f1003dd;
 	public static final int pd_indicatorInside = 0x7f100018;
 	public static final int pd_item_desc = 0x7f1003e1;
 	public static final int pd_item_img = 0x7f1003de;
 	public static final int pd_item_install = 0x7f1003e2;
 	public static final int pd_item_label = 0x7f1003df;
 	public static final int pd_item_title = 0x7f1003e0;
 	public static final int pd_numIndicator = 0x7f100019;
 	public static final int pd_numIndicatorInside = 0x7f10001a;
 	public static final int pd_titleView = 0x7f10001b;
 	public static final int phone = 0x7f10006a;
 	public static final int phoneSymbols = 0x7f10006b;
 	public static final int pic = 0x7f1003c8;
 	public static final int play_or_pause = 0x7f1003db;
 	public static final int policy_content = 0x7f10028a;
 	public static final int policy_url = 0x7f100288;
 	public static final int pr = 0x7f10049f;
 	public static final int preserveCase = 0x7f1000b6;
 	public static final int primary_content = 0x7f100287;
 	public static final int privacy_policy_linear = 0x7f100163;
 	public static final int privacy_policy_tv = 0x7f10049c;
 	public static final int problem_common_text_layout = 0x7f100224;
 	public static final int problem_fix_content = 0x7f1001f4;
 	public static final int problem_fixed = 0x7f100204;
 	public static final int problem_result_icon = 0x7f100223;
 	public static final int problem_text = 0x7f100225;
 	public static final int progress_bar = 0x7f10016d;
 	public static final int progress_circular = 0x7f10001c;
 	public static final int progress_horizontal = 0x7f10001d;
 	public static final int progress_info = 0x7f1002ba;
 	public static final int progress_view = 0x7f10042a;
 	public static final int pull_to_refresh_text = 0x7f1001b7;
 	/**
 	 * The quickaction2_ and quickaction_ IDs share one block from 0x3f7 to 0x3ff: the two titles
 	 * and icons first, then quickaction_count, the scroller and the tracks. arrow_up (0x3fe) is
 	 * one below arrow_down (0x3ff), although the listing shows it second.
 	 */
 	public static final int quickaction2_arrow_down = 0x7f1003ff;
 	public static final int quickaction2_arrow_up = 0x7f1003fe;
 	public static final int quickaction2_icon = 0x7f1003f8;
 	public static final int quickaction2_scroller = 0x7f1003fc;
 	public static final int quickaction2_title = 0x7f1003f7;
 	public static final int quickaction2_tracks = 0x7f1003fd;
 	public static final int quickaction_count = 0x7f1003fb;
 	public static final int quickaction_icon = 0x7f1003f9;
 	public static final int quickaction_title = 0x7f1003fa;
 	public static final int r_emoji_layout = 0x7f1003b7;
 	public static final int radial = 0x7f10003b;
 	public static final int radio = 0x7f1000fb;
 	public static final int ram = 0x7f10042e;
 	public static final int rate_bottom_card = 0x7f100410;
 	/**
 	 * The rate dialog IDs frame a block: the close button, title and description take 0x400 to
 	 * 0x402, the ten image and outer_rly IDs fill 0x403 to 0x40c, and the confirm button comes at
 	 * 0x40d. gp_ratetritip (0x40e), gp_ratehand (0x40f) and rate_bottom_card (0x410) follow it.
 	 */
 	public static final int rate_dialog_close_btn = 0x7f100400;
 	public static final int rate_dialog_confirm_btn = 0x7f10040d;
 	public static final int rate_dialog_des = 0x7f100402;
 	public static final int rate_dialog_title = 0x7f100401;
 	public static final int rating_dialog_2_go_gp_tip = 0x7f100412;
 	public static final int rcv_show_sug_navigation = 0x7f100346;
 	public static final int rcv_show_sug_search = 0x7f100345;
 	public static final int recent_curve_grid_view = 0x7f100490;
 	public static final int recent_image = 0x7f100489;
 	public static final int recommend_card_content = 0x7f1001eb;
 	public static final int recommend_icon = 0x7f1001b5;
 	public static final int recycler = 0x7f10037d;
 	public static final int regular = 0x7f10004b;
 	public static final int replay = 0x7f1004e6;
 	public static final int res_page_ad_right_corner = 0x7f1001ae;
 	public static final int restart = 0x7f100034;
 	public static final int restore = 0x7f100158;
 	public static final int result_card_cooler_btn = 0x7f10041d;
 	public static final int result_card_cooler_stat = 0x7f10041c;
 	public static final int result_card_cooler_temp = 0x7f10041b;
 	public static final int result_card_list = 0x7f10043a;
 	public static final int result_page = 0x7f100137;
 	public static final int result_page_full = 0x7f1001ce;
 	public static final int result_page_head_content = 0x7f1001d6;
 	public static final int result_view = 0x7f1004a7;
 	public static final int resultcard_header_portrait = 0x7f1001b9;
 	public static final int resultcard_header_title = 0x7f1001ba;
 	public static final int reverse = 0x7f100035;
 	public static final int right = 0x7f1000ca;
 	public static final int rl_learn_more = 0x7f100304;
 	public static final int rl_style_1 = 0x7f10047e;
 	public static final int rl_style_1_container = 0x7f100484;
 	public static final int rl_style_2 = 0x7f100482;
 	public static final int root = 0x7f10014b;
 	public static final int root_container = 0x7f1004e1;
 	public static final int root_layout = 0x7f100342;
 	public static final int root_view = 0x7f100252;
 	public static final int run_app_backview = 0x7f100186;
 	public static final int runningTransitions = 0x7f10001e;
 	public static final int scene_layoutid_cache = 0x7f10001f;
 	public static final int scenery_card_adview = 0x7f100478;
 	public static final int scenery_card_banner = 0x7f100477;
 	public static final int scenery_card_button = 0x7f10047c;
 	public static final int scenery_card_button_icon = 0x7f10047b;
 	public static final int scenery_card_content = 0x7f10047a;
 	public static final int scenery_card_download_icon = 0x7f10047d;
 	public static final int scenery_card_layout = 0x7f100476;
 	public static final int scenery_card_title = 0x7f100479;
 	/**
 	 * multiply (0x0d1), screen (0x0d2), src_atop, src_in and src_over (0x0d3 to 0x0d5) are
 	 * consecutive. This screen is one of those five and unrelated to the screen_lock_ IDs.
 	 */
 	public static final int screen = 0x7f1000d2;
 	public static final int screen_lock_ad_cover = 0x7f10038d;
 	public static final int screen_lock_ad_gradient = 0x7f10038c;
 	public static final int screen_lock_ad_item = 0x7f1003a2;
 	public static final int scrollView = 0x7f1000f3;
 	public static final int sdv_sug_navigation_pic = 0x7f100322;
 	public static final int sdv_sug_product_pic = 0x7f100326;
 	public static final int sdv_sug_web_pic = 0x7f10032c;
 	public static final int search_area = 0x7f100444;
 	/**
 	 * search_bar (0x104) begins a run through search_voice_btn (0x10e) that covers badge, button,
 	 * edit_frame, mag_icon, plate, src_text, close_btn, submit_area and go_btn. submit_area
 	 * (0x10c) belongs to it although its name lacks the search_ prefix.
 	 */
 	public static final int search_badge = 0x7f100105;
 	public static final int search_bar = 0x7f100104;
 	public static final int search_bar_bg = 0x7f100231;
 	public static final int search_bar_view = 0x7f100230;
 	public static final int search_box_content = 0x7f10044c;
 	public static final int search_button = 0x7f100106;
 	public static final int search_buzz_card = 0x7f10022d;
 	public static final int search_buzz_head = 0x7f100449;
 	public static final int search_buzz_header = 0x7f100459;
 	public static final int search_buzz_item_layout = 0x7f1002fd;
 	public static final int search_buzz_refresh = 0x7f10044a;
 	public static final int search_choice_engine = 0x7f10043f;
 	public static final int search_close_btn = 0x7f10010b;
 	public static final int search_edit_frame = 0x7f100107;
 	/**
 	 * search_edit_text (0x440), clear_area (0x441), clear_logo (0x442), search_logo_divider
 	 * (0x443), search_area (0x444) and search_setting (0x445) are consecutive, even though the
 	 * listing spreads their names far apart.
 	 */
 	public static final int search_edit_text = 0x7f100440;
 	public static final int search_engine_icon = 0x7f100455;
 	public static final int search_engine_name = 0x7f100456;
 	public static final int search_engine_name_id = 0x7f100020;
 	public static final int search_engines = 0x7f10043d;
 	public static final int search_engines_icon = 0x7f10043e;
 	public static final int search_engines_popup_ll = 0x7f100457;
 	public static final int search_go_btn = 0x7f10010d;
 	public static final int search_hint_text = 0x7f1002e9;
 	public static final int search_history_item_text = 0x7f100458;
 	public static final int search_list = 0x7f100466;
 	public static final int search_logo = 0x7f1002e8;
 	public static final int search_logo_divider = 0x7f100443;
 	public static final int search_mag_icon = 0x7f100108;
 	public static final int search_mobile_image = 0x7f100453;
 	public static final int search_mobile_text = 0x7f100454;
 	public static final int search_mysearch_listview = 0x7f100447;
 	public static final int search_network_check = 0x7f10045d;
 	public static final int search_plate = 0x7f100109;
 	public static final int search_records_listview = 0x7f100446;
 	public static final int search_reload = 0x7f10045c;
 	public static final int search_result_card = 0x7f100448;
 	public static final int search_result_card_logo = 0x7f10044d;
 	public static final int search_setting = 0x7f100445;
 	public static final int search_settting_bar_container = 0x7f1002c6;
 	public static final int search_src_text = 0x7f10010a;
 	public static final int search_voice_btn = 0x7f10010e;
 	public static final int search_webview = 0x7f100467;
 	public static final int search_wlan_image = 0x7f100451;
 	public static final int search_wlan_text = 0x7f100452;
 	public static final int second_level_divider = 0x7f1004d2;
 	public static final int second_level_divider_end = 0x7f1004d5;
 	public static final int seek_bar = 0x7f1003eb;
 	public static final int select_dialog_listview = 0x7f10010f;
 	public static final int selected_hint = 0x7f10030f;
 	public static final int sequential = 0x7f1000cf;
 	public static final int server_tv = 0x7f100269;
 	/**
 	 * sessionLogPrivacy (0x3e6), ok_container (0x3e7), sessionLogOkBtn (0x3e8) and this one
 	 * (0x3e9) are consecutive. These camel-case names sort before the server_ and set_ names
 	 * because 'L' comes before every lowercase letter.
 	 */
 	public static final int sessionLogCancelBtn = 0x7f1003e9;
 	public static final int sessionLogOkBtn = 0x7f1003e8;
 	public static final int sessionLogPrivacy = 0x7f1003e6;
 	public static final int set_up_linear = 0x7f100161;
 	public static final int setting_back = 0x7f1003aa;
 	public static final int setting_content = 0x7f1004b4;
 	public static final int setting_guide_close = 0x7f1002f9;
 	public static final int setting_layout = 0x7f1004ea;
 	public static final int setting_layout_menu = 0x7f1004eb;
 	public static final int setting_list = 0x7f100139;
 	/**
 	 * setting_menu_switch_icon (0x469), setting_menu_item_second_title (0x46a),
 	 * setting_menu_item_new (0x46b) and this arrow ID (0x46c) are consecutive.
 	 * setting_menu_item_title is 0x31e, far from all of them.
 	 */
 	public static final int setting_menu_item_arrow = 0x7f10046c;
 	public static final int setting_menu_item_new = 0x7f10046b;
 	public static final int setting_menu_item_second_title = 0x7f10046a;
 	public static final int setting_menu_item_title = 0x7f10031e;
 	public static final int setting_menu_list = 0x7f1004b6;
 	public static final int setting_menu_switch_icon = 0x7f100469;
 	public static final int setting_switch = 0x7f1003ac;
 	public static final int settings = 0x7f10017d;
 	public static final int settings_indicator = 0x7f10017e;
 	public static final int settings_ly = 0x7f10017c;
 	public static final int shift = 0x7f100099;
 	public static final int shiftedLetterActivated = 0x7f1000b7;
 	public static final int shimmer_container = 0x7f1001a7;
 	public static final int shortcut = 0x7f1000fa;
 	public static final int showCustom = 0x7f100030;
 	public static final int showHome = 0x7f100031;
 	public static final int showTitle = 0x7f100032;
 	public static final int show_occassion_radio_group = 0x7f1004b7;
 	public static final int single_res_page_head_bg = 0x7f1001f3;
 	public static final int sinhala = 0x7f10007c;
 	public static final int size = 0x7f1004d3;
 	public static final int slide_arrow = 0x7f1001f0;
 	public static final int slide_instruct_view = 0x7f10048f;
 	public static final int slide_menu_view = 0x7f1002e6;
 	/**
 	 * The slient_app_ IDs fill 0x4bc to 0x4c4 with no gaps: title, gridview, the cancel and ok
 	 * pairs with their containers, then image_icon, edit_icon and app_name at 0x4c2 to 0x4c4. The
 	 * spelling "slient" is part of the names and must be matched exactly.
 	 */
 	public static final int slient_app_app_name = 0x7f1004c4;
 	public static final int slient_app_dialog_cancel = 0x7f1004bf;
 	public static final int slient_app_dialog_cancel_container = 0x7f1004be;
 	public static final int slient_app_dialog_ok = 0x7f1004c1;
 	public static final int slient_app_dialog_ok_container = 0x7f1004c0;
 	public static final int slient_app_dialog_title = 0x7f1004bc;
 	public static final int slient_app_edit_icon = 0x7f1004c3;
 	public static final int slient_app_gridview = 0x7f1004bd;
 	public static final int slient_app_image_icon = 0x7f1004c2;
 	public static final int slot_items = 0x7f100021;
 	public static final int small = 0x7f1000e3;
 	public static final int spacebar = 0x7f10009a;
 	public static final int spam_caller_linear = 0x7f10025d;
 	public static final int spam_caller_switch_iv = 0x7f10025e;
 	public static final int spam_warn_iv = 0x7f100498;
 	public static final int speed_color_bar = 0x7f1002cd;
 	public static final int speed_white_right = 0x7f1002ce;
 	public static final int splash_ad_facebook_left_logo = 0x7f100149;
 	public static final int splash_ad_left_logo = 0x7f10014a;
 	public static final int split_action_bar = 0x7f100022;
 	public static final int spring = 0x7f1001ee;
 	public static final int springRopeView = 0x7f1001f2;
 	public static final int src_atop = 0x7f1000d3;
 	public static final int src_in = 0x7f1000d4;
 	public static final int src_over = 0x7f1000d5;
 	public static final int sscv_game_control = 0x7f100353;
 	public static final int standard = 0x7f1000dd;
 	public static final int star = 0x7f100411;
 	/**
 	 * star_1 to star_5 take 0x2ee to 0x2f2, so star_N now equals 0x7f1002ed + N.
 	 * float_point_guide_button holds 0x2ed just below; this star_ set is unrelated to star (0x411)
 	 * and to complete_star1..4.
 	 */
 	public static final int star_1 = 0x7f1002ee;
 	public static final int star_2 = 0x7f1002ef;
 	public static final int star_3 = 0x7f1002f0;
 	public static final int star_4 = 0x7f1002f1;
 	public static final int star_5 = 0x7f1002f2;
 	public static final int start_call_btn = 0x7f10049b;
 	public static final int start_call_btn_linear = 0x7f10049a;
 	public static final int start_cool_cpu = 0x7f1001cc;
 	public static final int start_now = 0x7f1002bc;
 	/**
 	 * state_icon (0x426), linear_state_group (0x427), state_head (0x428), state_tail (0x429),
 	 * progress_view (0x42a), state_info (0x42b) and tv_device_info (0x42c) are consecutive, and
 	 * cpu, ram and storage follow at 0x42d to 0x42f.
 	 */
 	public static final int state_head = 0x7f100428;
 	public static final int state_icon = 0x7f100426;
 	public static final int state_info = 0x7f10042b;
 	public static final int state_tail = 0x7f100429;
 	public static final int status_bar_latest_event_content = 0x7f1003c7;
 	public static final int stickyOff = 0x7f10009b;
 	public static final int stickyOn = 0x7f10009c;
 	public static final int storage = 0x7f10042f;
 	/**
 	 * The seven sub_candidate_ IDs run from 0x360 to 0x366 in the order language, font,
 	 * voice_input, auto_punctuation, number_key, size, setting, not in the alphabetical order of
 	 * the listing. candidate_word_0 takes the next slot, 0x367.
 	 */
 	public static final int sub_candidate_auto_punctuation = 0x7f100363;
 	public static final int sub_candidate_font = 0x7f100361;
 	public static final int sub_candidate_language = 0x7f100360;
 	public static final int sub_candidate_number_key = 0x7f100364;
 	public static final int sub_candidate_setting = 0x7f100366;
 	public static final int sub_candidate_size = 0x7f100365;
 	public static final int sub_candidate_voice_input = 0x7f100362;
 	public static final int submit_area = 0x7f10010c;
 	public static final int subtypeSwitchKey = 0x7f100089;
 	public static final int sug_item = 0x7f10049e;
 	public static final int sug_list = 0x7f1004a0;
 	public static final int sug_view_container = 0x7f100306;
 	public static final int sug_view_item_click = 0x7f100023;
 	public static final int sug_view_region = 0x7f10045e;
 	public static final int summary = 0x7f1003e5;
 	public static final int summary_fst = 0x7f1004dd;
 	public static final int summary_snd = 0x7f1004de;
 	public static final int sv_hide = 0x7f100344;
 	public static final int sweet_candy_taboola_left_logo = 0x7f1004a2;
 	public static final int sweet_candy_taboola_right_logo = 0x7f1004a6;
 	public static final int swipe_ad_card = 0x7f1004ab;
 	public static final int swipe_content = 0x7f1002e5;
 	public static final int swipe_search_bar = 0x7f1002e7;
 	public static final int swipe_toast_message = 0x7f1004c5;
 	public static final int switch_button = 0x7f1003ea;
 	public static final int symbol = 0x7f10009d;
 	public static final int symbol_category_content = 0x7f100310;
 	public static final int symbol_category_divider = 0x7f10030e;
 	/**
 	 * symbol_category_image (0x30b), new (0x30c), red_point (0x30d), divider (0x30e),
 	 * selected_hint (0x30f) and content (0x310) form one run, with selected_hint inside it despite
 	 * its different prefix.
 	 */
 	public static final int symbol_category_image = 0x7f10030b;
 	public static final int symbol_category_new = 0x7f10030c;
 	public static final int symbol_category_red_point = 0x7f10030d;
 	/**
 	 * symbol_view_category (0x166), symbol_view_search (0x167) and this one (0x168) are
 	 * consecutive. symbol_view_pager (0x37f), symbol_view_back (0x381) and symbol_view_delete
 	 * (0x382) lie elsewhere, with convenient_bottom (0x380) between pager and back.
 	 */
 	public static final int symbol_view_add = 0x7f100168;
 	public static final int symbol_view_back = 0x7f100381;
 	public static final int symbol_view_category = 0x7f100166;
 	public static final int symbol_view_delete = 0x7f100382;
 	public static final int symbol_view_pager = 0x7f10037f;
 	public static final int symbol_view_search = 0x7f100167;
 	public static final int symbols = 0x7f10006c;
 	public static final int symbolsShifted = 0x7f10006d;
 	/**
 	 * tab1 (0x29f), tab2 (0x2a4) and tab3 (0x3c0) are far apart, because each sits just before a
 	 * different run of tv fields.
 	 */
 	public static final int tab1 = 0x7f10029f;
 	public static final int tab2 = 0x7f1002a4;
 	public static final int tab3 = 0x7f1003c0;
 	public static final int tabMode = 0x7f10002c;
 	public static final int taboola_right_brand = 0x7f1001b0;
 	public static final int tag_ll = 0x7f100294;
 	public static final int tamil = 0x7f10007d;
 	public static final int telugu = 0x7f10007e;
 	/**
 	 * temperature_allview (0x1c0), layout, text, text1, overheated_text, text_drop and
 	 * text_drop_degree fill 0x1c0 to 0x1c6, just after cpu_animator_view at 0x1bf.
 	 */
 	public static final int temperature_allview = 0x7f1001c0;
 	public static final int temperature_layout = 0x7f1001c1;
 	public static final int temperature_overheated_text = 0x7f1001c4;
 	public static final int temperature_text = 0x7f1001c2;
 	public static final int temperature_text1 = 0x7f1001c3;
 	public static final int temperature_text_drop = 0x7f1001c5;
 	public static final int temperature_text_drop_degree = 0x7f1001c6;
 	public static final int test = 0x7f10029c;
 	public static final int text = 0x7f100086;
 	public static final int text2 = 0x7f1003d0;
 	public static final int textSpacerNoButtons = 0x7f1000f4;
 	public static final int textView = 0x7f10037c;
 	public static final int text_content_name = 0x7f10041e;
 	public static final int thai = 0x7f10007f;
 	public static final int thin = 0x7f1000c7;
 	public static final int time = 0x7f1003ce;
 	public static final int title = 0x7f1000ed;
 	public static final int titleTV = 0x7f1003ba;
 	public static final int title_am_ly = 0x7f100178;
 	public static final int title_back = 0x7f10025a;
 	public static final int title_left_button = 0x7f1002c7;
 	public static final int title_template = 0x7f1000f0;
 	public static final int title_tv = 0x7f100266;
 	public static final int titlebar = 0x7f10011a;
 	public static final int toast_message = 0x7f1004cb;
 	public static final int together = 0x7f1000d0;
 	public static final int toggle = 0x7f1003f5;
 	public static final int toolbox_loading_des = 0x7f1004cc;
 	public static final int toolbox_loading_dots = 0x7f1004cd;
 	public static final int toolbox_normal_list_item_image = 0x7f1001a2;
 	public static final int toolbox_normal_list_item_media = 0x7f1001a0;
 	/**
 	 * toolbox_normal_list_item_ and toolbox_normal_listitem_ are two spellings. The media ID is
 	 * 0x1a0 and the image ID 0x1a2, while icon, name and des take 0x1a4 to 0x1a6 and free_btn
 	 * takes 0x1a9.
 	 */
 	public static final int toolbox_normal_listitem_des = 0x7f1001a6;
 	public static final int toolbox_normal_listitem_free_btn = 0x7f1001a9;
 	public static final int toolbox_normal_listitem_icon = 0x7f1001a4;
 	public static final int toolbox_normal_listitem_name = 0x7f1001a5;
 	public static final int tools_curve_grid_view = 0x7f100492;
 	public static final int tools_image = 0x7f10048b;
 	public static final int top = 0x7f1000cb;
 	public static final int topPanel = 0x7f1000ef;
 	public static final int top_bar = 0x7f100253;
 	public static final int top_container = 0x7f10018f;
 	public static final int top_number_tv = 0x7f10029a;
 	public static final int transitionAlpha = 0x7f100024;
 	public static final int transitionName = 0x7f100025;
 	public static final int transitionPosition = 0x7f100026;
 	public static final int transitionTransform = 0x7f100027;
 	public static final int translucent_view = 0x7f10046f;
 	public static final int trash_clean_btn = 0x7f1004d9;
 	public static final int trash_clean_header_layout = 0x7f1004d7;
 	public static final int trash_clean_layout = 0x7f1004d0;
 	public static final int trash_clean_view = 0x7f1004d8;
 	/**
 	 * Sits at 0x028 in the low run, near the top of it. It has nothing to do with trash_clean_view
 	 * (0x4d8), whose block runs from trash_clean_layout at 0x4d0 to trash_scanning_content at
 	 * 0x4db.
 	 */
 	public static final int trash_clean_view_type = 0x7f100028;
 	public static final int trash_scanning_content = 0x7f1004db;
 	public static final int trash_scanning_head = 0x7f1004da;
 	public static final int trash_size_tips_tv = 0x7f1004d6;
 	public static final int trending_layout = 0x7f10044b;
 	public static final int triangle = 0x7f1003f4;
 	public static final int triangle_name = 0x7f1003f2;
 	public static final int triangle_panel = 0x7f1003f1;
 	public static final int triangle_summary = 0x7f1003f3;
 	public static final int trigger_area_ok = 0x7f1004ca;
 	public static final int trigger_area_view = 0x7f1004c6;
 	/**
 	 * trigger_close (0x14c), loading_area, robot_area, cloud1, cloud2, robot and retry_btn fill
 	 * 0x14c to 0x152. trigger_cloud1 and trigger_cloud2 are adjacent at 0x14f and 0x150.
 	 */
 	public static final int trigger_close = 0x7f10014c;
 	public static final int trigger_cloud1 = 0x7f10014f;
 	public static final int trigger_cloud2 = 0x7f100150;
 	public static final int trigger_from_bottom_only_radio = 0x7f1002b1;
 	public static final int trigger_loading_area = 0x7f10014d;
 	public static final int trigger_mode_radio_group = 0x7f1002b0;
 	public static final int trigger_retry_btn = 0x7f100152;
 	public static final int trigger_robot = 0x7f100151;
 	public static final int trigger_robot_area = 0x7f10014e;
 	/**
 	 * tv1 to tv4 are 0x2a0 to 0x2a3; tab2 then takes 0x2a4, and tv5 to tv8 resume at 0x2a5 to
 	 * 0x2a8. tv9 jumps to 0x3c1, right after tab3 at 0x3c0, and tv10 to tv12 go on to 0x3c4. So
 	 * tv4 + 1 is tab2, not tv5. The listing order tv1, tv10, tv11, tv12, tv2 is string order.
 	 */
 	public static final int tv1 = 0x7f1002a0;
 	public static final int tv10 = 0x7f1003c2;
 	public static final int tv11 = 0x7f1003c3;
 	public static final int tv12 = 0x7f1003c4;
 	public static final int tv2 = 0x7f1002a1;
 	public static final int tv3 = 0x7f1002a2;
 	public static final int tv4 = 0x7f1002a3;
 	public static final int tv5 = 0x7f1002a5;
 	public static final int tv6 = 0x7f1002a6;
 	public static final int tv7 = 0x7f1002a7;
 	public static final int tv8 = 0x7f1002a8;
 	public static final int tv9 = 0x7f1003c1;
 	/**
 	 * Sorts ahead of the tv_ fields because 'N' (0x4e) comes before '_' (0x5f). Its value 0x2f7
 	 * has no link to the tvN numbering.
 	 */
 	public static final int tvNotCollect = 0x7f1002f7;
 	public static final int tv_ad_decs = 0x7f100481;
 	public static final int tv_ad_desc = 0x7f1004e9;
 	public static final int tv_ad_title = 0x7f1004a1;
 	public static final int tv_close_app = 0x7f1002cf;
 	public static final int tv_control_title = 0x7f100348;
 	public static final int tv_cpu_cooler = 0x7f100439;
 	public static final int tv_decs = 0x7f1002e1;
 	public static final int tv_device_info = 0x7f10042c;
 	public static final int tv_faq_answer = 0x7f10037e;
 	public static final int tv_faq_learn_more = 0x7f100305;
 	public static final int tv_faq_quest_title = 0x7f100312;
 	public static final int tv_faq_tips = 0x7f100303;
 	public static final int tv_faq_title = 0x7f100316;
 	public static final int tv_info = 0x7f100185;
 	public static final int tv_install = 0x7f100140;
 	public static final int tv_provided = 0x7f1002e3;
 	public static final int tv_release = 0x7f1002cb;
 	public static final int tv_sug_icon_replace = 0x7f10032d;
 	public static final int tv_sug_navigation_placeholder = 0x7f100323;
 	public static final int tv_sug_navigation_title = 0x7f100325;
 	public static final int tv_sug_product_price = 0x7f100328;
 	public static final int tv_sug_product_title = 0x7f100327;
 	public static final int tv_sug_search_word = 0x7f10032a;
 	public static final int tv_sug_subtitle = 0x7f10032f;
 	public static final int tv_sug_tag = 0x7f10032b;
 	public static final int tv_sug_web_title = 0x7f10032e;
 	public static final int tv_temperature = 0x7f100128;
 	public static final int tv_tip = 0x7f1002e0;
 	public static final int tv_titl_name = 0x7f10046d;
 	public static final int tv_trash_clean = 0x7f100437;
 	public static final int unknown = 0x7f1000da;
 	public static final int unknown_caller_linear = 0x7f100261;
 	public static final int unknown_switch_iv = 0x7f100262;
 	/**
 	 * Last entry of the low run that starts at 0x000: its value 0x029 is 41. It is one of the 42
 	 * consecutive IDs whose value order matches their name order.
 	 */
 	public static final int up = 0x7f100029;
 	public static final int update_information = 0x7f1002b9;
 	public static final int update_information_imageView = 0x7f1002b8;
 	public static final int url = 0x7f100087;
 	public static final int useLogo = 0x7f100033;
 	public static final int v_click_area = 0x7f100329;
 	public static final int video_container = 0x7f1003d8;
 	public static final int video_cover = 0x7f1003d9;
 	public static final int video_layout = 0x7f1002db;
 	public static final int video_mute = 0x7f1003dc;
 	public static final int video_seekBar = 0x7f1003da;
 	public static final int video_view = 0x7f1002dd;
 	public static final int videoview = 0x7f100486;
 	public static final int videoview2 = 0x7f100488;
 	public static final int view_board = 0x7f10045a;
 	public static final int view_divide = 0x7f100314;
 	public static final int warning_icon_view = 0x7f100470;
 	public static final int webview = 0x7f1004f0;
 	public static final int whole_layout = 0x7f1004ce;
 	public static final int wifi = 0x7f1003c5;
 	public static final int withText = 0x7f1000c3;
 	/**
 	 * word_0 (0x371), word_1 (0x373) and word_2 (0x375) step by 2 because divider_0, divider_1 and
 	 * divider_2 take the even slots just above each of them. So today divider_N equals word_N + 1;
 	 * for N = 1 that gives 0x374.
 	 */
 	public static final int word_0 = 0x7f100371;
 	public static final int word_1 = 0x7f100373;
 	public static final int word_2 = 0x7f100375;
 	/**
 	 * Holds 0x0ce, between dropdown (0x0cd) and sequential (0x0cf). It is an ordinary ID like the
 	 * rest and not ViewGroup.LayoutParams.WRAP_CONTENT, which is -2, so it cannot stand in for a
 	 * layout size.
 	 */
 	public static final int wrap_content = 0x7f1000ce;
}
