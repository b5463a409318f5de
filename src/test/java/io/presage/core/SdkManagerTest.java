package io.presage.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import io.presage.provider.PresageProvider;
import io.presage.provider.PresageProvider$UriType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The host app stores its API key through the SDK's provider, and initialize reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    @Test
    public void initializeReadsTheApiKeyFromTheProviderAndReportsInitialized() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        String authority = PresageProvider.getAuthority(app);
        ContentValues key = new ContentValues();
        key.put("package", app.getPackageName());
        key.put("apikey", "key-42");
        resolver.update(PresageProvider.buildUri(PresageProvider$UriType.APIKEY, authority), key, null, null);

        Cursor version = resolver.query(PresageProvider.buildUri(PresageProvider$UriType.SDK_VERSION, authority),
                null, null, null, null);
        assertTrue(version.moveToFirst());
        assertEquals("2.1.8-baidu", version.getString(0));
        ContentValues setting = new ContentValues();
        setting.put("id", "ads_timeout");
        setting.put("value", "30");
        resolver.insert(PresageProvider.buildUri(PresageProvider$UriType.SETTING, authority), setting);
        Cursor settings = resolver.query(PresageProvider.buildUri(PresageProvider$UriType.SETTING, authority),
                new String[]{"value"}, "id = ?", new String[]{"ads_timeout"}, null);
        assertTrue(settings.moveToFirst());
        assertEquals("30", settings.getString(0));

        // A fresh SDK, as in a process that starts: other tests may have initialized this one.
        ReflectionHelpers.setStaticField(SdkManager.class, "instance", null);
        CountDownLatch initialized = new CountDownLatch(1);
        SdkManager.getInstance().initialize(app, initialized::countDown);
        assertTrue(initialized.await(10, TimeUnit.SECONDS));
        assertTrue(SdkManager.getInstance().isInitialized());
        assertEquals("[key-42]", SdkManager.getInstance().getTracker().getHeader("Api-Key"));
        assertEquals(SdkManager.getInstance().getAdvertisingId(),
                SdkManager.getInstance().getTracker().getHeader("User"));
    }

    @Test
    public void providerUpdatesReportTheRowTheyWrote() {
        Context app = RuntimeEnvironment.getApplication();
        String authority = PresageProvider.getAuthority(app);
        ContentValues profig = new ContentValues();
        profig.put("k", "ads_timeout");
        profig.put("v", "30");
        assertEquals(1, app.getContentResolver().update(
                PresageProvider.buildUri(PresageProvider$UriType.PROFIG, authority), profig, null, null));
        ContentValues key = new ContentValues();
        key.put("package", app.getPackageName());
        key.put("apikey", "key-42");
        assertEquals(1, app.getContentResolver().update(
                PresageProvider.buildUri(PresageProvider$UriType.APIKEY, authority), key, null, null));
    }
}
