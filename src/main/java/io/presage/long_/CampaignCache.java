/*
 * Manages downloaded campaign files under the app's files directory at CACHE_DIR, with one folder
 * per slot; downloads can first go to a folder with the "_locked" suffix. buildDownloadItems maps
 * URL lists to download targets that mirror each URL's directory path below the slot and campaign
 * id, and unlockCampaign renames the locked folder into place. Listing and pruning skip locked
 * folders, and verifyCampaign deletes a slot whose files don't match the expected set.
 */
package io.presage.long_;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.presage.download.DownloadItem;
import io.presage.util.Logger;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class CampaignCache
{
    public static final String TAG = CampaignCache.class.getSimpleName();
    public static String CACHE_DIR = "/presage/cached/";
    public static String LOCKED_SUFFIX = "_locked";
    private Context context;

    public CampaignCache(Context ctx)
    {
        this.context = ctx;
    }

    public String getParentPath(String fullPath)
    {
        String tmpPath = null;
        URL url;
        try {
            url = new URL(fullPath);
            tmpPath = url.getPath().substring(0, url.getPath().lastIndexOf(File.separator));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return tmpPath;
    }

    /**
     * One entry per element, in order. A null list gives an empty array, and malformed URLs leave
     * null entries.
     */
    public String[] toDirectories(JsonArray pathList){
        String[] directories = pathList == null ? new String[0] : new String[pathList.size()];
        if (pathList != null) {
            Iterator<JsonElement> iterator = pathList.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                directories[i] = getParentPath(iterator.next().getAsString());
                i++;
            }
        }
        return directories;
    }

    public DownloadItem[] buildDownloadItems(JsonArray pathList, String slotId, String campaignId, boolean locked) {
        // Sized to the full list, so unfilled entries stay null. This happens when the ids are
        // null or empty (all null), when an empty path stops the loop, or when a URL is malformed.
        DownloadItem[] downloadItems = new DownloadItem[pathList != null ? pathList.size() : 0];
        if(pathList != null && pathList.size() != 0 && slotId != null && !slotId.isEmpty() && campaignId != null && !campaignId.isEmpty()) {
            int i = 0;
            Iterator<JsonElement> iterator = pathList.iterator();
            while (iterator.hasNext()) {
                JsonElement path = iterator.next();
                try {
                    if(!path.getAsString().isEmpty()){
                        String destination;
                        String filename;
                        URL url = new URL(path.getAsString());
                        if (locked) {
                            destination = context.getFilesDir() + CACHE_DIR + slotId + LOCKED_SUFFIX + "/" + campaignId + url.getPath().substring(0, url.getPath().lastIndexOf(File.separator));
                        } else {
                            destination = context.getFilesDir() + CACHE_DIR + slotId + "/" + campaignId + url.getPath().substring(0, url.getPath().lastIndexOf(File.separator));
                        }
                        filename = url.getPath().substring(url.getPath().lastIndexOf(File.separator) + 1);
                        downloadItems[i] = new DownloadItem(path.getAsString(), destination, filename);
                        i++;
                    } else {
                        // an empty path ends the list
                        break;
                    }
                } catch (MalformedURLException e) {
                    // A malformed URL does not advance i, so the next item fills its index.
                    e.printStackTrace();
                }
            }
        }
        return downloadItems;
    }

    /**
     * Deletes every entry directly under the cache folder whose name is not exactly in slots.
     * Names containing "_locked" are never deleted here.
     */
    public void deleteCampaignsNotIn(ArrayList<String> slots){
        String path = context.getFilesDir() + CACHE_DIR;
        File slotsDir = new File(path);
        if (slotsDir.exists()) {
            File[] filesInSlotDir = slotsDir.listFiles();

            for(int i = 0; i < filesInSlotDir.length; i++)
            {
                String nameLocal = filesInSlotDir[i].getName();

                if(!nameLocal.contains(LOCKED_SUFFIX)) {
                    int j = 0;
                    // Linear search; j reaches slots.size() only when nothing matched.
                    while(j < slots.size() && !nameLocal.equals(slots.get(j)) ) {
                        j++;
                    }

                    if(j == slots.size()){
                        deleteCampaign(nameLocal);
                    }
                }
            }
        }
    }

    /**
     * Also removes a plain file with that name. Passing a name ending in "_locked" removes that
     * locked folder.
     */
    public void deleteCampaign(String slotid){

        String path = this.context.getFilesDir() + CACHE_DIR + slotid;
        File fileCache = new File(path);
        if(fileCache.exists()) {
            try {
                deleteRecursive(fileCache);
            } catch (Exception e) {
                Logger.error(TAG, "deleteCampaign exception", e);
            }
        }
    }

    private void deleteRecursive(File fileOrDirectory) {
        // Depth-first, so children are removed before their directory; File.delete does not remove
        // a non-empty directory.
        if(fileOrDirectory.isDirectory() && fileOrDirectory.listFiles() != null) {
            File[] fileList = fileOrDirectory.listFiles();
            for (File child : fileList) {
                deleteRecursive(child);
            }
        }
        // The delete result is ignored, so failures pass silently.
        fileOrDirectory.delete();
    }

    /**
     * True if anything exists at that path, whether file or directory. False when filesDir is null
     * or its path is empty.
     */
    public boolean hasCampaign(String slotid){

        File files_dir = this.context.getFilesDir();
        String path = null;
        File resourcesdir = null;
        if (files_dir != null) {
            path = files_dir.getPath();
            if (!path.isEmpty()) {
                path += CACHE_DIR;
                path += slotid;
                resourcesdir = new File(path);
            }
        }

        return resourcesdir != null && resourcesdir.exists();
    }

    /**
     * Runs two passes over all files under the slot. First, every file path must contain some
     * expected name; then every expected name must appear in some path. Any mismatch deletes the
     * whole slot and returns false. Example: expected {"a.mp4"} with files ".../v/a.mp4" and
     * ".../v/b.png" fails the first pass. Matching is by substring of the absolute path.
     */
    public boolean verifyCampaign(String slotId, String[] filesToVerify)
    {
        if(this.hasCampaign(slotId)){

            String cacheFolderVideo = this.context.getFilesDir().getPath() + CACHE_DIR + slotId;
            File listFile = new File(cacheFolderVideo);
            // Flattens the tree recursively; empty folders add nothing.
            String[] fileNames = this.collectFilePaths(listFile.listFiles());

            for(String aFileName : fileNames)
            {
                boolean good = false;
                for (String aFileToVerify : filesToVerify) {
                    if (aFileName.contains(aFileToVerify)) {
                        good = true;
                    }
                }
                if(!good)
                {
                    deleteCampaign(slotId);
                    return false;
                }
            }
            for (String aFileToVerify : filesToVerify) {
                boolean found = false;
                for (String aFileName : fileNames) {
                    if (aFileName.contains(aFileToVerify)) {
                        found = true;
                    }
                }
                if(!found)
                {
                    deleteCampaign(slotId);
                    return false;
                }
            }
            return true;
        }else {
            return false;
        }
    }

    /**
     * Depth-first, in listFiles order. The result array is rebuilt by copying at every step.
     */
    private String[] collectFilePaths(File[] fileList) {

        String[] filesInList = new String[0];
        String[] previousFile;

        for(File file: fileList)
        {
            if(file.isDirectory())
            {
                String[] tempList = collectFilePaths( file.listFiles() );
                previousFile = new String[filesInList.length + tempList.length];
                System.arraycopy(filesInList, 0, previousFile, 0, filesInList.length);
                System.arraycopy(tempList, 0, previousFile, filesInList.length, tempList.length);
            }
            else
            {
                // Add the file
                previousFile = Arrays.copyOf(filesInList, filesInList.length + 1);
                previousFile[previousFile.length - 1] = file.getAbsolutePath();
            }
            filesInList = previousFile;
        }
        return filesInList;
    }

    /**
     * Returns the names of unlocked entries directly under the cache folder. If the folder can't
     * be listed, it is created and the list comes back empty.
     */
    public ArrayList<String> listCampaigns()
    {
        String path = this.context.getFilesDir() + CACHE_DIR;
        File filesInSlotDir = new File(path);

        File[] listOfFiles = filesInSlotDir.listFiles();

        ArrayList<String> slots = new ArrayList<>();
        if(listOfFiles==null){
            filesInSlotDir.mkdirs();
            Logger.debug(TAG, filesInSlotDir.getAbsolutePath() + " is NULL");
        }else{
            for (File listOfFile : listOfFiles) {
                if(!listOfFile.getName().contains(LOCKED_SUFFIX))
                    slots.add(listOfFile.getName());
            }
        }
        return slots;
    }

    public void unlockCampaign(String slotId)
    {
        File oldFolder = new File(context.getFilesDir() + CACHE_DIR + slotId + LOCKED_SUFFIX + "/");
        File newFolder = new File(context.getFilesDir() + CACHE_DIR + slotId + "/");
        // The renameTo result is not checked, so callers can't tell whether the folder moved.
        oldFolder.renameTo(newFolder);
    }

    /**
     * Returns the first name listFiles yields, which can be a campaign-id folder rather than a
     * file, since listFiles order is unspecified. Returns null when slot_id is null or the folder
     * is missing.
     */
    public String getFirstFileName(String slot_id) {
        if(slot_id != null) {
            String resourcesdir = this.context.getFilesDir() + CACHE_DIR + slot_id + "/";
            File resources = new File(resourcesdir);
            if( resources != null && resources.exists() ) {
                File[] resource_list = resources.listFiles();

                if(resource_list.length >= 1) {
                    return resource_list[0].getName();
                }
            }
        }
        return null;
    }
}
