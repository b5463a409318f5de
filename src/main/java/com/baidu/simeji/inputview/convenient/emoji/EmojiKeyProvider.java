/*
 * Gives a page a key that EmojiPanelManager reports as statistic 200302 from accept.
 */
package com.baidu.simeji.inputview.convenient.emoji;

public interface EmojiKeyProvider {
    String getKey();
}
