package com.dl.shell.scenerydispatcher;

/**
 * Integer identifiers of string resources, resolved through getString or getText, so the text
 * itself and any translations live in the resource tables. Each value is a compile-time constant
 * that is copied into callers. The grid_ strings come in sets of five per feature (btn_text,
 * content, icon_text, provided_text, tip) for antivirus, battery, booster, caller and cleaner.
 */
public final class R$string {
    public static final int grid_antivirus_btn_text = 0x7f0a02fa;
    public static final int grid_antivirus_content = 0x7f0a02fb;
    public static final int grid_antivirus_icon_text = 0x7f0a02fc;
    public static final int grid_antivirus_provided_text = 0x7f0a02fd;
    public static final int grid_antivirus_tip = 0x7f0a02fe;
    public static final int grid_battery_btn_text = 0x7f0a02ff;
    public static final int grid_battery_content = 0x7f0a0300;
    public static final int grid_battery_icon_text = 0x7f0a0301;
    public static final int grid_battery_provided_text = 0x7f0a0302;
    public static final int grid_battery_tip = 0x7f0a0303;
    public static final int grid_booster_btn_text = 0x7f0a0304;
    public static final int grid_booster_content = 0x7f0a0305;
    public static final int grid_booster_icon_text = 0x7f0a0306;
    public static final int grid_booster_provided_text = 0x7f0a0307;
    public static final int grid_booster_tip = 0x7f0a0308;
    public static final int grid_caller_btn_text = 0x7f0a0309;
    public static final int grid_caller_content = 0x7f0a030a;
    public static final int grid_caller_icon_text = 0x7f0a030b;
    public static final int grid_caller_provided_text = 0x7f0a030c;
    public static final int grid_caller_tip = 0x7f0a030d;
    public static final int grid_cleaner_btn_text = 0x7f0a030e;
    public static final int grid_cleaner_content = 0x7f0a030f;
    public static final int grid_cleaner_icon_text = 0x7f0a0310;
    public static final int grid_cleaner_provided_text = 0x7f0a0311;
    public static final int grid_cleaner_tip = 0x7f0a0312;
    /**
     * Two fields use the prefix grid_defalut_ while the next two use grid_default_, so each must
     * be referenced with its own spelling.
     */
    public static final int grid_defalut_recommend_download_text = 0x7f0a0313;
    public static final int grid_defalut_recommend_provided_by_booster = 0x7f0a0314;
    public static final int grid_default_recommend_battery = 0x7f0a0315;
    public static final int grid_default_recommend_booster = 0x7f0a0316;
    public static final int grid_name_appmgr = 0x7f0a0317;
    /**
     * Battery scene strings pair a button text with a content text for seven scenes: flashlight,
     * install, memory, netsafe, phonetemp, sharpdec and uninstall.
     */
    public static final int shell_dlsdk_battery_flashlight_button = 0x7f0a0249;
    public static final int shell_dlsdk_battery_flashlight_content = 0x7f0a024a;
    public static final int shell_dlsdk_battery_install_button = 0x7f0a024b;
    public static final int shell_dlsdk_battery_install_content = 0x7f0a024c;
    public static final int shell_dlsdk_battery_memory_button = 0x7f0a024d;
    public static final int shell_dlsdk_battery_memory_content = 0x7f0a024e;
    public static final int shell_dlsdk_battery_netsafe_button = 0x7f0a024f;
    public static final int shell_dlsdk_battery_netsafe_content = 0x7f0a0250;
    public static final int shell_dlsdk_battery_phonetemp_button = 0x7f0a0251;
    public static final int shell_dlsdk_battery_phonetemp_content = 0x7f0a0252;
    public static final int shell_dlsdk_battery_sharpdec_button = 0x7f0a0253;
    public static final int shell_dlsdk_battery_sharpdec_content = 0x7f0a0254;
    public static final int shell_dlsdk_battery_uninstall_button = 0x7f0a0255;
    public static final int shell_dlsdk_battery_uninstall_content = 0x7f0a0256;
    /**
     * The six pkgname fields, antivirus through flashlight, are plain string resources that
     * getString returns as stored.
     */
    public static final int shell_dlsdk_pkgname_antivirus = 0x7f0a0333;
    public static final int shell_dlsdk_pkgname_battery = 0x7f0a0334;
    public static final int shell_dlsdk_pkgname_booster = 0x7f0a0335;
    public static final int shell_dlsdk_pkgname_cleaner = 0x7f0a0336;
    public static final int shell_dlsdk_pkgname_cooler = 0x7f0a0337;
    public static final int shell_dlsdk_pkgname_flashlight = 0x7f0a0338;
}
