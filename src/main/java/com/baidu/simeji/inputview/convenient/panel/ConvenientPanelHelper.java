package com.baidu.simeji.inputview.convenient.panel;

import com.baidu.simeji.inputview.convenient.aa.AaPanel;
import com.baidu.simeji.inputview.convenient.emoji.EmojiPanelManager;
import com.baidu.simeji.inputview.convenient.kaomoji.KaomojiPanel;

/**
 * Hooks of the convenient panels (emoji, AA, kaomoji) into the IME's input lifecycle.
 */
public class ConvenientPanelHelper {

    /**
     * A new editor starts: the recents picked in the last one are written out, so they are kept
     * even if the process ends before the panels are shown again.
     */
    public static void onStartInput() {
        EmojiPanelManager.getInstance().refresh();
        AaPanel.getInstance().refresh();
        KaomojiPanel.getInstance().refresh();
    }
}
