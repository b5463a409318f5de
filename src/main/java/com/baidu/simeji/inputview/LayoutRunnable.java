package com.baidu.simeji.inputview;

/**
 * Posted on the skin preview image: lays the input view out again once the image is shown.
 */
class LayoutRunnable implements Runnable {
    final InputViewController controller;

    LayoutRunnable(InputViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.refreshLayout();
    }
}
