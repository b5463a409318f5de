package com.norroro.rammaster.module.cooler;

import static org.junit.Assert.assertEquals;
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

import com.norroro.rammaster.utils.BackgroundExecutor;
import com.speedbooster.optimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/**
 * Job K1: the CPU cooler from start2 to its result page, and the cooled state right after.
 */
@RunWith(RobolectricTestRunner.class)
public class CpuCoolActivityTest {
    @Test
    public void coolerShowsTemperatureAndAppsCoolsIntoTheResultThenShowsTheCooledState() {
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

        CpuCoolResultActivity resultPage = Robolectric.buildActivity(CpuCoolResultActivity.class, result)
                .setup().get();
        View title = ((ViewGroup) resultPage.getFragmentManager().findFragmentByTag("ResultFragment")
                .getView()).getChildAt(0);
        assertEquals(resultPage.getString(R.string.cpu_guard_enter_title), ((TextView) title).getText());

        CpuCoolActivity again = Robolectric.buildActivity(CpuCoolActivity.class).setup().get();
        assertEquals(again.getString(R.string.cpu_cooling_down),
                ((TextView) again.findViewById(R.id.tv_temperature)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.cool_down_scanview).getVisibility());
    }
}
