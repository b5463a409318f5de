/*
 * Exposes key/value profig entries, settings rows and an apikey table to other components through
 * content Uris under the authority "<package>.PresageProvider". onCreate builds one Uri per
 * PresageProvider$UriType and takes the ProfigStore and SettingsStore instances. query, insert,
 * delete and update match the incoming Uri against those Uris and route it to a store, to a raw
 * table on the profig database, or to a fixed in-memory row. Writes that reach a store notify
 * observers of the given Uri through SafeContentResolver. getApiKey is the client side: it queries
 * the apikey Uri for the row of the caller's own package.
 */
package io.presage.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import io.presage.db.ProfigStore;
import io.presage.db.SettingsStore;

/**
 * Returns data from the Profig and the Settings through content Uris.
 */
public class PresageProvider extends ContentProvider {

    /**
     * Tag used for logging.
     */
    public static final String TAG = PresageProvider.class.getSimpleName();

    /**
     * These Uris are built once in onCreate, and the routing methods compare incoming Uris against
     * them by full string, so they must be set before those methods run.
     */
    private Uri sdkVersionUri;

    private Uri sdkBuildUri;

    private Uri profigUri;

    private Uri dataOptinV21Uri;

    private Uri dataOptinUri;

    private Uri adsTimeoutUri;

    private Uri profigJsonUri;

    private Uri adsOptinUri;

    private Uri launchOptinUri;

    private Uri aaidUri;

    private Uri settingUri;

    private Uri apikeyUri;

    private Uri myProfigApikeyUri;

    /**
     * Both stores are obtained in onCreate through getInstance and stay null until then, so the
     * routing methods rely on onCreate having run first.
     */
    private ProfigStore profigStore = null;

    private SettingsStore settingsStore = null;

    /**
     * Builds the authority.
     *
     * @param context The context to get the base package name from.
     * @return The authority to use.
     */
    public static final String getAuthority(Context context) {
        // Example: package com.example.app gives the authority com.example.app.PresageProvider,
        // which must match the authority the provider is registered under for resolver calls to
        // reach it.
        return String.format("%s.PresageProvider", context.getPackageName());
    }

    /**
     * Builds the Uri depending on the type.
     *
     * @param type      The type.
     * @param authority The authority for the Uri.
     * @return The Uri based on the type and the authority.
     */
    public static Uri buildUri(PresageProvider$UriType type, String authority) {
        Uri uri = null;
        // Every UriType constant has a case here, so no type yields null; a null type throws
        // NullPointerException at the switch.
        switch (type) {
            case SDK_VERSION:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/sdkversion");
                break;
            case SDK_BUILD:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/sdkbuild");
                break;
            case PROFIG:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/profig");
                break;
            case DATA_OPTIN_ABOVE_V_2_1:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/profig/data_optin_v21");
                break;
            case DATA_OPTION:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/profig/data_optin");
                break;
            case ADS_OPTIN:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/profig/ads_optin");
                break;
            case LAUNCH_OPTIN:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/profig/launch_optin");
                break;
            case MY_PROFIG_APIKEY:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/profig/apikey");
                break;
            case ADS_TIMEOUT:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/profig/ads_timeout");
                break;
            case PROFIG_JSON:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/profig/raw_string");
                break;
            case AAID:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/profig/aaid");
                break;
            case SETTING:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/settings");
                break;
            case APIKEY:
                uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/apikey");
                break;
        }
        return uri;
    }

    /**
     * Creates the Uris to retrieve what you want from this provider and opens the stores.
     */
    @Override
    public boolean onCreate() {
        // The authority comes from the hosting package, so each app that embeds this provider gets
        // its own set of Uris.
        final String authority = getAuthority(getContext());
        sdkVersionUri = buildUri(PresageProvider$UriType.SDK_VERSION, authority);
        sdkBuildUri = buildUri(PresageProvider$UriType.SDK_BUILD, authority);
        profigUri = buildUri(PresageProvider$UriType.PROFIG, authority);
        dataOptinV21Uri = buildUri(PresageProvider$UriType.DATA_OPTIN_ABOVE_V_2_1, authority);
        dataOptinUri = buildUri(PresageProvider$UriType.DATA_OPTION, authority);
        adsTimeoutUri = buildUri(PresageProvider$UriType.ADS_TIMEOUT, authority);
        profigJsonUri = buildUri(PresageProvider$UriType.PROFIG_JSON, authority);
        adsOptinUri = buildUri(PresageProvider$UriType.ADS_OPTIN, authority);
        launchOptinUri = buildUri(PresageProvider$UriType.LAUNCH_OPTIN, authority);
        aaidUri = buildUri(PresageProvider$UriType.AAID, authority);
        myProfigApikeyUri = buildUri(PresageProvider$UriType.MY_PROFIG_APIKEY, authority);
        settingUri = buildUri(PresageProvider$UriType.SETTING, authority);
        apikeyUri = buildUri(PresageProvider$UriType.APIKEY, authority);
        // The stores are fetched after the Uris are built; returning true tells the system that
        // the provider loaded.
        profigStore = ProfigStore.getInstance(getContext());
        settingsStore = SettingsStore.getInstance(getContext());
        return true;
    }

    /**
     * Allows the caller to query the content provider.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Null is returned for a null Uri and for any Uri that does not equal a built Uri exactly
        // as a string, including the bare profig Uri and a Uri with an added query string or a
        // trailing slash.
        Cursor cursor = null;
        if (uri != null) {
            if (uri.toString().equals(sdkVersionUri.toString())) {
                // Version and build are answered from single-row in-memory cursors, not from a
                // store.
                MatrixCursor matrixCursor = new MatrixCursor(new String[]{"sdkversion"});
                cursor = matrixCursor;
                matrixCursor.addRow(new Object[]{"2.1.8-baidu"});
            } else if (uri.toString().equals(sdkBuildUri.toString())) {
                MatrixCursor matrixCursor = new MatrixCursor(new String[]{"sdkbuild"});
                cursor = matrixCursor;
                matrixCursor.addRow(new Object[]{108});
            } else if (uri.toString().equals(dataOptinV21Uri.toString())) {
                // Each profig branch passes one fixed key to ProfigStore.queryKey and ignores the
                // caller's projection, selection and sort order.
                cursor = profigStore.queryKey("data_optin_v21");
            } else if (uri.toString().equals(dataOptinUri.toString())) {
                // The data_optin Uri always answers with one fixed row, k data_optin and v 1, in
                // the same k/v column shape that profig entries use.
                MatrixCursor matrixCursor = new MatrixCursor(new String[]{"k", "v"});
                cursor = matrixCursor;
                matrixCursor.addRow(new Object[]{"data_optin", 1});
            } else if (uri.toString().equals(adsTimeoutUri.toString())) {
                cursor = profigStore.queryKey("ads_timeout");
            } else if (uri.toString().equals(profigJsonUri.toString())) {
                cursor = profigStore.queryKey("raw_string");
            } else if (uri.toString().equals(aaidUri.toString())) {
                cursor = profigStore.queryKey("aaid");
            } else if (uri.toString().equals(adsOptinUri.toString())) {
                cursor = profigStore.queryKey("ads_optin");
            } else if (uri.toString().equals(launchOptinUri.toString())) {
                cursor = profigStore.queryKey("launch_optin");
            } else if (uri.toString().equals(myProfigApikeyUri.toString())) {
                cursor = profigStore.queryKey("apikey");
            } else if (uri.toString().equals(settingUri.toString())) {
                // Settings is the only store query that passes the caller's projection, selection,
                // arguments and sort order through.
                cursor = settingsStore.query(projection, selection, selectionArgs, sortOrder);
            } else if (uri.toString().equals(apikeyUri.toString())) {
                // The apikey Uri reads the apikey table of the profig database directly; strict
                // mode turns on the builder's validation of the caller's query, and no grouping or
                // having is applied.
                SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("apikey");
                queryBuilder.setStrict(true);
                cursor = queryBuilder.query(profigStore.getDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
            }

        }
        return cursor;
    }

    /**
     * No MIME type is reported for any Uri.
     */
    @Override
    public String getType(Uri s) {
        return null;
    }

    /**
     * Allows the caller to insert into the content provider.
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Only the settings Uri accepts inserts; any other Uri returns null without writing
        // anything.
        Uri newUri = null;
        if (uri != null && uri.toString().equals(settingUri.toString())) {
            long id = settingsStore.insert(contentValues);
            // Observers are notified before the result is checked, so they are told about the Uri
            // even when the insert failed.
            new SafeContentResolver(getContext().getContentResolver()).notifyChange(uri, null);
            if (id == -1) {
                // A -1 from the store is mapped to the relative Uri settings/noExist instead of to
                // null.
                newUri = Uri.parse("settings/noExist");
            } else {
                // The returned path uses the id value from the caller's ContentValues, not the row
                // id from the store; if there is no id key, String.valueOf gives settings/null.
                newUri = Uri.parse("settings/" + String.valueOf(contentValues.get("id")));
            }
        }
        return newUri;
    }

    /**
     * Clears the profig store when the profig Uri is given.
     */
    @Override
    public int delete(Uri uri, String s, String[] strings) {
        // Only the bare profig Uri clears the store, and the method returns 0 whether or not
        // anything was removed.
        if (uri != null && uri.toString().equals(profigUri.toString())) {
            profigStore.clear();
        }
        return 0;
    }

    /**
     * Allows the caller to update the content provider.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        int count = 0;
        if (uri != null) {
            SafeContentResolver resolver = new SafeContentResolver(getContext().getContentResolver());
            if (uri.toString().contains("profig")) {
                // A profig write must carry exactly the two keys k and v; values {k, v, id} have
                // size 3 and are refused, which leaves count at 0 and sends no notification.
                if (contentValues.containsKey("k") && contentValues.containsKey("v") && contentValues.size() == 2) {
                    long id = profigStore.put(contentValues);
                    // A -1 from ProfigStore.put is treated as failure, so only a stored entry
                    // reports 1 and notifies observers.
                    if (id != -1) {
                        count = 1;
                        resolver.notifyChange(uri, null);
                    }
                }
            } else if (uri.toString().contains("settings")) {
                // The store's count is returned as it is, and observers are notified even when
                // that count is 0.
                count = settingsStore.update(contentValues, s, strings);
                resolver.notifyChange(uri, null);
            } else if (uri.toString().contains("apikey")) {
                // replace inserts or replaces the row and returns -1 on error, so count is 1 only
                // for a written row; the notification is sent either way.
                if (profigStore.getDatabase().replace("apikey", null, contentValues) != -1) {
                    count = 1;
                }
                resolver.notifyChange(uri, null);
            }
        }
        return count;
    }

    /**
     * Easy way to retrieve the API key.
     *
     * @param context The context from where to get the ContentResolver.
     * @return The API key found, null if nothing was found.
     */
    public static String getApiKey(Context context) {
        // Returns null for a null context or resolver, for a query that fails twice and for an
        // empty result.
        String apiKey = null;
        if (context != null && context.getContentResolver() != null) {
            final String[] projection = {"apikey"};
            // The selection picks the rows whose package column equals the calling app's package
            // name.
            final String where = "package" + " = ?";
            final String[] whereArgs = {context.getPackageName()};
            SafeContentResolver resolver = new SafeContentResolver(context.getContentResolver());
            Cursor cursor = resolver.query(buildUri(PresageProvider$UriType.APIKEY, getAuthority(context)), projection, where, whereArgs, null);
            // A null cursor, which SafeContentResolver also returns when the query throws,
            // triggers exactly one more attempt with the same arguments.
            if (cursor == null) {
                cursor = resolver.query(buildUri(PresageProvider$UriType.APIKEY, getAuthority(context)), projection, where, whereArgs, null);
            }
            if (cursor != null) {
                // If several rows match, moveToLast takes the last one in cursor order; the cursor
                // is closed on every non-null path.
                if (cursor.moveToLast()) {
                    apiKey = cursor.getString(cursor.getColumnIndex("apikey"));
                }
                cursor.close();
            }
        }
        return apiKey;
    }

}
