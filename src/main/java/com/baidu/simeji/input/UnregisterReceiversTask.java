/*
 * Queued by onDestroy, it unregisters the receivers under the same InputManager class lock. Any
 * exception is reported, such as when a receiver was never registered.
 */
package com.baidu.simeji.input;

import com.baidu.simeji.common.util.ErrorReporter;

class UnregisterReceiversTask implements Runnable {
    final InputManager manager;

    UnregisterReceiversTask(InputManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (InputManager.class) {
            try {
                manager.unregisterReceivers();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }
}
