package com.norroro.rammaster.module.resultpage.contract;

import com.norroro.rammaster.module.resultpage.model.HistoryItem;

import java.util.List;

/**
 * The main result page as its presenter drives it.
 */
public interface ResultPageView {
    void setPresenter(ResultPagePresenter presenter);

    /**
     * Counts the score circle down to the score.
     */
    void showScore(int score);

    void showHistory(List<HistoryItem> data);
}
