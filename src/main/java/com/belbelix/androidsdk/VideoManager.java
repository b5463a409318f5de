/*
 * Caches ad videos in a video folder inside the app cache and starts at most one
 * VastParseAndVideoDownloadTask per model id at a time. It remembers which listener waits on each
 * id. It also acts as the tasks' own listener, passing each success or failure to the waiting
 * listener and then forgetting the id.
 */
package com.belbelix.androidsdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

class VideoManager implements VastParseAndVideoDownloadTask.Listener {

    /**
     * Maps a model id to the listener to notify; a key being present means a task for that id is
     * still running.
     */
    HashMap<String, VastParseAndVideoDownloadTask.Listener> currentTasks = new HashMap<>();

    final File outputDir;

    public VideoManager(Context context) {

        outputDir = new File(context.getCacheDir(), "video");

        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        final long now = System.currentTimeMillis();
        // delete files older than one day
        final long oldTime = now - (24 * 60 * 60 * 1000);
        // Removes files last modified more than 86,400,000 ms (24 × 60 × 60 × 1000) before this
        // manager was built.
        deleteOldFiles(oldTime);
    }

    void requestVideo(BaseModel baseModel, VastParseAndVideoDownloadTask.Listener listener, BaseListener videoListener){
        // Models without a VAST tag are ignored and no listener is ever called for them.
        if (baseModel != null && baseModel.hasVastTag()){
            final VideoModel videoModel = baseModel.getVideo();
            // A model whose video file is already on disk is reported as done at once, and no task
            // is started.
            if (videoModel != null && !TextUtils.isEmpty(videoModel.getPath()) && new File(videoModel.getPath()).exists()){
                if (listener != null){
                    listener.onSuccess(baseModel);
                }
                return;
            }

            if(!currentTasks.containsKey(baseModel.getId())) {
                new VastParseAndVideoDownloadTask(this, outputDir, videoListener).executeAllVersions(baseModel);
            }
            //listener can be null but we put it anyway for the cases no listener is needed
            currentTasks.put(baseModel.getId(), listener);
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel) {
        final VastParseAndVideoDownloadTask.Listener listener = currentTasks.get(baseModel.getId());
        if (listener != null){
            listener.onSuccess(baseModel);
        }
        currentTasks.remove(baseModel.getId());
    }

    @Override
    public void onFailure(VastParseAndVideoDownloadTask.Exception e) {
        if (e != null) {
            final BaseModel baseModel = e.getModel();
            // The model is marked as failed before the waiting listener is told.
            baseModel.failToLoadVast();
            final VastParseAndVideoDownloadTask.Listener listener = currentTasks.get(baseModel.getId());
            if (listener != null){
                listener.onFailure(e);
            }
            currentTasks.remove(baseModel.getId());
        }
    }

    void deleteOldFiles(long oldTime) {
        final File[] files = outputDir.listFiles();
        for (File file : files) {
            final long timeDif = oldTime - file.lastModified();
            // Only files strictly older than the cutoff are deleted; a file changed exactly at
            // oldTime stays.
            if (timeDif > 0) {
                file.delete();
            }
        }
    }

    /**
     * Running tasks still finish, but their results then find no listener and are dropped.
     */
    void clear(){
        currentTasks.clear();
    }
}
