/*
 * Keeps per-emoji use counts in the emojimenu table of EmojiMenuProvider.db at version 1. One
 * shared helper comes from getInstance and onCreate builds the table. recordEmoji adds one use by
 * inserting a row the first time and incrementing it afterwards.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EmojiMenuHelper extends SQLiteOpenHelper {

    private static EmojiMenuHelper instance = null;

    /**
     * Lazily creates one instance; only the Context from the first call is used, and later
     * arguments are ignored.
     */
    public static EmojiMenuHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (EmojiMenuHelper.class) {
                if (instance == null) {
                    instance = new EmojiMenuHelper(context);
                }
            }
        }
        return instance;
    }

    private EmojiMenuHelper(Context context) {
        super(context, "EmojiMenuProvider.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    static void createTable(SQLiteDatabase db) {
        StringBuilder s = new StringBuilder();
        s.append("create table IF NOT EXISTS emojimenu");
        // The UNIQUE constraint on emoji is what makes a repeated insert of the same emoji fail in
        // recordEmoji.
        s.append(" (emoji text UNIQUE, count integer); ");
        String create = s.toString();
        db.execSQL(create);
    }

    /**
     * 常用表情加1
     *
     * @param emoji emoji字符
     */
    public synchronized void recordEmoji(String emoji) {
        // Tries an insert with count 1. SQLiteDatabase.insert returns -1 when the row already
        // exists or the insert otherwise fails, and the UPDATE then adds one. synchronized keeps
        // each call's insert and update from interleaving with other calls on this helper.
        ContentValues values = new ContentValues();
        values.put("emoji", emoji);
        values.put("count", 1);
        SQLiteDatabase sqlDB = getWritableDatabase();
        long ret = sqlDB.insert("emojimenu", null, values);
        if (ret == -1) {
            try {
                sqlDB.execSQL("UPDATE emojimenu SET count=count+1 WHERE emoji=?", new Object[]{emoji});
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

}
