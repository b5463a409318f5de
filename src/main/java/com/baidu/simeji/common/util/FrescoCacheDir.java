package com.baidu.simeji.common.util;

import com.baidu.simeji.IMEManager;
import com.facebook.common.internal.Supplier;

import java.io.File;

/**
 * Where Fresco keeps its disk cache: the app's external cache directory.
 */
public class FrescoCacheDir {

    public static Supplier<File> getSupplier() {
        return new Supplier<File>() {
            @Override
            public File get() {
                return ExternalStrageUtil.getExternalCacheDir(IMEManager.app);
            }
        };
    }
}
