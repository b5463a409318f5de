package io.presage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's database: the profig (server configuration, key "k" and value "v"), the host apps'
 * API keys and the settings.
 */
public class ProfigStore extends SQLiteOpenHelper {

    private static ProfigStore instance;

    public static synchronized ProfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ProfigStore(context.getApplicationContext());
        }
        return instance;
    }

    private ProfigStore(Context context) {
        super(context, "presage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE profig (k TEXT PRIMARY KEY, v TEXT)");
        db.execSQL("CREATE TABLE apikey (package TEXT PRIMARY KEY, apikey TEXT)");
        db.execSQL("CREATE TABLE settings (id TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /**
     * @return a cursor over the "k" and "v" of the key, empty when it is not stored
     */
    public Cursor queryKey(String key) {
        return getDatabase().query("profig", new String[]{"k", "v"}, "k = ?", new String[]{key},
                null, null, null);
    }

    /**
     * Stores the values' "k" and "v", replacing an earlier value of the key.
     *
     * @return the row id, or -1 on failure
     */
    public long put(ContentValues values) {
        return getDatabase().replace("profig", null, values);
    }

    public void clear() {
        getDatabase().delete("profig", null, null);
    }
}
