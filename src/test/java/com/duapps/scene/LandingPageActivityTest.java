package com.duapps.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duapps.resultcard.ui.InnerSingleAdNormalView;
import com.duapps.resultcard.ui.ResultPage;
import com.duapps.view.landingpage.LandingPageRunAppBackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Job J2: the landing page lists the running apps and cleaning them shows the result page; the
 * cooler shows the temperature and apps, and Start cools and opens the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {

    /** Runs the main looper until the condition holds (the pages load on their own threads). */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                fail("condition not met");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.yield();
        }
    }

    private static void runApps(Application app, String... pkgs) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        int pid = 1000;
        for (String pkg : pkgs) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.name = pkg;
            info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
            shadowOf(app.getPackageManager()).installPackage(info);
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, ++pid, null);
            process.pkgList = new String[] {pkg};
            process.uid = 10000 + pid;
            processes.add(process);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    @Test
    public void landingPageCleansTheRunningAppsAndShowsTheResultPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        runApps(app, "com.example.mail", "com.example.game");
        Bundle data = new Bundle();
        data.putString("scene_type", SceneType.BG_CPU_OVERLOAD.key);
        data.putInt("extra_background_app_num", 2);
        ActivityController<LandingPageActivity> controller = Robolectric.buildActivity(LandingPageActivity.class,
                new Intent(app, LandingPageActivity.class).putExtra("extra_data", data)).setup();
        final LandingPageActivity activity = controller.get();

        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.bottom_content) != null;
            }
        });
        ViewGroup guide = (ViewGroup) activity.findViewById(R.id.lp_guide_container);
        assertTrue(guide.getChildAt(0) instanceof LandingPageRunAppBackView);
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.lp_run_app_list)).getChildCount());
        assertEquals(app.getString(R.string.backgroundtask_title, 2),
                ((TextView) activity.findViewById(R.id.lp_top_panel_txt_warn)).getText().toString());
        // The result page behind the list is committed with it.
        assertEquals("2", ((TextView) activity.findViewById(R.id.apps_count)).getText().toString());

        activity.findViewById(R.id.bottom_content).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.lp_feature_container).getVisibility() == View.GONE
                        && ResultPage.isResultPageShown(activity);
            }
        });
        // The header's texts then move aside and the card fades in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(app.getString(R.string.landing_page_title_suggestion),
                ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ViewGroup adLayout = (ViewGroup) activity.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertTrue(adLayout.getChildAt(0) instanceof InnerSingleAdNormalView);
        assertNotNull(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
    }

    @Test
    public void configAskingForMultiModeGetsTheCardList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SceneConfigLoader.save(app, SceneType.BG_CPU_OVERLOAD, "{\"enabled\":true,\"multiMode\":true}");
        Bundle data = new Bundle();
        data.putString("scene_type", SceneType.BG_CPU_OVERLOAD.key);
        final LandingPageActivity activity = Robolectric.buildActivity(LandingPageActivity.class,
                new Intent(app, LandingPageActivity.class).putExtra("extra_data", data)).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.card_list_view) != null;
            }
        });
        // Lets the page's animations end, so none is left running for the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void coolerShowsTheTemperatureAndStartCoolsIntoTheResultPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        runApps(app, "com.example.video");
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 412).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        final CpuCoolActivity activity = Robolectric.buildActivity(CpuCoolActivity.class,
                new Intent(app, CpuCoolActivity.class)).setup().get();

        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.startButton.isEnabled();
            }
        });
        assertEquals("41", ((TextView) activity.findViewById(R.id.temperature_text)).getText().toString());
        assertEquals(app.getString(R.string.cpu_temperature_state_overheated_msg),
                ((TextView) activity.findViewById(R.id.temperature_overheated_text)).getText().toString());
        assertEquals(1, activity.appIconList.getChildCount());

        activity.startButton.performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.container.getVisibility() == View.GONE && ResultPage.isResultPageShown(activity);
            }
        });
        assertEquals("1", ((TextView) activity.findViewById(R.id.dropd_count)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("com.example.video",
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_layout).getVisibility());
    }
}
