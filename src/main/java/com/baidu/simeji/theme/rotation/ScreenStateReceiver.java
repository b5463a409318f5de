/*
 * Broadcast receiver, registered by RotateManager. It stops sampling when the screen turns off.
 * When the screen turns on, it restarts sampling only if the current theme is dynamic and the
 * input view is showing.
 */
package com.baidu.simeji.theme.rotation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.theme.dynamic.DynamicThemeHost;
import com.baidu.simeji.util.LogUtils;

public class ScreenStateReceiver extends BroadcastReceiver {

    final RotateManager manager;

    public ScreenStateReceiver(RotateManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.debugTagged("RotateManager", "onReceive action = " + action);

        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // stopSensor leaves this receiver registered, so the screen-on broadcast still
            // arrives.
            manager.stopSensor();
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // 动态主题才需要重新开启传感器监听
            Theme theme = ThemeManager.getInstance().getCurrentTheme();
            if (theme instanceof DynamicThemeHost && ((DynamicThemeHost)theme).isDynamic()) {
                SimejiIME ime = InputViewController.getInstance().getIme();
                if (ime != null && ime.isInputViewShown()) {
                    // start skips registering this receiver again because its registered flag is
                    // still set.
                    manager.start();
                }
            }
        }
    }
}
