package com.norroro.rammaster.module.resultpage.listviewcard.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norroro.rammaster.module.resultpage.listviewcard.model.CardData;
import com.norroro.rammaster.module.resultpage.settings.ChargingSettingsActivity;
import com.speedbooster.optimizer.R;

import java.util.List;

/**
 * The result cards as list rows: state_info and scenery_card_layout rows.
 */
public class ResultCardAdapter extends BaseAdapter {
    private final Context context;
    private final List<CardData> cards;

    public ResultCardAdapter(Context context, List<CardData> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CardData getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardData card = getItem(position);
        View view = convertView;
        if (card.type == CardData.TYPE_STATE_INFO) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.result_card_state_info_item, parent, false);
            }
            ((TextView) view.findViewById(R.id.state_head)).setText(card.title);
            ((TextView) view.findViewById(R.id.tv_device_info)).setText(card.content);
        } else {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.shell_scenery_card_layout, parent, false);
            }
            ((TextView) view.findViewById(R.id.scenery_card_title)).setText(card.title);
            ((TextView) view.findViewById(R.id.scenery_card_content)).setText(card.content);
        }
        return view;
    }

    /**
     * The charging screen card opens the charging screen's settings.
     */
    public void onSceneryCardClick() {
        Intent intent = new Intent(context, ChargingSettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
