package com.duapps.resultcard.ui;

/**
 * Once the cards are laid out, the list header animates in.
 */
class HeaderAnimListener implements CardAnimListener {
    final MultiCardResultPageLayout layout;

    HeaderAnimListener(MultiCardResultPageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCardsShown() {
        layout.headerView.setVisibility(android.view.View.VISIBLE);
        layout.playHeaderAnim();
    }
}
