/*
 * Updates a list dialog's top and bottom divider lines on every scroll event, using the flag and
 * position checks of the DialogBuilder that created it.
 */
package com.baidu.simeji.components;

import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;

import com.simejikeyboard.R;

class DialogScrollListener implements AbsListView.OnScrollListener {
    final DialogBuilder builder;
    final Dialog dialog;

    DialogScrollListener(DialogBuilder b, Dialog d) {
        builder = b;
        dialog = d;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // showBottomLine is false when the list fit without scrolling, so both dividers are
        // hidden.
        if (!builder.showBottomLine) {
            dialog.findViewById(R.id.line_bottom).setVisibility(View.GONE);
            dialog.findViewById(R.id.line).setVisibility(View.GONE);
        } else {
            // The bottom line disappears once the last item is fully shown, and the top line
            // disappears at the top. INVISIBLE keeps the lines' space, so the layout does not
            // shift.
            dialog.findViewById(R.id.line_bottom).setVisibility(builder.isLastItemVisible(view) ? View.INVISIBLE : View.VISIBLE);
            dialog.findViewById(R.id.line).setVisibility(builder.isListAtTop(view) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
