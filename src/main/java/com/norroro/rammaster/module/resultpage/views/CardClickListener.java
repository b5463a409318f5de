/*
 * Routes item clicks in the result page's card list by the clicked row view's id: the scenery card
 * goes to the fragment's card adapter, and the state info card opens DeviceInfoActivity.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norroro.rammaster.module.resultpage.DeviceInfoActivity;
import com.speedbooster.optimizer.R;

class CardClickListener implements AdapterView.OnItemClickListener {
    final ResultPageMainFragment fragment;

    CardClickListener(ResultPageMainFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatch uses the row view's id, not the position, so rows with any other id do nothing.
        if (view.getId() == R.id.scenery_card_layout) {
            fragment.cardAdapter.onSceneryCardClick();
        } else if (view.getId() == R.id.state_info) {
            fragment.startActivity(new Intent(fragment.activity, DeviceInfoActivity.class));
        }
    }
}
