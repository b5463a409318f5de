package io.presage.parser;

import io.presage.long_.Event;
import io.presage.long_.EventListener;

/**
 * Event callback for ads started through adLauncher.
 */
class AdParser$1 implements EventListener {
    final AdParser owner;

    AdParser$1(AdParser owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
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
