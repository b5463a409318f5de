/*
 * Registers InputManager's receivers on a worker thread under the InputManager class lock, which
 * it shares with UnregisterReceiversTask. Any exception is reported instead of thrown.
 */
package com.baidu.simeji.input;

import com.baidu.simeji.common.util.ErrorReporter;

class RegisterReceiversTask implements Runnable {
    final InputManager manager;

    RegisterReceiversTask(InputManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (InputManager.class) {
            try {
                manager.registerReceivers();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }
}
