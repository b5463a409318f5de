/*
 * Integer identifiers of dimension resources. They are turned into pixel sizes at run time through
 * Resources calls such as getDimensionPixelSize, so the real sizes live in the resource tables and
 * can vary by screen configuration. Every field is a static final int constant, so other classes
 * compiled against it carry the number itself, and a changed value takes effect there only after
 * they are compiled again. Each identifier must name a dimension in the packaged resources, or the
 * lookup throws Resources.NotFoundException.
 */
package com.dl.shell.scenerydispatcher;

public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f080177;
    public static final int activity_vertical_margin = 0x7f080234;
    /**
     * The grid_pop group sizes the pop-up ad. The layout, description, tip and download button
     * each have a width and height pair, while the image has only a height and the ad adds a
     * margin.
     */
    public static final int grid_pop_ad_height = 0x7f0803b5;
    public static final int grid_pop_ad_margin = 0x7f0803b6;
    public static final int grid_pop_ad_width = 0x7f0803b7;
    public static final int grid_pop_btn_download_height = 0x7f0803b8;
    public static final int grid_pop_btn_download_width = 0x7f0803b9;
    public static final int grid_pop_decs_height = 0x7f0803ba;
    public static final int grid_pop_decs_width = 0x7f0803bb;
    public static final int grid_pop_image_height = 0x7f0803bc;
    public static final int grid_pop_layout_height = 0x7f0803bd;
    public static final int grid_pop_layout_width = 0x7f0803be;
    public static final int grid_pop_tip_height = 0x7f0803bf;
    public static final int grid_pop_tip_width = 0x7f0803c0;
    /**
     * The pd group gives a banner container padding, a container height, and the heights of an
     * item image and an install control.
     */
    public static final int pd_banner_container_padding = 0x7f0800a1;
    public static final int pd_container_height = 0x7f0800a2;
    public static final int pd_item_img_height = 0x7f0800a3;
    public static final int pd_item_install_height = 0x7f0800a4;
    public static final int recommend_des_margin_top = 0x7f080005;
    public static final int recommend_image_height = 0x7f080006;
    public static final int recommend_image_margin_left_right = 0x7f080495;
    public static final int recommend_image_margin_top = 0x7f080007;
    public static final int recommend_tip_margin_left = 0x7f080008;
    public static final int recommend_tip_margin_top = 0x7f080009;
    public static final int shell_banner_view_ad_width = 0x7f0804a9;
    public static final int shell_banner_view_height = 0x7f0804aa;
    public static final int shell_banner_view_text_aligin = 0x7f0804ab;
    /**
     * Close-button padding comes as four separate values, one per side, so each edge can be tuned
     * on its own.
     */
    public static final int shell_scenery_dl_button_close_padding_bottom = 0x7f0804ac;
    public static final int shell_scenery_dl_button_close_padding_left = 0x7f0804ad;
    public static final int shell_scenery_dl_button_close_padding_right = 0x7f0804ae;
    public static final int shell_scenery_dl_button_close_padding_top = 0x7f0804af;
    public static final int shell_scenery_dl_button_textsize = 0x7f0804b0;
    public static final int shell_scenery_dl_content_textsize = 0x7f0804b1;
    /**
     * The reflux dialog cross button also takes four per-side paddings, kept apart from the
     * scenery close button above.
     */
    public static final int shelldlsdk_reflux_dialog_cross_button_padding_bottom = 0x7f0804b2;
    public static final int shelldlsdk_reflux_dialog_cross_button_padding_left = 0x7f0804b3;
    public static final int shelldlsdk_reflux_dialog_cross_button_padding_right = 0x7f0804b4;
    public static final int shelldlsdk_reflux_dialog_cross_button_padding_top = 0x7f0804b5;
    /**
     * The reflux notification group sizes the button, the icon and the minimum height. The button
     * gets left and right margins but padding only at start and top.
     */
    public static final int shelldlsdk_reflux_notification_btn_height = 0x7f0804b6;
    public static final int shelldlsdk_reflux_notification_button_margin_left = 0x7f0804b7;
    public static final int shelldlsdk_reflux_notification_button_margin_right = 0x7f0804b8;
    public static final int shelldlsdk_reflux_notification_button_padding_start = 0x7f0804b9;
    public static final int shelldlsdk_reflux_notification_button_padding_top = 0x7f0804ba;
    public static final int shelldlsdk_reflux_notification_icon_height = 0x7f0804bb;
    public static final int shelldlsdk_reflux_notification_icon_margin_end = 0x7f0804bc;
    public static final int shelldlsdk_reflux_notification_icon_margin_start = 0x7f0804bd;
    public static final int shelldlsdk_reflux_notification_icon_width = 0x7f0804be;
    public static final int shelldlsdk_reflux_notification_min_height = 0x7f0804bf;
}
