/*
 * Runnable that GuidePopup.show posts; when its delay ends, it calls hide on that popup.
 */
package com.norroro.rammaster.module.resultpage.views;

class HideTask implements Runnable {
    final GuidePopup popup;

    HideTask(GuidePopup p) {
        popup = p;
    }

    @Override
    public void run() {
        popup.hide();
    }
}
