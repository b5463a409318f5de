package com.baidu.simeji.recommend.floatview;

import android.view.View;

/**
 * Tapping the note bubble opens the guide, the same as tapping the icon.
 */
class NoteClickListener implements View.OnClickListener {
    final FloatViewManager manager;

    NoteClickListener(FloatViewManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.openGuideActivity();
    }
}
