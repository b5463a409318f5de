package com.norroro.rammaster.module.trash.ui;

import android.content.Intent;

import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.module.trash.TrashPrefs;

/**
 * Offers the junk clean when a scan found junk.
 */
public class TrashUiHelper {
    public static boolean needShow() {
        return TrashPrefs.getTrashSize() > 0L;
    }

    public static void show() {
        RamMasterApp app = RamMasterApp.getInstance();
        app.startActivity(new Intent(app, TrashCleanActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
