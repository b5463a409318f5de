package com.norroro.rammaster.module.resultpage.listviewcard;

import com.lemon.sweetcandy.LockScreenController;
import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.module.cooler.CpuTempMonitor;
import com.norroro.rammaster.module.resultpage.listviewcard.model.CardData;
import com.norroro.rammaster.module.scene.ProcessUtils;
import com.norroro.rammaster.utils.TemperatureFormatter;
import com.speedbooster.optimizer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the cards the result pages list.
 */
public class ResultCardHelper {
    private static final List<CardData> cards = new ArrayList<CardData>();

    /**
     * Builds the cards from the device's state now.
     */
    public static synchronized void prepareCards() {
        RamMasterApp app = RamMasterApp.getInstance();
        cards.clear();
        String[] temperature = TemperatureFormatter.format(app,
                (int) (CpuTempMonitor.getInstance().getTemperature() * 10));
        cards.add(new CardData(CardData.TYPE_STATE_INFO, app.getString(R.string.rammaster_card_state),
                app.getString(R.string.rammaster_card_state_content,
                        ProcessUtils.getMemoryUsagePercent(), temperature[0] + temperature[1])));
        if (!LockScreenController.getInstance(app).isEnabled()) {
            cards.add(new CardData(CardData.TYPE_SCENERY, app.getString(R.string.lock_screen_switch),
                    app.getString(R.string.charge_status_content)));
        }
    }

    /**
     * @return the cards last built; builds them first if none were
     */
    public static synchronized List<CardData> getCards() {
        if (cards.isEmpty()) {
            prepareCards();
        }
        return new ArrayList<CardData>(cards);
    }
}
