package io.presage.parser;

import io.presage.util.AdEvent;
import io.presage.util.AdEventListener;

/**
 * Event callback for ads started through adLauncher.
 */
class AdParser$1 implements AdEventListener {
    final AdParser owner;

    AdParser$1(AdParser owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(AdEvent event) {
        String e = event.getName();
        if(e.equals("close")) {
            // onClosed fires only for the last ad. The EULA handler is told once and then cleared.
            if(owner.listener != null && owner.remaining == 1) owner.listener.onClosed();
            if(owner.eulaHandler != null) {
                owner.eulaHandler.onEulaClosed();
                owner.eulaHandler = null;
            }
            // Decrement before computing the next index. At zero nothing more is shown.
            owner.remaining--;
            if(owner.remaining > 0) owner.showAd(owner.ads[owner.ads.length - owner.remaining]);
        } else if(e.equals("open")) {
            if(owner.listener != null && owner.remaining == 1) owner.listener.onShown();
        }
    }
}
