package com.daldato.lazyswipe.toggle;

import android.content.Context;
import android.media.AudioManager;

/**
 * The ringer mode, through AudioManager, as 1 vibrate, 2 ring, 3 silent; toggle goes ring, vibrate,
 * silent, ring.
 */
public class RingModeState extends ToggleState {
    private final AudioManager audioManager;

    public RingModeState(Context context) {
        super(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public int getValue() {
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_VIBRATE:
                return 1;
            case AudioManager.RINGER_MODE_SILENT:
                return 3;
            default:
                return 2;
        }
    }

    @Override
    public boolean isOn() {
        return getValue() == 2;
    }

    @Override
    public void toggle() {
        switch (getValue()) {
            case 2:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                break;
            case 1:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                break;
            default:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
    }

    @Override
    public Object getTag() {
        return "ring_mode";
    }
}
