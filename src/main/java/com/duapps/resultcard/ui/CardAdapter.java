package com.duapps.resultcard.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.adbase.BaseCardView;
import com.duapps.resultcard.model.CardData;

import java.util.List;

/**
 * The result page's card list: each card's view is made once by CardDataProvider.
 */
public class CardAdapter extends BaseAdapter {
    private final Activity activity;
    private final ListView listView;
    private final List<CardData> cards;
    private final EntranceType from;
    private final String sceneType;
    private final BaseCardView[] views;
    private boolean paused;

    public CardAdapter(Activity activity, ListView listView, List<CardData> cards, EntranceType from,
            String sceneType) {
        this.activity = activity;
        this.listView = listView;
        this.cards = cards;
        this.from = from;
        this.sceneType = sceneType;
        this.views = new BaseCardView[cards.size()];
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (views[position] == null) {
            CardData card = cards.get(position);
            views[position] = CardDataProvider.getInstance(from).createCardView(card.getType(), card, sceneType);
        }
        return views[position];
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}
