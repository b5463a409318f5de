/*
 * Holds a process-wide list of cleanup tasks and lets a running task find another task by its
 * path. runAll marks the manager released, sorts the tasks by their natural order, executes each
 * one, then clears the singleton so the next getInstance call builds a new manager.
 */
package com.baidu.simeji.common.cleanup;

import com.baidu.simeji.common.cleanup.task.CleanupTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CleanupManager {

    private static CleanupManager instance;

    private boolean released;

    private List<CleanupTask> tasks = new ArrayList<>();

    private CleanupManager(){
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two racing first
     * callers from each building one.
     */
    public static CleanupManager getInstance() {
        if (instance == null) {
            synchronized (CleanupManager.class) {
                if (instance == null) {
                    instance = new CleanupManager();
                }
            }
        }
        return instance;
    }

    public void runAll(){
        released = true;
        Collections.sort(tasks);
        for (CleanupTask t : tasks){
            t.execute();
        }
        instance = null;
    }

    /**
     * Compares paths with exact string equality and returns the first match or null, so the path
     * must be given in the same form, e.g. an absolute path from File.getAbsolutePath.
     */
    public CleanupTask findTask(String targetPath){
        CleanupTask target;
        for (CleanupTask t : tasks){
            if (t.path.equals(targetPath)){
                target = t;
                return target;
            }
        }
        target = null;
        return target;
    }
}
