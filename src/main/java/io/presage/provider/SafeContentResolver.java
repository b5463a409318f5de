/*
 * Lets provider code call a ContentResolver without exceptions escaping: each method makes one
 * resolver call inside a try block and, on any Exception, logs the exception's message at debug
 * level under the tag SafeContentResolver. A failed call yields null from insert and query and 0
 * from update and delete. Observer registration and notification simply do nothing when they fail,
 * so callers must read those default values as failure.
 */
package io.presage.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import io.presage.util.Logger;

/**
 * Wraps a ContentResolver and forwards each call to it. Any exception thrown by the
 * underlying call is logged and swallowed, and a default result is returned instead.
 */
public class SafeContentResolver {

    /**
     * The resolver is kept as given; if it is null, each call throws NullPointerException inside
     * the try, so every method returns its default.
     */
    private ContentResolver resolver;

    public SafeContentResolver(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public Uri insert(Uri url, ContentValues values) {
        Uri result = null;
        try {
            result = resolver.insert(url, values);
        } catch (Exception e) {
            // The logged message can be null, because getMessage gives no text for some
            // exceptions.
            Logger.debug("SafeContentResolver", e.getMessage());
        }
        return result;
    }

    public int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        int count = 0;
        try {
            count = resolver.update(uri, values, where, selectionArgs);
        } catch (Exception e) {
            Logger.debug("SafeContentResolver", e.getMessage());
        }
        return count;
    }

    public int delete(Uri url, String where, String[] selectionArgs) {
        int count = 0;
        try {
            count = resolver.delete(url, where, selectionArgs);
        } catch (Exception e) {
            Logger.debug("SafeContentResolver", e.getMessage());
        }
        return count;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor result = null;
        try {
            result = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (Exception e) {
            Logger.debug("SafeContentResolver", e.getMessage());
        }
        return result;
    }

    public void registerObserver(Uri uri, boolean notifyForDescendents, ContentObserver observer) {
        try {
            resolver.registerContentObserver(uri, notifyForDescendents, observer);
        } catch (Exception e) {
            Logger.debug("SafeContentResolver", e.getMessage());
        }
    }

    public void notifyChange(Uri uri, ContentObserver observer) {
        try {
            // PresageProvider calls this after writes; a failed notification neither undoes the
            // write nor changes the count it returns.
            resolver.notifyChange(uri, observer);
        } catch (Exception e) {
            Logger.debug("SafeContentResolver", e.getMessage());
        }
    }

}
