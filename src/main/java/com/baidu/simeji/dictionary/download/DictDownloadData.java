package com.baidu.simeji.dictionary.download;

import com.baidu.simeji.common.network.NetworkUtils;

/**
 * What one dictionary download needs, carried in DownloadInfo.data so the callbacks can tell a
 * dictionary download from any other.
 */
public class DictDownloadData {
    /** Keyboard locale that asked for the file, e.g. "en_US". */
    public String locale;
    /** Dictionary language from the list, e.g. "en"; the file goes to files/dict/<lang>/. */
    public String lang;
    public String url;
    /** Preference key under which md5 is saved once the file is in place. */
    public String md5Key;
    /** Dictionary type sent with the finished broadcast ("2" for a main file). */
    public String type;
    public String path;
    public NetworkUtils.DownloadCallbackImpl callback;
    public String md5;
    /** Download even when not on Wi-Fi. */
    public boolean force;
}
