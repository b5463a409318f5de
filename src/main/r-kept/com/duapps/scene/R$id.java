/*
 * Maps every view and option name the program uses to a fixed int identifier. Each mapping is a
 * public static final field of one class that has no methods, no shared mutable state and no
 * required call order. The language treats each field as a constant variable, so its value is
 * built into any class that reads it, and editing a number here reaches only code compiled
 * afterwards. Related names often sit in numeric runs, but nothing in the class ties one value to
 * another, so callers should use the name and not an offset from a neighbour.
 */
package com.duapps.scene;

/**
 * Declared final so no subclass can add or hide names. Every member is static, so a value is read
 * straight off the class without an instance. Because the fields are constant variables, they can
 * also serve as case labels in a switch over an int.
 */
public final class R$id {
    /**
     * The fields are listed by name, not by value. Default is 2131755137, Holo and Material follow
     * at 2131755138 and 2131755139, and Simeji sits one below at 2131755136. Walking the fields in
     * source order therefore does not give ascending ids.
     */
    public static final int Default = 2131755137;
    /**
     * Full and Half are adjacent at 2131755204 and 2131755205. Nearby values belong to other
     * names: bottom, left, right and top take 2131755208 through 2131755211.
     */
    public static final int Full = 2131755204;
    public static final int Half = 2131755205;
    public static final int Holo = 2131755138;
    public static final int Material = 2131755139;
    /**
     * NoPadding (2131755099) opens a run with no gaps that climbs to italic (2131755195). In
     * between come the alphabet, emoji category, number, phone, symbols, script-name, input-type,
     * action, key-flag and font names. Any code that checks this range depends on the exact
     * numbers shown here and must change with them.
     */
    public static final int NoPadding = 2131755099;
    public static final int Padding = 2131755100;
    public static final int Simeji = 2131755136;
    /**
     * action (2131755155), action_bar (2131755265) and action_btn (2131755469) are three unrelated
     * values even though their names share a prefix, so one cannot stand in for another in a
     * lookup.
     */
    public static final int action = 2131755155;
    /**
     * The action* names run from actionCustomLabel at 2131755146 to actionUnspecified at
     * 2131755154. Plain action follows directly at 2131755155, so a range test meant for the nine
     * action* names must stop at 2131755154.
     */
    public static final int actionCustomLabel = 2131755146;
    public static final int actionDone = 2131755147;
    public static final int actionGo = 2131755148;
    public static final int actionNext = 2131755149;
    public static final int actionNone = 2131755150;
    public static final int actionPrevious = 2131755151;
    public static final int actionSearch = 2131755152;
    public static final int actionSend = 2131755153;
    public static final int actionUnspecified = 2131755154;
    public static final int action_bar = 2131755265;
    /**
     * action_bar_icon is 2131755774, action_bar_menu_container is 2131755775 and action_bar_menu
     * is 2131755776. By value the container falls between the icon and the menu, even though the
     * menu is listed first.
     */
    public static final int action_bar_icon = 2131755774;
    public static final int action_bar_menu = 2131755776;
    public static final int action_bar_menu_container = 2131755775;
    public static final int action_bar_title = 2131755236;
    /**
     * action_btn falls inside the 2131755455 to 2131755470 run of cpu and temperature names, one
     * below result_page_full at 2131755470.
     */
    public static final int action_btn = 2131755469;
    /**
     * Three action-button names carry different values: ad_action_btn is 2131755432,
     * ad_card_action_btn is 2131755423 and ad_call_to_action is 2131755564. Code that handles
     * clicks has to match each one separately.
     */
    public static final int ad_action_btn = 2131755432;
    public static final int ad_action_btn_bg = 2131755480;
    public static final int ad_action_layout = 2131755482;
    public static final int ad_big_image = 2131755561;
    public static final int ad_big_image_container = 2131755560;
    public static final int ad_call_to_action = 2131755564;
    public static final int ad_card = 2131755559;
    public static final int ad_card_action_btn = 2131755423;
    /**
     * ad_card_big_image (2131755419) is followed by ad_item_icon, ad_item_title and ad_item_desc
     * at 2131755420 to 2131755422, then ad_card_action_btn at 2131755423.
     */
    public static final int ad_card_big_image = 2131755419;
    public static final int ad_card_content = 2131755443;
    public static final int ad_close = 2131755336;
    /**
     * ad_container (2131755323) is followed by ad_image, ad_icon, ad_title and ad_desc at
     * 2131755324 to 2131755327.
     */
    public static final int ad_container = 2131755323;
    public static final int ad_content = 2131755481;
    public static final int ad_corner_image = 2131756260;
    public static final int ad_desc = 2131755327;
    /**
     * ad_dl, ad_label_rect, ad_label_triangle and ad_close take 2131755333 to 2131755336 in that
     * order.
     */
    public static final int ad_dl = 2131755333;
    public static final int ad_header = 2131755441;
    public static final int ad_icon = 2131755325;
    public static final int ad_image = 2131755324;
    /**
     * ad_image_fram (2131755435) and ad_image_frame (2131755479) are separate names 44 apart. Each
     * matches only its own value.
     */
    public static final int ad_image_fram = 2131755435;
    public static final int ad_image_frame = 2131755479;
    public static final int ad_item_desc = 2131755422;
    public static final int ad_item_icon = 2131755420;
    public static final int ad_item_title = 2131755421;
    /**
     * ad_card opens a run at 2131755559, followed by ad_big_image_container, ad_big_image,
     * ad_label_result, ad_label_fb_result and ad_call_to_action up to 2131755564.
     * ad_label_fb_result sits one above ad_label_result, at 2131755563 against 2131755562.
     */
    public static final int ad_label_fb_result = 2131755563;
    public static final int ad_label_rect = 2131755334;
    public static final int ad_label_result = 2131755562;
    public static final int ad_label_triangle = 2131755335;
    public static final int ad_large_left_corner = 2131755439;
    public static final int ad_layout = 2131755474;
    public static final int ad_name = 2131755476;
    public static final int ad_provider_source = 2131755436;
    public static final int ad_title = 2131755326;
    public static final int ad_view_pager = 2131755566;
    public static final int adjust = 2131755354;
    public static final int adunlock_card_content = 2131755444;
    public static final int adunlock_content = 2131755514;
    /**
     * The adunlock_dialog names share their run with ad_layout and ad_name. close_icon is
     * 2131755471, feature_icon 472, feature_desc 473, ad_layout 474, install_tips 475, ad_name 476
     * and download_button 477, so the dialog names are not consecutive among themselves.
     */
    public static final int adunlock_dialog_close_icon = 2131755471;
    public static final int adunlock_dialog_download_button = 2131755477;
    public static final int adunlock_dialog_feature_desc = 2131755473;
    public static final int adunlock_dialog_feature_icon = 2131755472;
    /**
     * adunlock_enable_btn (2131755520) closes the new_res_adunlock run, which has icon at
     * 2131755517, title at 518 and desc at 519.
     */
    public static final int adunlock_enable_btn = 2131755520;
    public static final int adunlock_install_tips = 2131755475;
    public static final int adunlock_switch = 2131755446;
    public static final int alignHintLabelToBottom = 2131755170;
    public static final int alignIconToBottom = 2131755171;
    public static final int alignLabelOffCenter = 2131755172;
    public static final int allow_button = 2131755418;
    public static final int alphabet = 2131755101;
    public static final int alphabetAutomaticShifted = 2131755102;
    public static final int alphabetManualShifted = 2131755103;
    public static final int alphabetShiftLockShifted = 2131755104;
    public static final int alphabetShiftLocked = 2131755105;
    public static final int altCodeWhileTyping = 2131755166;
    public static final int app_info = 2131755012;
    public static final int appicon_grid = 2131755392;
    public static final int apps_close_common_text_layout = 2131755522;
    /**
     * apps_close_content belongs to a run of nine *_content names from problem_fix_content
     * (2131755508) to keyboard_guide_content (2131755516). Its result icon, text layout and count
     * live elsewhere, at 2131755521 to 2131755523.
     */
    public static final int apps_close_content = 2131755509;
    public static final int apps_close_result_icon = 2131755521;
    public static final int apps_count = 2131755523;
    public static final int arabic = 2131755118;
    public static final int armenian = 2131755119;
    public static final int auto = 2131755081;
    public static final int autoScale = 2131755173;
    public static final int autoXScale = 2131755174;
    /**
     * back_arrow (2131755463) sits between the temperature names and cpu_container (2131755464).
     * Its value says nothing about which screen uses it.
     */
    public static final int back_arrow = 2131755463;
    public static final int backview_icon = 2131755488;
    public static final int battery_common_text_layout = 2131755526;
    public static final int battery_extend_content = 2131755511;
    public static final int battery_result_icon = 2131755525;
    public static final int bengali = 2131755120;
    public static final int black_bg = 2131755567;
    public static final int blank_white_bg = 2131755505;
    public static final int blur_bg = 2131756258;
    public static final int bold = 2131755193;
    public static final int boldItalic = 2131755194;
    public static final int bottom = 2131755208;
    public static final int bottom_content = 2131755487;
    /**
     * The btn_cursor values are not in button order. all_or_cut is 2131755855, then copy 856,
     * paste 857, delete 858 and select 860, with sscv_game_control taking 859. The arrows go left
     * 861, up 862, down 863 and right 864, so right is left plus 3, not plus 1.
     */
    public static final int btn_cursor_all_or_cut = 2131755855;
    public static final int btn_cursor_copy = 2131755856;
    public static final int btn_cursor_delete = 2131755858;
    public static final int btn_cursor_down = 2131755863;
    public static final int btn_cursor_left = 2131755861;
    public static final int btn_cursor_paste = 2131755857;
    public static final int btn_cursor_right = 2131755864;
    public static final int btn_cursor_select = 2131755860;
    public static final int btn_cursor_up = 2131755862;
    public static final int btn_layout = 2131755351;
    /**
     * btn_negative and btn_positive sit at 2131756110 and 2131756111 inside the search run. They
     * are unrelated to dialog_cancel and dialog_ok (2131755404 and 2131755406) and to cancel and
     * ok (2131755359 and 2131755358).
     */
    public static final int btn_negative = 2131756110;
    public static final int btn_positive = 2131756111;
    public static final int button = 2131755228;
    public static final int buttons = 2131755416;
    /**
     * cancel (2131755359) is one above ok (2131755358). Going by value reverses the listed order.
     */
    public static final int cancel = 2131755359;
    public static final int cancel_area = 2131756112;
    public static final int candidate_divider_0 = 2131755880;
    public static final int candidate_divider_1 = 2131755882;
    public static final int candidate_divider_2 = 2131755884;
    public static final int candidate_view = 2131755784;
    /**
     * Candidate words and dividers alternate. Word n is 2131755879 plus 2n and divider n is
     * 2131755880 plus 2n, for n from 0 to 2. For example, candidate_word_2 is 2131755879 + 4 =
     * 2131755883 and candidate_divider_2 is 2131755884.
     */
    public static final int candidate_word_0 = 2131755879;
    public static final int candidate_word_1 = 2131755881;
    public static final int candidate_word_2 = 2131755883;
    public static final int card_area = 2131755500;
    public static final int card_header = 2131755448;
    public static final int card_list_view = 2131755503;
    /**
     * center (2131755084) starts a run through centerCrop, centerInside, fitCenter, fitEnd,
     * fitStart and fitXY to focusCrop at 2131755091.
     */
    public static final int center = 2131755084;
    public static final int centerCrop = 2131755085;
    public static final int centerInside = 2131755086;
    public static final int checkbox = 2131755257;
    public static final int clear_area = 2131756097;
    public static final int clear_logo = 2131756098;
    public static final int clickRemove = 2131755073;
    public static final int clickable_dismiss = 2131756127;
    public static final int clickarea = 2131755826;
    public static final int close = 2131756261;
    public static final int close_icon = 2131755825;
    public static final int com_common_text_layout = 2131755531;
    public static final int common_content = 2131755513;
    public static final int common_fixed_text = 2131755533;
    public static final int common_problem_text = 2131755532;
    public static final int common_result_icon = 2131755529;
    public static final int common_result_icon_bg = 2131755530;
    public static final int complete_checkview = 2131755391;
    /**
     * complete_starN equals 2131755450 plus N for N from 1 to 4, so complete_star3 is 2131755453.
     * The base value 2131755450 itself belongs to resultcard_header_title, not to a star.
     */
    public static final int complete_star1 = 2131755451;
    public static final int complete_star2 = 2131755452;
    public static final int complete_star3 = 2131755453;
    public static final int complete_star4 = 2131755454;
    public static final int container = 2131755305;
    public static final int content = 2131755360;
    public static final int content_layout = 2131756091;
    /**
     * control_aa_group (2131755866) sits between iv_control_emoji (865) and iv_control_aa (867).
     * control_aa_red_point (868) and control_kaomoji (869) follow.
     */
    public static final int control_aa_group = 2131755866;
    public static final int control_aa_red_point = 2131755868;
    public static final int control_close = 2131755854;
    /**
     * control_search, control_mushroom, control_cursor, control_voice and control_close take
     * 2131755850 to 2131755854 in that order. iv_control_back_last (847), tv_control_title (848)
     * and iv_control_back_main (849) come just before them.
     */
    public static final int control_cursor = 2131755852;
    public static final int control_kaomoji = 2131755869;
    public static final int control_mushroom = 2131755851;
    public static final int control_search = 2131755850;
    public static final int control_voice = 2131755853;
    public static final int convenient_bottom = 2131755904;
    public static final int cool_common_text_layout = 2131755535;
    public static final int cool_result_icon = 2131755534;
    public static final int cpu_animator_layout = 2131755466;
    public static final int cpu_animator_view = 2131755455;
    public static final int cpu_container = 2131755464;
    public static final int cpu_cool_content = 2131755510;
    public static final int cpu_drop_text = 2131755537;
    public static final int cpu_temper_text = 2131755536;
    public static final int current_scene = 2131755013;
    /**
     * The cw_ values follow name order, not angle order. cw_0 is 2131755062, cw_180 is 063, cw_270
     * is 064 and cw_90 is 065. Computing cw_0 plus angle/90 for 90 degrees gives 2131755063, which
     * is cw_180, so each angle must be matched by name.
     */
    public static final int cw_0 = 2131755062;
    public static final int cw_180 = 2131755063;
    public static final int cw_270 = 2131755064;
    public static final int cw_90 = 2131755065;
    public static final int cyrillic = 2131755121;
    public static final int default_view = 2131756012;
    public static final int delete = 2131755156;
    public static final int deny_button = 2131755417;
    public static final int desc = 2131756092;
    public static final int devanagari = 2131755122;
    public static final int dialog_buttons = 2131755414;
    public static final int dialog_cancel = 2131755404;
    public static final int dialog_icon = 2131755409;
    public static final int dialog_list = 2131755412;
    public static final int dialog_middle = 2131755405;
    public static final int dialog_ok = 2131755406;
    public static final int dict_download_hint = 2131755403;
    public static final int dict_download_progress = 2131755401;
    public static final int dict_download_status_layout = 2131755402;
    public static final int dict_item_layout = 2131755400;
    public static final int disableAdditionalMoreKeys = 2131755175;
    public static final int disableKeyHintLabel = 2131755176;
    public static final int diss_layout = 2131755467;
    /**
     * divider (2131755365), divider_0 (2131755890) and candidate_divider_0 (2131755880) are three
     * distinct values.
     */
    public static final int divider = 2131755365;
    public static final int divider_0 = 2131755890;
    public static final int divider_1 = 2131755892;
    public static final int divider_2 = 2131755894;
    public static final int download_over_metered_prompt = 2131755415;
    public static final int drawing_view = 2131755015;
    public static final int dropd_count = 2131755538;
    public static final int ds_recommend_ad = 2131755541;
    public static final int du_search_bar = 2131755570;
    public static final int ducaller_content = 2131755515;
    public static final int ducaller_install_btn = 2131755543;
    public static final int ducaller_install_btn_notification = 2131755544;
    public static final int elv_faq = 2131755309;
    public static final int email = 2131755140;
    public static final int emoji = 2131755157;
    /**
     * emojiCategoryN equals 2131755105 plus N for N from 1 to 6. emojiRecents follows at
     * 2131755112, right after emojiCategory6 at 2131755111.
     */
    public static final int emojiCategory1 = 2131755106;
    public static final int emojiCategory2 = 2131755107;
    public static final int emojiCategory3 = 2131755108;
    public static final int emojiCategory4 = 2131755109;
    public static final int emojiCategory5 = 2131755110;
    public static final int emojiCategory6 = 2131755111;
    public static final int emojiKey = 2131755144;
    public static final int emojiRecents = 2131755112;
    /**
     * The emoji_ values descend. emoji_n equals 2131755715 minus n, so emoji_1 is 2131755714 and
     * emoji_5 is 2131755710. emoji_menu sits just below, at 2131755709.
     */
    public static final int emoji_1 = 2131755714;
    public static final int emoji_2 = 2131755713;
    public static final int emoji_3 = 2131755712;
    public static final int emoji_4 = 2131755711;
    public static final int emoji_5 = 2131755710;
    public static final int emoji_menu = 2131755709;
    public static final int emotion_button = 2131755408;
    public static final int empty = 2131755158;
    public static final int enableLongPress = 2131755167;
    public static final int enter = 2131755159;
    /**
     * extend_count (2131755527) and extend_unit (2131755528) follow battery_common_text_layout
     * (2131755526).
     */
    public static final int extend_count = 2131755527;
    public static final int extend_unit = 2131755528;
    /**
     * fade_in, fade_in_out and fade_out are consecutive, at 2131755078 to 2131755080.
     */
    public static final int fade_in = 2131755078;
    public static final int fade_in_out = 2131755079;
    public static final int fade_out = 2131755080;
    public static final int fake_head_content = 2131755501;
    public static final int faq_tips_view = 2131755777;
    public static final int fb_adchoices_view = 2131755437;
    public static final int fillRight = 2131755192;
    public static final int finish = 2131755353;
    public static final int fitCenter = 2131755087;
    public static final int fitEnd = 2131755088;
    public static final int fitStart = 2131755089;
    /**
     * fitX (2131755068) and fitY (2131755069) are adjacent, but fitXY is 2131755090. Its value is
     * neither their sum nor next to them.
     */
    public static final int fitX = 2131755068;
    public static final int fitXY = 2131755090;
    public static final int fitY = 2131755069;
    public static final int fixed_text = 2131755558;
    public static final int fl_circle = 2131755465;
    public static final int flingRemove = 2131755074;
    public static final int float_search_container = 2131755720;
    public static final int floatheart = 2131756051;
    public static final int floatview = 2131756052;
    public static final int focusCrop = 2131755091;
    public static final int followFunctionalTextColor = 2131755177;
    public static final int followKeyHintLabelRatio = 2131755178;
    public static final int followKeyLabelRatio = 2131755179;
    public static final int followKeyLargeLetterRatio = 2131755180;
    public static final int followKeyLetterRatio = 2131755181;
    public static final int fontDefault = 2131755182;
    public static final int fontMonoSpace = 2131755183;
    public static final int fontNormal = 2131755184;
    public static final int fragment = 2131755329;
    public static final int fragment_container = 2131755311;
    public static final int fromCustomActionLabel = 2131755185;
    public static final int functional = 2131755160;
    public static final int gallery_banner_indicator = 2131755871;
    public static final int gallery_banner_pager = 2131755870;
    public static final int georgian = 2131755123;
    public static final int gif = 2131755768;
    public static final int google_ad = 2131755355;
    public static final int greek = 2131755124;
    public static final int group_layouttransition_backup = 2131755016;
    public static final int guide_bg = 2131755729;
    public static final int guide_bg_item = 2131755799;
    public static final int guide_dots = 2131755898;
    public static final int guide_hand = 2131755738;
    public static final int guide_parent_layout = 2131755728;
    /**
     * The guide step names keep no common offset. step_one_btn (733) and step_two_btn (736) differ
     * by 3, as do step_one_tv (734) and step_two_tv (737), but step_one_layout (731) and
     * step_two_layout (735) differ by 4.
     */
    public static final int guide_step_one_btn = 2131755733;
    public static final int guide_step_one_framelayout = 2131755730;
    public static final int guide_step_one_iv = 2131755732;
    public static final int guide_step_one_layout = 2131755731;
    public static final int guide_step_one_tv = 2131755734;
    public static final int guide_step_two_btn = 2131755736;
    public static final int guide_step_two_layout = 2131755735;
    public static final int guide_step_two_tv = 2131755737;
    public static final int guide_text_above = 2131755895;
    public static final int guide_text_below = 2131755897;
    public static final int guide_view_pager = 2131755896;
    public static final int hasHintLabel = 2131755186;
    public static final int hasPopupHint = 2131755187;
    public static final int hasShiftedLetterHint = 2131755188;
    public static final int hebrew = 2131755125;
    /**
     * hotword_item_url_id (2131755018) lies in the low run, from app_info at 2131755012 to up at
     * 2131755049, far from the other hotword and search names.
     */
    public static final int hotword_item_url_id = 2131755018;
    public static final int icon = 2131755244;
    public static final int id_setting_img = 2131755907;
    public static final int id_setting_txt = 2131755908;
    public static final int im = 2131755141;
    public static final int image = 2131755241;
    public static final int img = 2131755885;
    public static final int input_view_with_candidate_frame = 2131755783;
    public static final int isRepeatable = 2131755168;
    public static final int is_open = 2131755721;
    public static final int italic = 2131755195;
    public static final int item_emoji_page_text = 2131755793;
    public static final int item_touch_helper_previous_elevation = 2131755019;
    public static final int iv_control_aa = 2131755867;
    public static final int iv_control_back_last = 2131755847;
    public static final int iv_control_back_main = 2131755849;
    public static final int iv_control_emoji = 2131755865;
    public static final int iv_faq_quest_arrow = 2131755795;
    public static final int iv_faq_tips_close = 2131755778;
    public static final int iv_faq_title = 2131755797;
    public static final int iv_slide_arrow = 2131755899;
    public static final int iv_sug_navigation_adc = 2131755812;
    public static final int kannada = 2131755126;
    /**
     * The kb_search names take 2131756128 to 2131756133: triangle, content, seachicon, edittext,
     * close, then gap.
     */
    public static final int kb_search_content = 2131756129;
    public static final int kb_search_content_close = 2131756132;
    public static final int kb_search_content_edittext = 2131756131;
    public static final int kb_search_content_gap = 2131756133;
    public static final int kb_search_content_seachicon = 2131756130;
    public static final int kb_searchview_triangle = 2131756128;
    public static final int keepBackgroundAspectRatio = 2131755189;
    public static final int keyboard_guide_content = 2131755516;
    public static final int keyboard_view = 2131755786;
    public static final int keyboard_view_container = 2131755785;
    public static final int khmer = 2131755127;
    public static final int label = 2131755809;
    public static final int lao = 2131755128;
    public static final int large_view = 2131755434;
    public static final int latin = 2131755129;
    public static final int layout = 2131755350;
    /**
     * Containers and items alternate. layout_aa_item_container_n is 2131755836 plus 2n and
     * layout_aa_item_n is 2131755837 plus 2n, so layout_aa_item_2 is 2131755841.
     */
    public static final int layout_aa_item_0 = 2131755837;
    public static final int layout_aa_item_1 = 2131755839;
    public static final int layout_aa_item_2 = 2131755841;
    public static final int layout_aa_item_container_0 = 2131755836;
    public static final int layout_aa_item_container_1 = 2131755838;
    public static final int layout_aa_item_container_2 = 2131755840;
    /**
     * layout_ecombination_item_n is 2131755886 plus n, for n from 0 to 2, with no interleaving.
     */
    public static final int layout_ecombination_item_0 = 2131755886;
    public static final int layout_ecombination_item_1 = 2131755887;
    public static final int layout_ecombination_item_2 = 2131755888;
    public static final int left = 2131755209;
    public static final int line = 2131755410;
    public static final int line_bottom = 2131755413;
    public static final int linear = 2131755066;
    public static final int list = 2131755824;
    public static final int list_container = 2131755411;
    public static final int loading_circle = 2131755497;
    public static final int loading_layout = 2131755496;
    public static final int loading_text = 2131755498;
    public static final int lp_app_run_back_one_icon = 2131755484;
    public static final int lp_app_run_back_one_name = 2131755485;
    public static final int lp_app_run_back_one_tips = 2131755486;
    public static final int lp_feature_container = 2131755493;
    public static final int lp_guide_container = 2131755495;
    public static final int lp_guide_single_top_container = 2131755483;
    public static final int lp_guide_top_container = 2131755494;
    public static final int lp_top_panel_container = 2131755489;
    public static final int lp_top_panel_img_warn = 2131755490;
    public static final int lp_top_panel_img_warn_bg = 2131755491;
    public static final int lp_top_panel_txt_warn = 2131755492;
    public static final int main_frame = 2131755843;
    public static final int malayalam = 2131755130;
    public static final int media_layout = 2131756259;
    public static final int medium = 2131755082;
    /**
     * mem_clean_content (2131755512) is in the *_content run. The other mem names lie from
     * mem_result_icon (2131755549) to mem_common_content (2131755554).
     */
    public static final int mem_clean_content = 2131755512;
    public static final int mem_common_content = 2131755554;
    public static final int mem_common_size = 2131755551;
    public static final int mem_common_text_layout = 2131755550;
    public static final int mem_count = 2131755552;
    public static final int mem_result_icon = 2131755549;
    public static final int mem_unit = 2131755553;
    /**
     * menu (2131755322) is not part of the run from more at 2131755802 through menu_icon,
     * menu_red_point and menu_title at 805.
     */
    public static final int menu = 2131755322;
    public static final int menu_icon = 2131755803;
    public static final int menu_red_point = 2131755804;
    public static final int menu_title = 2131755805;
    public static final int message = 2131755356;
    public static final int mode_in = 2131755222;
    public static final int mode_out = 2131755223;
    public static final int more = 2131755802;
    public static final int more_keys_keyboard_view = 2131755967;
    public static final int myanmar = 2131755131;
    public static final int new_res_adunlock_desc = 2131755519;
    public static final int new_res_adunlock_icon = 2131755517;
    public static final int new_res_adunlock_title = 2131755518;
    public static final int new_res_ducaller_desc = 2131755542;
    public static final int new_res_ducaller_icon = 2131755539;
    public static final int new_res_ducaller_title = 2131755540;
    public static final int new_res_keyboard_guide_btn = 2131755548;
    public static final int new_res_keyboard_guide_desc = 2131755547;
    public static final int new_res_keyboard_guide_icon = 2131755545;
    public static final int new_res_keyboard_guide_title = 2131755546;
    /**
     * Three corner-related names are unrelated by value. new_res_page_ad_default is 2131755425,
     * new_res_page_ad_left_corner is 427, res_page_ad_right_corner is 438 and
     * new_res_page_ad_right_corner is 442.
     */
    public static final int new_res_page_ad_default = 2131755425;
    public static final int new_res_page_ad_left_corner = 2131755427;
    public static final int new_res_page_ad_right_corner = 2131755442;
    public static final int noKeyPreview = 2131755169;
    public static final int no_net_message = 2131756123;
    public static final int none = 2131755055;
    public static final int normal = 2131755051;
    public static final int noteview = 2131756053;
    public static final int notification_bigimg = 2131755827;
    public static final int notification_button = 2131755020;
    public static final int notification_content = 2131755021;
    public static final int notification_icon = 2131755022;
    /**
     * notification_icon_one, two and three are consecutive at 2131755828 to 2131755830.
     * notification_icon (2131755022) and notification_icon_text (2131755023) sit in the low run,
     * so neither is the start of that sequence.
     */
    public static final int notification_icon_one = 2131755828;
    public static final int notification_icon_text = 2131755023;
    public static final int notification_icon_three = 2131755830;
    public static final int notification_icon_two = 2131755829;
    public static final int notification_title = 2131755024;
    public static final int number = 2131755113;
    public static final int number_keyboard_view = 2131755990;
    /**
     * off is 2131755070 and on is 2131755071. Treating on as off plus 1 holds only for these exact
     * values.
     */
    public static final int off = 2131755070;
    public static final int ok = 2131755358;
    public static final int ok_container = 2131756007;
    public static final int on = 2131755071;
    public static final int onDown = 2131755075;
    public static final int onLongPress = 2131755076;
    public static final int onMove = 2131755077;
    /**
     * onTouch (2131755072), clickRemove (073), flingRemove (074), onDown (075), onLongPress (076)
     * and onMove (077) form a single run.
     */
    public static final int onTouch = 2131755072;
    public static final int overlay_layout_params_backup = 2131755025;
    public static final int overlay_view = 2131755026;
    public static final int parentMatrix = 2131755027;
    public static final int pb = 2131756136;
    public static final int phone = 2131755114;
    public static final int phoneSymbols = 2131755115;
    public static final int pic = 2131755976;
    public static final int pr = 2131756191;
    public static final int preserveCase = 2131755190;
    /**
     * The problem names take problem_result_icon 2131755555, problem_common_text_layout 556 and
     * problem_text 557. fixed_text is 558, while problem_fixed is 2131755524 and
     * problem_fix_content is 2131755508.
     */
    public static final int problem_common_text_layout = 2131755556;
    public static final int problem_fix_content = 2131755508;
    public static final int problem_fixed = 2131755524;
    public static final int problem_result_icon = 2131755555;
    public static final int problem_text = 2131755557;
    public static final int pull_to_refresh_text = 2131755447;
    public static final int radial = 2131755067;
    /**
     * rcv_show_sug_navigation (2131755846) is one above rcv_show_sug_search (2131755845).
     */
    public static final int rcv_show_sug_navigation = 2131755846;
    public static final int rcv_show_sug_search = 2131755845;
    public static final int recommend_card_content = 2131755499;
    public static final int recommend_icon = 2131755445;
    public static final int recycler = 2131755901;
    public static final int regular = 2131755083;
    public static final int replay = 2131756262;
    public static final int res_page_ad_right_corner = 2131755438;
    /**
     * restart (2131755060) and reverse (2131755061) are adjacent and sit just below the cw_ run.
     */
    public static final int restart = 2131755060;
    public static final int restore = 2131755352;
    public static final int result_page = 2131755319;
    public static final int result_page_full = 2131755470;
    public static final int result_page_head_content = 2131755478;
    public static final int resultcard_header_portrait = 2131755449;
    public static final int resultcard_header_title = 2131755450;
    public static final int reverse = 2131755061;
    public static final int right = 2131755210;
    public static final int rl_learn_more = 2131755780;
    public static final int root_container = 2131756257;
    public static final int root_layout = 2131755842;
    public static final int run_app_backview = 2131755398;
    public static final int runningTransitions = 2131755038;
    /**
     * scene_layoutid_cache (2131755039) and current_scene (2131755013) are both in the low run but
     * are not adjacent.
     */
    public static final int scene_layoutid_cache = 2131755039;
    public static final int sdv_sug_navigation_pic = 2131755810;
    public static final int sdv_sug_product_pic = 2131755814;
    public static final int sdv_sug_web_pic = 2131755820;
    public static final int search_area = 2131756100;
    public static final int search_bar = 2131755268;
    public static final int search_bar_bg = 2131755569;
    public static final int search_bar_view = 2131755568;
    /**
     * search_box_content lies in a run from content_layout (2131756091) to pb (2131756136). Nearly
     * every search name, the btn_ pair and the kb_search names fall in this range.
     */
    public static final int search_box_content = 2131756108;
    public static final int search_buzz_card = 2131755565;
    public static final int search_buzz_head = 2131756105;
    public static final int search_buzz_header = 2131756121;
    public static final int search_buzz_item_layout = 2131755773;
    public static final int search_buzz_refresh = 2131756106;
    public static final int search_choice_engine = 2131756095;
    public static final int search_edit_text = 2131756096;
    public static final int search_engine_icon = 2131756117;
    public static final int search_engine_name = 2131756118;
    /**
     * search_engine_name_id is 2131755040 and search_engine_name is 2131756118, a gap of 1078. The
     * two names must not be swapped in a lookup.
     */
    public static final int search_engine_name_id = 2131755040;
    public static final int search_engines = 2131756093;
    public static final int search_engines_icon = 2131756094;
    public static final int search_engines_popup_ll = 2131756119;
    public static final int search_history_item_text = 2131756120;
    public static final int search_list = 2131756134;
    public static final int search_logo = 2131755752;
    public static final int search_logo_divider = 2131756099;
    public static final int search_mobile_image = 2131756115;
    public static final int search_mobile_text = 2131756116;
    public static final int search_mysearch_listview = 2131756103;
    public static final int search_network_check = 2131756125;
    public static final int search_records_listview = 2131756102;
    public static final int search_reload = 2131756124;
    public static final int search_result_card = 2131756104;
    public static final int search_result_card_logo = 2131756109;
    public static final int search_setting = 2131756101;
    /**
     * search_settting_bar_container (2131755718) is followed by title_left_button,
     * float_search_container and is_open up to 2131755721.
     */
    public static final int search_settting_bar_container = 2131755718;
    public static final int search_webview = 2131756135;
    public static final int search_wlan_image = 2131756113;
    public static final int search_wlan_text = 2131756114;
    public static final int seek_bar = 2131756011;
    public static final int selected_hint = 2131755791;
    public static final int sequential = 2131755215;
    /**
     * The session log names share a run from summary (2131756005) through sessionLogPrivacy,
     * ok_container, sessionLogOkBtn and sessionLogCancelBtn to switch_button (010) and seek_bar
     * (011).
     */
    public static final int sessionLogCancelBtn = 2131756009;
    public static final int sessionLogOkBtn = 2131756008;
    public static final int sessionLogPrivacy = 2131756006;
    public static final int shift = 2131755161;
    public static final int shiftedLetterActivated = 2131755191;
    public static final int shimmer_container = 2131755431;
    public static final int single_res_page_head_bg = 2131755507;
    public static final int sinhala = 2131755132;
    public static final int slide_arrow = 2131755504;
    public static final int spacebar = 2131755162;
    public static final int spring = 2131755502;
    public static final int springRopeView = 2131755506;
    public static final int sscv_game_control = 2131755859;
    public static final int start_cool_cpu = 2131755468;
    public static final int status_bar_latest_event_content = 2131755975;
    public static final int stickyOff = 2131755163;
    public static final int stickyOn = 2131755164;
    /**
     * The sub_candidate values go language 2131755872, font 873, voice_input 874, auto_punctuation
     * 875, number_key 876, size 877 and setting 878.
     */
    public static final int sub_candidate_auto_punctuation = 2131755875;
    public static final int sub_candidate_font = 2131755873;
    public static final int sub_candidate_language = 2131755872;
    public static final int sub_candidate_number_key = 2131755876;
    public static final int sub_candidate_setting = 2131755878;
    public static final int sub_candidate_size = 2131755877;
    public static final int sub_candidate_voice_input = 2131755874;
    public static final int subtypeSwitchKey = 2131755145;
    /**
     * sug_item (2131756190), pr (191) and sug_list (192) form their own run, apart from the
     * 2131755809 to 2131755827 run of sug_ view names.
     */
    public static final int sug_item = 2131756190;
    public static final int sug_list = 2131756192;
    public static final int sug_view_container = 2131755782;
    public static final int sug_view_item_click = 2131755043;
    public static final int sug_view_region = 2131756126;
    public static final int summary = 2131756005;
    public static final int sv_hide = 2131755844;
    public static final int switch_button = 2131756010;
    public static final int symbol = 2131755165;
    public static final int symbol_category_content = 2131755792;
    public static final int symbol_category_divider = 2131755790;
    /**
     * symbol_category_image, new, red_point and divider take 2131755787 to 790. selected_hint
     * (791), symbol_category_content (792) and item_emoji_page_text (793) follow.
     */
    public static final int symbol_category_image = 2131755787;
    public static final int symbol_category_new = 2131755788;
    public static final int symbol_category_red_point = 2131755789;
    /**
     * The symbol_view names fall in two runs. category, search and add are 2131755366 to 368,
     * while pager, back and delete are 903, 905 and 906, with convenient_bottom at 904.
     */
    public static final int symbol_view_add = 2131755368;
    public static final int symbol_view_back = 2131755905;
    public static final int symbol_view_category = 2131755366;
    public static final int symbol_view_delete = 2131755906;
    public static final int symbol_view_pager = 2131755903;
    public static final int symbol_view_search = 2131755367;
    public static final int symbols = 2131755116;
    public static final int symbolsShifted = 2131755117;
    public static final int taboola_right_brand = 2131755440;
    public static final int tamil = 2131755133;
    public static final int telugu = 2131755134;
    /**
     * temperature_allview (2131755456) through temperature_text_drop_degree (462) follow
     * cpu_animator_view (455) with no gap.
     */
    public static final int temperature_allview = 2131755456;
    public static final int temperature_layout = 2131755457;
    public static final int temperature_overheated_text = 2131755460;
    public static final int temperature_text = 2131755458;
    public static final int temperature_text1 = 2131755459;
    public static final int temperature_text_drop = 2131755461;
    public static final int temperature_text_drop_degree = 2131755462;
    public static final int text = 2131755142;
    public static final int thai = 2131755135;
    public static final int title = 2131755245;
    public static final int title_left_button = 2131755719;
    /**
     * toast_message (2131756235) is followed by toolbox_loading_des (236) and toolbox_loading_dots
     * (237).
     */
    public static final int toast_message = 2131756235;
    public static final int together = 2131755216;
    public static final int toolbox_loading_des = 2131756236;
    public static final int toolbox_loading_dots = 2131756237;
    /**
     * The toolbox_normal names are interleaved with ad names between 2131755424 and 2131755433.
     * For example, toolbox_normal_list_item_image is 426 while toolbox_normal_listitem_icon is
     * 428.
     */
    public static final int toolbox_normal_list_item_image = 2131755426;
    public static final int toolbox_normal_list_item_media = 2131755424;
    public static final int toolbox_normal_listitem_des = 2131755430;
    public static final int toolbox_normal_listitem_free_btn = 2131755433;
    public static final int toolbox_normal_listitem_icon = 2131755428;
    public static final int toolbox_normal_listitem_name = 2131755429;
    public static final int top = 2131755211;
    public static final int top_container = 2131755407;
    /**
     * transitionAlpha, transitionName, transitionPosition and transitionTransform take 2131755044
     * to 2131755047.
     */
    public static final int transitionAlpha = 2131755044;
    public static final int transitionName = 2131755045;
    public static final int transitionPosition = 2131755046;
    public static final int transitionTransform = 2131755047;
    public static final int trending_layout = 2131756107;
    public static final int tvNotCollect = 2131755767;
    public static final int tv_control_title = 2131755848;
    /**
     * tv_faq_answer (2131755902) is separate from the other faq names, which lie from 2131755777
     * to 2131755781 and from 2131755794 to 2131755798.
     */
    public static final int tv_faq_answer = 2131755902;
    public static final int tv_faq_learn_more = 2131755781;
    public static final int tv_faq_quest_title = 2131755794;
    public static final int tv_faq_tips = 2131755779;
    public static final int tv_faq_title = 2131755798;
    public static final int tv_sug_icon_replace = 2131755821;
    public static final int tv_sug_navigation_placeholder = 2131755811;
    public static final int tv_sug_navigation_title = 2131755813;
    public static final int tv_sug_product_price = 2131755816;
    public static final int tv_sug_product_title = 2131755815;
    public static final int tv_sug_search_word = 2131755818;
    public static final int tv_sug_subtitle = 2131755823;
    public static final int tv_sug_tag = 2131755819;
    public static final int tv_sug_web_title = 2131755822;
    public static final int up = 2131755049;
    public static final int url = 2131755143;
    public static final int v_click_area = 2131755817;
    public static final int view_board = 2131756122;
    public static final int view_divide = 2131755796;
    /**
     * Words and dividers alternate. word_n is 2131755889 plus 2n and divider_n is 2131755890 plus
     * 2n, for n from 0 to 2. For example, word_1 is 2131755891 and divider_1 is 2131755892, which
     * differ from the candidate_ values of the same index.
     */
    public static final int word_0 = 2131755889;
    public static final int word_1 = 2131755891;
    public static final int word_2 = 2131755893;
}
