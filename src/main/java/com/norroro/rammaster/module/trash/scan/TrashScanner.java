package com.norroro.rammaster.module.trash.scan;

import android.content.Context;

import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.module.trash.TrashPrefs;
import com.norroro.rammaster.utils.BackgroundExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds junk: the files in the cache folders.
 */
public class TrashScanner {
    private static TrashScanner instance;

    public static synchronized TrashScanner getInstance() {
        if (instance == null) {
            instance = new TrashScanner();
        }
        return instance;
    }

    /**
     * The folders whose files are junk.
     */
    public static List<File> getTrashDirs(Context context) {
        List<File> dirs = new ArrayList<File>();
        dirs.add(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            dirs.add(context.getExternalCacheDir());
        }
        return dirs;
    }

    /**
     * Scans in the background and stores the size found in TrashPrefs.
     *
     * @param type 0 for a scan the user asked for, 1 for one started on screen off
     */
    public void startScan(int type) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long size = 0L;
                for (File dir : getTrashDirs(RamMasterApp.getInstance())) {
                    size += sizeOf(dir);
                }
                TrashPrefs.setTrashSize(size);
            }
        });
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
