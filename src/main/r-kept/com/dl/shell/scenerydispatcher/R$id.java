/*
 * Integer view identifiers, used with findViewById to reach views declared in layouts, or with
 * views given an id in code. An id only resolves inside a view tree that declares it, so
 * findViewById returns null when the current layout lacks it. Fields with the same name in
 * different resource classes are distinct numbers. For example, video_cover is 0x7f1003d9 here but
 * 0x7f0204a4 in R$drawable.
 */
package com.dl.shell.scenerydispatcher;

public final class R$id {
    public static final int ad_dialogview = 0x7f100473;
    public static final int btn_download = 0x7f1002e2;
    /**
     * The names center, center_crop, center_inside, the fit_ group and matrix echo
     * ImageView.ScaleType values. Their numbers are resource identifiers, not that enum's
     * ordinals.
     */
    public static final int center = 0x7f10004c;
    public static final int center_crop = 0x7f100054;
    public static final int center_inside = 0x7f100055;
    public static final int dialog_btn_text = 0x7f100419;
    public static final int dialog_close = 0x7f10041a;
    public static final int dialog_content = 0x7f100416;
    public static final int dialog_jump_view = 0x7f100418;
    public static final int dialog_title = 0x7f100417;
    public static final int fit_center = 0x7f100056;
    public static final int fit_end = 0x7f100057;
    public static final int fit_start = 0x7f100058;
    public static final int fit_xy = 0x7f100059;
    public static final int fl_content_contianer = 0x7f10012e;
    public static final int fragment_main_dialog = 0x7f10046e;
    public static final int gif = 0x7f1002f8;
    public static final int gif_cover = 0x7f1003d7;
    public static final int gif_view = 0x7f1002de;
    /**
     * gifview and gifview2, like videoview and videoview2 below, are separate identifiers, so code
     * can look up each copy on its own.
     */
    public static final int gifview = 0x7f100485;
    public static final int gifview2 = 0x7f100487;
    public static final int grid_pop_layout = 0x7f1002f3;
    public static final int image_header = 0x7f100474;
    public static final int image_header_textview = 0x7f100475;
    public static final int img_close = 0x7f1002f4;
    public static final int install_btn_textview = 0x7f100472;
    public static final int iv_ad_flag = 0x7f1002df;
    public static final int iv_ad_icon = 0x7f10047f;
    public static final int iv_ad_next = 0x7f100480;
    public static final int iv_back = 0x7f10012b;
    public static final int iv_banner = 0x7f100483;
    public static final int iv_big_image = 0x7f1002dc;
    public static final int jump_to_google_play = 0x7f100471;
    public static final int light = 0x7f1000c6;
    public static final int ll_title_container = 0x7f10012a;
    public static final int matrix = 0x7f10005a;
    /**
     * The four notification_ ids name the button, content, icon and title of the reflux
     * notification view.
     */
    public static final int notification_button = 0x7f10000c;
    public static final int notification_content = 0x7f10000d;
    public static final int notification_icon = 0x7f10000e;
    public static final int notification_title = 0x7f100010;
    /**
     * The pd_ banner ids cover the container, title, pager, a circle indicator, a numeric
     * indicator, and inside variants of both indicator kinds.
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
    public static final int play_or_pause = 0x7f1003db;
    public static final int rl_style_1 = 0x7f10047e;
    public static final int rl_style_1_container = 0x7f100484;
    public static final int rl_style_2 = 0x7f100482;
    public static final int thin = 0x7f1000c7;
    public static final int translucent_view = 0x7f10046f;
    public static final int tv_ad_decs = 0x7f100481;
    public static final int tv_decs = 0x7f1002e1;
    public static final int tv_provided = 0x7f1002e3;
    public static final int tv_tip = 0x7f1002e0;
    /**
     * tv_titl_name must be referenced with exactly that spelling; any other spelling fails to
     * compile.
     */
    public static final int tv_titl_name = 0x7f10046d;
    public static final int video_container = 0x7f1003d8;
    public static final int video_cover = 0x7f1003d9;
    public static final int video_layout = 0x7f1002db;
    public static final int video_mute = 0x7f1003dc;
    public static final int video_seekBar = 0x7f1003da;
    public static final int video_view = 0x7f1002dd;
    public static final int videoview = 0x7f100486;
    public static final int videoview2 = 0x7f100488;
    public static final int warning_icon_view = 0x7f100470;
}
