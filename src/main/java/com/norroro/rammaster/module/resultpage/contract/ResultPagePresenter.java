package com.norroro.rammaster.module.resultpage.contract;

import android.os.Handler;
import android.os.Looper;

import com.norroro.rammaster.module.acclerate.data.AccelerateRecord;
import com.norroro.rammaster.module.scene.ProcessUtils;

/**
 * Works out the main result page's score and history for its view.
 */
public class ResultPagePresenter {
    private final ResultPageView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long cooldown;

    public ResultPagePresenter(ResultPageView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * @param cooldown how long the last boost still counts, in ms; the score is full meanwhile
     */
    public void setCooldown(long cooldown) {
        this.cooldown = cooldown;
    }

    /**
     * Shows the history and the score.
     */
    public void start() {
        view.showHistory(AccelerateRecord.getHistory());
        show(0L);
    }

    /**
     * Shows the score after the delay: full while the last boost counts, else 100 less half the
     * memory in use.
     */
    public void show(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showScore(cooldown > 0L ? 100 : 100 - ProcessUtils.getMemoryUsagePercent() / 2);
            }
        }, delay);
    }
}
