/*
 * Turns a button into the entry point to the language settings screen. Pressing restyles it.
 * Lifting the finger restores the style, records a statistic and launches
 * InputMethodSubtypeSettingActivity with the extra "entry" set to false.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.intent.IntentLauncher;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.settings.InputMethodSubtypeSettingActivity;
import com.baidu.simeji.util.TextStyleHelper;

class LanguageSettingTouchListener implements View.OnTouchListener {
    final CandidateMushroomLanguageView owner;

    LanguageSettingTouchListener(CandidateMushroomLanguageView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Button button = (Button) v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                TextStyleHelper.applyPressedStyle(button);
                break;
            // The launch runs on every ACTION_UP, including a finger lifted outside the button; a
            // cancel only restores the style.
            case MotionEvent.ACTION_UP:
                TextStyleHelper.applyNormalStyle(button);
                StatisticReporter.recordStatistic(100230);
                Intent intent = new Intent(IMEManager.app, InputMethodSubtypeSettingActivity.class);
                intent.putExtra("entry", false);
                String packageName = InputViewController.getInstance().getIme().getCurrentInputEditorInfo().packageName;
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
                // context. For any other editor package, CLEAR_TASK is added so the activity
                // starts in a freshly cleared task.
                if (packageName.equals("com.simejikeyboard")) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                IntentLauncher.launch(IMEManager.app, intent);
                break;
            case MotionEvent.ACTION_CANCEL:
                TextStyleHelper.applyNormalStyle(button);
                break;
        }
        // Returning false leaves the event for the button's other handlers.
        return false;
    }
}
