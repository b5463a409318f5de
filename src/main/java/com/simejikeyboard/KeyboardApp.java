package com.simejikeyboard;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.InitConfig;
import com.baidu.simeji.settings.SettingActivity;
import com.daldato.lazyswipe.DialogController;

/**
 * The app as Android starts it: everything is set up by IMEManager.
 */
public class KeyboardApp extends Application {
    /** The data pipe name: the product name of the "Production" meta-data in the manifest. */
    private static final String DATA_PIPE_NAME = "keyboard";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        IMEManager.getInstance().attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IMEManager.getInstance().init(new InitConfig(this, SettingActivity.class, false, false, DATA_PIPE_NAME));
        DialogController.getInstance().init(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        IMEManager.getInstance().onConfigurationChanged(newConfig);
    }
}
