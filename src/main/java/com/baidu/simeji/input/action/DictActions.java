package com.baidu.simeji.input.action;

/**
 * Actions of the app-wide dictionary broadcasts; input.receiver.DictActions listens for them in
 * the keyboard.
 */
public class DictActions {
    /**
     * Sent when a dictionary file was downloaded and checked, with extras "extra_lang" (language
     * prefix) and "extra_type" (dictionary type, "2" for a main file).
     */
    public static final String ACTION_DICT_DOWNLOADED = "com.baidu.simeji.dictionary.ACTION_DICT_DOWNLOADED";
}
