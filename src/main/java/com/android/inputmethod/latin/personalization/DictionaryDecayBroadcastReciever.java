package com.android.inputmethod.latin.personalization;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.android.inputmethod.latin.editor.EditorState;

/**
 * Once a day, learned words are dropped when the user no longer wants personalized suggestions.
 * The receiver is registered by the IME itself, so it acts while the keyboard process lives.
 */
public class DictionaryDecayBroadcastReciever extends BroadcastReceiver {
    static final String ACTION_DECAY = "com.simejikeyboard.personalization.DICT_DECAY";
    private static final long DECAY_INTERVAL = AlarmManager.INTERVAL_DAY;
    private static DictionaryDecayBroadcastReciever registered;

    public static synchronized void setUpIntervalAlarmForDictionaryDecaying(Context context) {
        final Context app = context.getApplicationContext();
        if (registered == null) {
            registered = new DictionaryDecayBroadcastReciever();
            final IntentFilter filter = new IntentFilter(ACTION_DECAY);
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(registered, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(registered, filter);
            }
        }
        final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        final Intent intent = new Intent(ACTION_DECAY).setPackage(app.getPackageName());
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(app, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + DECAY_INTERVAL, DECAY_INTERVAL, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_DECAY.equals(intent.getAction())) {
            return;
        }
        final boolean personalized = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(EditorState.PREF_USE_PERSONALIZED_DICTS, true);
        if (!personalized) {
            PersonalizationHelper.removeAllPersonalization(context);
        }
    }
}
