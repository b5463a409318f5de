package com.android.inputmethod.latin;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.android.inputmethod.latin.editor.EditorState;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.theme.ThemeManager;

/**
 * Key press feedback: the theme's key click (ThemeManager plays it when "sound_on" is set) and a
 * vibration when "vibrate_on" is set.
 */
public final class FeedbackManager {
    /** Vibration length used when the user kept the system default. */
    private static final int DEFAULT_VIBRATION_MS = 20;

    private static final FeedbackManager INSTANCE = new FeedbackManager();

    private boolean soundOn;
    private boolean vibrateOn;
    private int vibrationDuration = -1;
    private Vibrator vibrator;

    public static FeedbackManager getInstance() {
        return INSTANCE;
    }

    private FeedbackManager() {
    }

    public void onSettingsChanged(EditorState settings) {
        soundOn = settings.soundOn;
        vibrateOn = settings.vibrateOn;
        vibrationDuration = settings.vibrationDuration;
    }

    /**
     * Vibrates for a key press on the view; nothing when vibration is off.
     */
    public void vibrate(View view) {
        if (!vibrateOn) {
            return;
        }
        if (vibrationDuration < 0 && view != null) {
            // The system's own key tap length; the flag makes it play although the user set
            // vibration in this keyboard, not in the system settings.
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            return;
        }
        final Vibrator v = getVibrator();
        if (v != null && v.hasVibrator()) {
            v.vibrate(vibrationDuration < 0 ? DEFAULT_VIBRATION_MS : vibrationDuration);
        }
    }

    /**
     * Plays a key's own sound, a raw resource named by the keyboard XML; the theme's click when
     * there is no such resource.
     */
    public void playSound(String soundName) {
        if (!soundOn) {
            return;
        }
        final Context context = IMEManager.app;
        final int resId = context.getResources().getIdentifier(soundName, "raw",
                context.getPackageName());
        if (resId == 0) {
            ThemeManager.getInstance().playKeySound();
            return;
        }
        final MediaPlayer player = MediaPlayer.create(context, resId);
        if (player != null) {
            player.setOnCompletionListener(new ReleaseOnCompletion());
            player.start();
        }
    }

    /**
     * Click and vibration for a tap on a view of the candidate bar or a panel.
     */
    public void performKeyFeedback(View view) {
        vibrate(view);
        ThemeManager.getInstance().playKeySound();
    }

    /**
     * The same for a key given by its code (delete -5, emotion row -15, ...).
     */
    public void performKeyFeedback(int code, View view) {
        performKeyFeedback(view);
    }

    /**
     * Click and vibration where no view is at hand.
     */
    public void playKeyFeedback() {
        vibrate(null);
        ThemeManager.getInstance().playKeySound();
    }

    private Vibrator getVibrator() {
        if (vibrator == null && IMEManager.app != null) {
            vibrator = (Vibrator) IMEManager.app.getSystemService(Context.VIBRATOR_SERVICE);
        }
        return vibrator;
    }

    private static final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
        }
    }
}
