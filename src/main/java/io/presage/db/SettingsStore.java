package io.presage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The settings table ("id", "value") of the SDK's database.
 */
public class SettingsStore {

    private static SettingsStore instance;

    private final ProfigStore database;

    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(ProfigStore.getInstance(context));
        }
        return instance;
    }

    private SettingsStore(ProfigStore database) {
        this.database = database;
    }

    public Cursor query(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.getDatabase().query("settings", projection, selection, selectionArgs, null, null, sortOrder);
    }

    public long insert(ContentValues values) {
        return database.getDatabase().insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public int update(ContentValues values, String whereClause, String[] whereArgs) {
        return database.getDatabase().update("settings", values, whereClause, whereArgs);
    }
}
