package com.baidu.simeji.dictionary.download;

/**
 * Local broadcast actions of the dictionary layer.
 */
public class DictIntentActions {
    /**
     * Sent through LocalBroadcastManager when the dictionary list or the own-dictionary switch
     * changed; DictionaryChangeReceiver then reloads the keyboard's dictionaries.
     */
    public static final String ACTION_REFRESH_DICT = "com.baidu.simeji.dictionary.ACTION_REFRESH_DICT";
}
