package com.baidu.simeji;

import android.app.Application;
import android.text.TextUtils;

/**
 * What the host hands to IMEManager.init.
 */
public class InitConfig {
    public Application application;
    /** The settings activity of the host; kept in LatinImeConfig.hostSetting. */
    public Class<?> latinSetting;
    public boolean debug;
    public boolean coverShowRecommendDialog;
    /** The name this app registers under with the data pipe. */
    public String dataPipeName;

    public InitConfig(Application application, Class<?> latinSetting, boolean debug,
                      boolean coverShowRecommendDialog, String dataPipeName) {
        this.application = application;
        this.latinSetting = latinSetting;
        this.debug = debug;
        this.coverShowRecommendDialog = coverShowRecommendDialog;
        this.dataPipeName = dataPipeName;
    }

    /**
     * init needs the application for everything and the name for the data pipe.
     */
    public boolean isValid() {
        return application != null && !TextUtils.isEmpty(dataPipeName);
    }
}
