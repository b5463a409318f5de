package com.norroro.rammaster.module.acclerate.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norroro.rammaster.base.BaseFragment;
import com.norroro.rammaster.module.resultpage.listviewcard.ResultCardHelper;
import com.norroro.rammaster.module.resultpage.listviewcard.ui.ResultCardAdapter;

/**
 * A finished task's result: its title over the result cards.
 */
public class AccelerateResultFragment extends BaseFragment {
    /**
     * @param arg holds the title under "result_title"
     */
    public static AccelerateResultFragment newInstance(Bundle arg) {
        AccelerateResultFragment fragment = new AccelerateResultFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setTextSize(22);
        title.setPadding(32, 32, 32, 32);
        title.setText(getArguments() == null ? null : getArguments().getString("result_title"));
        ListView cards = new ListView(getActivity());
        cards.setAdapter(new ResultCardAdapter(getActivity(), ResultCardHelper.getCards()));
        layout.addView(title);
        layout.addView(cards, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
