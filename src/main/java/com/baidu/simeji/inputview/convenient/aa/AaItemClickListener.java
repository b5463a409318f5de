/*
 * Handles taps on art-text cells: when the tapped view's tag holds a String, it shows tips in the
 * page header and sends that text through AaPanel.clickWord.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.view.View;

class AaItemClickListener implements View.OnClickListener {

    final AaListPage page;

    AaItemClickListener(AaListPage page) {
        this.page = page;
    }

    @Override public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof String) {
            page.style.showTips(v.getContext(), page.headerLayout);
            AaPanel.clickWord(page.actionListener, (String)tag, v, page.categoryName);
        }
    }

}
