/*
 * Integer identifiers that name animation resources, kept as public static final fields so other
 * code can refer to an animation by symbolic name instead of by raw number. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it, and a changed
 * number here only reaches those callers after they are recompiled too.
 */
package com.duapps.scene;

/**
 * Has only static fields and no instance state, so it is read as, for example, R$anim.fade_in.
 */
public final class R$anim {
    public static final int access_finish_slide_arrow_fade_in = 2131034122;
    public static final int ad_content_in_bottom_anim = 2131034123;
    public static final int alpha_fade_out = 2131034124;
    public static final int appicon_in_anim = 2131034125;
    public static final int appicon_layout_anim = 2131034126;
    public static final int appicon_out_anim = 2131034127;
    public static final int cycler = 2131034132;
    public static final int diagnostic_card_item_anim = 2131034133;
    public static final int fade_in = 2131034136;
    public static final int fade_out = 2131034137;
    public static final int inner_result_page_head_icon_in = 2131034140;
    public static final int key_preview_dismiss_lxx = 2131034142;
    public static final int key_preview_show_up_lxx = 2131034143;
    public static final int lp_top_panel_circle_anim = 2131034148;
    public static final int new_result_page_ad_in = 2131034149;
    public static final int new_result_page_head_icon_bg = 2131034150;
    public static final int new_result_page_head_icon_in = 2131034151;
    public static final int new_result_page_head_text_in = 2131034152;
    public static final int new_result_page_left_out = 2131034153;
    public static final int new_result_page_right_in = 2131034154;
    public static final int progress_rotate_cicle = 2131034155;
    public static final int skin_picker_loading = 2131034177;
    /**
     * Values rise with declaration order but are not consecutive.
     */
    public static final int slide_left_fade_out = 2131034180;
}
