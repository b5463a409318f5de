package com.duapps.resultcard.ui;

/**
 * Runs after the card list's first layout and tells the listener.
 */
class AdapterPostRunnable implements Runnable {
    final MultiCardResultPageLayout layout;
    final CardAnimListener listener;

    AdapterPostRunnable(MultiCardResultPageLayout layout, CardAnimListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void run() {
        layout.cardListView.setVerticalScrollBarEnabled(true);
        if (listener != null) {
            listener.onCardsShown();
        }
    }
}
