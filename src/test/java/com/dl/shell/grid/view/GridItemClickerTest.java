package com.dl.shell.grid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.dl.shell.grid.download.AdData;
import com.dl.shell.scenerydispatcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Job I2: a grid tap starts the app when it is installed; otherwise it opens the detail page (the
 * image pop or the recommend page) or the store with the referrer.
 */
@RunWith(RobolectricTestRunner.class)
public class GridItemClickerTest {
    private Application app;
    private ShadowPackageManager packages;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        packages = shadowOf(app.getPackageManager());
        install("com.android.vending", false);
    }

    private void install(String pkg, boolean launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        packages.installPackage(info);
        if (launcher) {
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new ActivityInfo();
            resolve.activityInfo.packageName = pkg;
            resolve.activityInfo.name = pkg + ".Main";
            packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), resolve);
        }
    }

    private static AdData ad(int sid, String pkg, String imageUrl) {
        AdData ad = new AdData();
        ad.sid = sid;
        ad.pkg = pkg;
        ad.title = "Battery Saver";
        ad.description = "See which apps drain your battery.";
        ad.imageUrl = imageUrl;
        ad.clickUrl = "usedefault";
        ad.kind = 1;
        return ad;
    }

    @Test
    public void installedAppStartsElseDetailPageOrStoreWithReferrer() {
        install("com.example.installed", true);
        new GridItemClicker(app, ad(7, "com.example.installed", "https://ads.example/img/b.png")).handleClick();
        assertEquals(new ComponentName("com.example.installed", "com.example.installed.Main"),
                shadowOf(app).getNextStartedActivity().getComponent());

        // Not installed, with an image: the recommend page, or the image pop for image-pop sids.
        AdData withImage = ad(7, "com.example.battery", "https://ads.example/img/b.png");
        new GridItemClicker(app, withImage).handleClickAt(3);
        Intent recommend = shadowOf(app).getNextStartedActivity();
        assertEquals(GridRemmendActivity.class.getName(), recommend.getComponent().getClassName());
        GridRemmendActivity page = Robolectric.buildActivity(GridRemmendActivity.class, recommend).setup().get();
        assertEquals(withImage.title, ((TextView) page.findViewById(R.id.tv_titl_name)).getText().toString());
        assertEquals(withImage.description, ((TextView) page.findViewById(R.id.tv_ad_decs)).getText().toString());

        app.getSharedPreferences("shell_grid", Context.MODE_PRIVATE).edit().putString("image_pop_sids", "7").commit();
        new GridItemClicker(app, withImage).handleClickAt(3);
        Intent pop = shadowOf(app).getNextStartedActivity();
        assertEquals(GridPopActivity.class.getName(), pop.getComponent().getClassName());
        GridPopActivity popActivity = Robolectric.buildActivity(GridPopActivity.class, pop).setup().get();
        assertEquals(withImage.description, ((TextView) popActivity.findViewById(R.id.tv_decs)).getText().toString());
        popActivity.findViewById(R.id.btn_download).performClick();
        Intent fromPop = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.vending", fromPop.getPackage());
        assertTrue(fromPop.getDataString(), fromPop.getDataString().startsWith(
                "https://play.google.com/store/apps/details?id=com.example.battery&referrer="));

        // Not installed and no image: straight to the store, with the referrer naming the entry.
        new GridItemClicker(app, ad(7, "com.example.battery", null)).handleClickAt(2);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(store.getDataString(), store.getDataString().startsWith(
                "https://play.google.com/store/apps/details?id=com.example.battery&referrer="));
        assertTrue(store.getDataString(), store.getDataString().contains("GEntryK1T02"));
    }

    @Test
    public void recommendPageKeepsOneFragmentOnRotation() {
        Intent intent = new Intent(app, GridRemmendActivity.class)
                .putExtra("addata", ad(7, "com.example.battery", "https://ads.example/img/b.png"));
        GridRemmendActivity page = Robolectric.buildActivity(GridRemmendActivity.class, intent).setup().recreate().get();
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
    }
}
