/*
 * Decides on a worker thread which popup, if any, fits the text and package, then posts the result
 * to the manager's handler. The keyword popup is checked first and wins over the text-art popup.
 * On a match, current is switched and a show message replaces any pending one; otherwise a dismiss
 * message replaces any pending dismiss. Exceptions go to ErrorReporter.
 */
package com.baidu.simeji.prediction;

import com.baidu.simeji.common.util.ErrorReporter;

class PredictionTask implements Runnable {
    final PredictionManager manager;
    final String word;
    final String packageName;

    PredictionTask(PredictionManager manager, String word, String packageName) {
        this.manager = manager;
        this.word = word;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        try {
            final PredictionPopup previous = manager.current;

            boolean show = false;
            if(manager.keywordPopup.shouldShow(word, packageName)) {
                show = true;
                manager.current = manager.keywordPopup;
            } else if (manager.convenientPopup.shouldShow(word, packageName)) {
                show = true;
                manager.current = manager.convenientPopup;
            }

            // Recreates the handler if onStop or onFinish cleared it.
            manager.ensureHandler();
            if (show) {
                // The outgoing popup is reset only when the kind of popup changed.
                if (previous != manager.current && previous != null) {
                    previous.reset();
                }

                // Drops pending shows so that only the latest word is shown.
                manager.handler.removeMessages(PredictionHandler.MSG_SHOW);
                manager.handler.obtainMessage(PredictionHandler.MSG_SHOW, word).sendToTarget();
            } else {
                manager.handler.removeMessages(PredictionHandler.MSG_DISMISS);
                manager.handler.obtainMessage(PredictionHandler.MSG_DISMISS).sendToTarget();
            }
        } catch(Exception e) {
            ErrorReporter.report(e);
        }
    }
}
