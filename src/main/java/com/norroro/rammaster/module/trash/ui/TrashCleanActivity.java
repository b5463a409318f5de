package com.norroro.rammaster.module.trash.ui;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norroro.rammaster.base.BaseActivity;
import com.norroro.rammaster.module.trash.TrashPrefs;
import com.norroro.rammaster.module.trash.scan.TrashScanner;
import com.speedbooster.optimizer.R;

import java.io.File;

/**
 * Shows the junk found and deletes it.
 */
public class TrashCleanActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView size = new TextView(this);
        size.setText(Formatter.formatFileSize(this, TrashPrefs.getTrashSize()));
        Button clean = new Button(this);
        clean.setText(R.string.rammaster_trash_clean);
        clean.setOnClickListener(this);
        layout.addView(size);
        layout.addView(clean);
        setContentView(layout);
    }

    @Override
    public void onClick(View view) {
        for (File dir : TrashScanner.getTrashDirs(this)) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        TrashPrefs.setTrashSize(0L);
        finish();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
