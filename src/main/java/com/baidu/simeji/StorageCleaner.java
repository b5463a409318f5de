package com.baidu.simeji;

import com.baidu.simeji.common.util.ExternalStrageUtil;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.util.LogUtils;

import java.io.File;

/**
 * Images downloaded for server notifications pile up in the cache directory; once they pass the
 * limit they are deleted.
 */
class StorageCleaner implements Runnable {
    private static final long CACHE_LIMIT = 20 * 1024 * 1024;

    StorageCleaner(IMEManager manager) {
    }

    @Override
    public void run() {
        File cacheDir = ExternalStrageUtil.getExternalCacheDir(IMEManager.app);
        if (FileUtils.getFileSize(cacheDir.getAbsolutePath()) < CACHE_LIMIT) {
            return;
        }
        File[] children = cacheDir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteFile(child);
            }
        }
        LogUtils.debugTagged(IMEManager.TAG, "cache cleaned: " + cacheDir);
    }
}
