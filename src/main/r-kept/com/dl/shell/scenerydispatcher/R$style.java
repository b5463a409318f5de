/*
 * Integer identifiers of six theme and style resources, applied through calls such as setTheme or
 * a constructor taking a theme.
 */
package com.dl.shell.scenerydispatcher;

public final class R$style {
    public static final int MyCustomTheme = 0x7f0b010c;
    public static final int ShellDlSdkReflux = 0x7f0b0121;
    public static final int ShellDlSdkReflux_NotificationBtn = 0x7f0b0122;
    public static final int ShellDlSdkReflux_NotificationBtn_GreenBtn = 0x7f0b0123;
    public static final int Shell_dlsdk_activitydialog_style = 0x7f0b0124;
    public static final int shelldlsdk_reflux_dialogstyle = 0x7f0b01d4;
}
