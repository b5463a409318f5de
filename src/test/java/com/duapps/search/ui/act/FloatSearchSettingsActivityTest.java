package com.duapps.search.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duapps.search.DuSearchPackageChangeReceiver;
import com.duapps.search.R;
import com.duapps.search.internal.core.SearchSwipeManager;
import com.duapps.search.internal.receiver.FloatWindowRefreshReceiver;
import com.duapps.search.internal.receiver.NewUserProtectReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Job J4: the float search switch, the float entry and search window it governs, and the
 * receivers that refresh the entry.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatSearchSettingsActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The manager and the window flag are one per process; this test's process starts anew.
        ReflectionHelpers.setStaticField(SearchSwipeManager.class, "instance", null);
        ReflectionHelpers.setStaticField(com.duapps.search.ui.SearchFloatWindow.class, "created", false);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        SearchSwipeManager.getInstance(app).hideEntry();
        ReflectionHelpers.setStaticField(SearchSwipeManager.class, "instance", null);
        ReflectionHelpers.setStaticField(com.duapps.search.ui.SearchFloatWindow.class, "created", false);
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theSwitchShowsAndHidesTheFloatEntryWhichOpensTheSearchWindow() {
        assertTrue(Settings.canDrawOverlays(app));
        FloatSearchSettingsActivity activity = Robolectric.buildActivity(FloatSearchSettingsActivity.class).setup().get();
        View row = activity.findViewById(R.id.float_search_container);
        ImageView toggle = activity.findViewById(R.id.is_open);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(R.drawable.setting_close, imageRes(toggle));
        assertFalse(SearchSwipeManager.isActive());

        row.performClick();
        assertEquals(R.drawable.setting_open, imageRes(toggle));
        assertTrue(SearchSwipeManager.isActive());
        View entry = windows().get(windows().size() - 1);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SearchSwipeManager.isActive());
        View window = windows().get(windows().size() - 1);
        assertNotNull(window.findViewById(R.id.du_search_bar));

        row.performClick();
        assertEquals(R.drawable.setting_close, imageRes(toggle));
        assertFalse(SearchSwipeManager.isActive());
    }

    @Test
    public void aNetworkChangeAddsNoSuggestionsOverTheResultsOfTheSearchWindow() {
        Bundle extras = new Bundle();
        extras.putString("searchUrl", "https://search.example/search?engine=yahoo&q=pasta");
        extras.putString("searchContentKey", "pasta");
        SearchSwipeManager.getInstance(app).update(extras);
        Robolectric.buildActivity(FloatSearchSettingsActivity.class).setup().get()
                .findViewById(R.id.float_search_container).performClick();
        windows().get(windows().size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup results = windows().get(windows().size() - 1).findViewById(R.id.container);
        assertEquals(1, results.getChildCount());

        // The first broadcast after opening is skipped; the next, with a network, changes nothing.
        for (int i = 0; i < 2; i++) {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.getChildCount());
    }

    @Test
    public void refreshBroadcastsPutTheEntryBackOnlyWhenTheyComeFromElsewhere() {
        Robolectric.buildActivity(FloatSearchSettingsActivity.class).setup().get()
                .findViewById(R.id.float_search_container).performClick();
        SearchSwipeManager.getInstance(app).hideEntry();

        app.sendBroadcast(new Intent().setClass(app, FloatWindowRefreshReceiver.class).putExtra("pkg_from", app.getPackageName()));
        app.sendBroadcast(new Intent().setClass(app, NewUserProtectReceiver.class).putExtra("a_f", 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SearchSwipeManager.isActive());

        app.sendBroadcast(new Intent().setClass(app, FloatWindowRefreshReceiver.class).putExtra("pkg_from", "com.example.other"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SearchSwipeManager.isActive());

        SearchSwipeManager.getInstance(app).hideEntry();
        app.sendBroadcast(new Intent().setClass(app, NewUserProtectReceiver.class).putExtra("a_f", 6));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SearchSwipeManager.isActive());

        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other"));
        assertEquals(DuSearchPackageChangeReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(added.setPackage(app.getPackageName()), 0).get(0).activityInfo.name);
    }
}
