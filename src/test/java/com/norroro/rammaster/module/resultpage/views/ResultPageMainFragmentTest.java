package com.norroro.rammaster.module.resultpage.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.norroro.rammaster.module.acclerate.data.AccelerateRecord;
import com.norroro.rammaster.module.cooler.CpuCoolActivity;
import com.norroro.rammaster.module.resultpage.ResultPageActivity;
import com.speedbooster.optimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Job K2: the main result page's score, history, cards and cooler tile.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultPageMainFragmentTest {
    @Test
    public void scoreCountsDownToTheMemoryScoreAndTheCoolerTileOpensTheCooler() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        AccelerateRecord.record(System.currentTimeMillis() - 3600000L, 300L << 20);

        ResultPageActivity page = Robolectric.buildActivity(ResultPageActivity.class,
                new Intent(app, ResultPageActivity.class).putExtra("page_from", "cpu_cooler")).setup().get();
        ResultPageMainFragment fragment =
                (ResultPageMainFragment) page.getFragmentManager().findFragmentByTag("ResultPageMain");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // 75% of memory in use: 100 - 75 / 2
        assertEquals(63, fragment.mainCircle.getScore());
        // the header, the phone status card and the charging screen card
        assertEquals(3, ((ListView) page.findViewById(R.id.result_card_list)).getAdapter().getCount());

        page.findViewById(R.id.f_cpu_cooler).performClick();
        assertEquals(CpuCoolActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
