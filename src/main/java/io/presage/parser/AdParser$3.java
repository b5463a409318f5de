package io.presage.parser;

import io.presage.ads.NewAdController;

/**
 * Passed to UiThread.post by displayAd; it only calls controller.showAd().
 */
class AdParser$3 implements Runnable {
    final NewAdController controller;
    final AdParser owner;

    AdParser$3(AdParser owner, NewAdController controller) {
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showAd();
    }
}
