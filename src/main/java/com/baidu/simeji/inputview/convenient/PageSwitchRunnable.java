/*
 * Carries a page index and type to ConvenientLayout.showPage, letting setData post the reveal onto
 * the view's message queue to run later.
 */
package com.baidu.simeji.inputview.convenient;

class PageSwitchRunnable implements Runnable {
    final ConvenientLayout layout;
    final int pageIndex;
    final int pageType;

    PageSwitchRunnable(ConvenientLayout layout, int pageIndex, int pageType) {
        this.layout = layout;
        this.pageIndex = pageIndex;
        this.pageType = pageType;
    }

    @Override
    public void run() {
        layout.showPage(pageIndex, pageType);
    }
}
