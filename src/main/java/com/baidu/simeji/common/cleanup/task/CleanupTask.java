/*
 * Deletes a file or directory tree once its measured size reaches a threshold, and subclasses can
 * change how single files and directories are removed. The cleaned flag lets execute do its work
 * at most once per task. While walking a directory, a child whose absolute path matches another
 * task found through CleanupManager is handed to that task, so its own threshold decides whether
 * it goes.
 */
package com.baidu.simeji.common.cleanup.task;

import com.baidu.simeji.common.cleanup.CleanupManager;
import com.baidu.simeji.common.util.FileUtils;

import java.io.File;

public abstract class CleanupTask implements Comparable<CleanupTask> {

    public String path;
    public boolean cleaned;

    /**
     * It represents the threshold length of the given path.
     * Once it overstepped, the corresponding file(or directory) would be marked to delete
     */
    public long threshold;

    public final void execute() {
        if (cleaned) {
            return;
        }
        // Set before the walk, so a task reached again through a parent directory's recursion
        // returns at once instead of repeating the cleanup.
        cleaned = true;
        long length = FileUtils.getFileSize(path);
        // A size equal to the threshold already triggers cleanup: with threshold 1024, a size of
        // 1024 deletes and a size of 1023 keeps.
        if (length >= threshold) {
            cleanFile(new File(path));
        }
    }

    protected void cleanFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File f : children) {
                    // Child tasks are looked up by absolute path, so a registered task's path must
                    // be stored in that form to match.
                    CleanupTask subTask = CleanupManager.getInstance().findTask(f.getAbsolutePath());
                    if (subTask != null) {
                        subTask.execute();
                    } else {
                        cleanFile(f);
                    }
                }
            }
            // Runs after the children are handled, so a directory goes only if it ended up empty;
            // one child kept by its own task keeps the parent too.
            removeDirIfEmpty(file);
        } else if (file.isFile()) {
            removeFile(file);
        }
    }

    protected void removeFile(File file) {
        FileUtils.deleteFile(file);
    }

    protected void removeDirIfEmpty(File file){
        if (FileUtils.isEmptyDirectory(file)){
            FileUtils.deleteFile(file);
        }
    }
}
