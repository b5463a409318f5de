package com.fenvevo.emergency.download;

import com.fenvevo.emergency.EmergencyConfigHolder;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * @param dir the folder, or null for the app's external files folder
     */
    public static String getFilePath(String fileName, String dir) {
        File folder = dir != null ? new File(dir)
                : EmergencyConfigHolder.getInstance().getContext().getExternalFilesDir(null);
        return new File(folder, fileName).getPath();
    }
}
