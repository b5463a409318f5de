package com.norroro.rammaster.module.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldato.outerads.ad.view.ADInterstitialCardView;
import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.norroro.rammaster.AppConfig;
import com.norroro.rammaster.utils.BackgroundExecutor;
import com.speedbooster.optimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * Job K1: the CPU cooler from start2 to its result page, whose back shows the outside ad that the
 * remote config turns on (I1), and the cooled state right after.
 */
@RunWith(RobolectricTestRunner.class)
public class CpuCoolActivityTest {
    @Test
    public void coolerShowsTemperatureAndAppsCoolsIntoTheResultThenShowsTheCooledState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 480));
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(activityManager).setMemoryInfo(memory);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = "com.example.game";
        process.pkgList = new String[] {"com.example.game"};
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(activityManager).setProcesses(Arrays.asList(process));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CpuCoolActivity.start2(caller);
        Intent open = shadowOf(caller).getNextStartedActivity();
        CpuCoolActivity cooler = Robolectric.buildActivity(CpuCoolActivity.class, open).setup().get();
        shadowOf(BackgroundExecutor.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(1, ((ViewGroup) cooler.findViewById(R.id.run_app_backview)).getChildCount());
        assertEquals(cooler.getString(R.string.cooler_temp_down, 1),
                ((TextView) cooler.findViewById(R.id.tv_close_app)).getText().toString());
        assertEquals("48.0\u00b0C  " + cooler.getString(R.string.cooler_overheated),
                ((TextView) cooler.findViewById(R.id.tv_temperature)).getText().toString());
        View button = cooler.findViewById(R.id.btn_cool_down);
        assertTrue(button.isEnabled());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent result = shadowOf(cooler).getNextStartedActivity();
        assertEquals(CpuCoolResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(cooler.isFinishing());

        for (int i = 0; i < 250 && !AppConfig.isAdEnabled(); i++) {
            Thread.sleep(20);
        }
        CpuCoolResultActivity resultPage = Robolectric.buildActivity(CpuCoolResultActivity.class, result)
                .setup().get();
        View title = ((ViewGroup) resultPage.getFragmentManager().findFragmentByTag("ResultFragment")
                .getView()).getChildAt(0);
        assertEquals(resultPage.getString(R.string.cpu_guard_enter_title), ((TextView) title).getText());
        // The DU ad stand-in answers one request at a time: once a later one is answered, so is the page's.
        final boolean[] answered = {false};
        DuNativeAd later = new DuNativeAd(app, 1);
        later.setMobulaAdListener(new DuAdListener() {
            @Override
            public void onError(DuNativeAd nativeAd, AdError error) {
                answered[0] = true;
            }

            @Override
            public void onAdLoaded(DuNativeAd nativeAd) {
                answered[0] = true;
            }

            @Override
            public void onClick(DuNativeAd nativeAd) {
            }
        });
        later.load();
        for (int i = 0; i < 250 && !answered[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        resultPage.onBackPressed();
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertTrue(dialog.getChildAt(0) instanceof ADInterstitialCardView);
        assertNull(shadowOf(resultPage).getNextStartedActivity());

        CpuCoolActivity again = Robolectric.buildActivity(CpuCoolActivity.class).setup().get();
        assertEquals(again.getString(R.string.cpu_cooling_down),
                ((TextView) again.findViewById(R.id.tv_temperature)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.cool_down_scanview).getVisibility());
    }

    @Test
    public void backFromTheCooledStateOpensNoResultPage() {
        AppConfig.setLastCoolTime(System.currentTimeMillis());
        ActivityController<CpuCoolActivity> cooled = Robolectric.buildActivity(CpuCoolActivity.class).create();
        cooled.get().onBackPressed();
        cooled.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(cooled.get()).getNextStartedActivity());
    }
}
