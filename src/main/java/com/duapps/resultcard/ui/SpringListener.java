package com.duapps.resultcard.ui;

import android.view.View;

/**
 * The rope has sprung: the fake header gives way to the card list.
 */
class SpringListener implements SpringRopeView.OnSpringListener {
    final MultiCardResultPageLayout layout;

    SpringListener(MultiCardResultPageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSpringEnd() {
        layout.fakeHead.setVisibility(View.GONE);
        layout.setCardAdapterWithAnim(layout.cardAdapter, layout.pageListener);
    }
}
