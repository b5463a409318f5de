package com.norroro.rammaster.module.acclerate;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.norroro.rammaster.base.BaseActivity;
import com.norroro.rammaster.module.acclerate.data.AccelerateRecord;
import com.norroro.rammaster.module.acclerate.result.AccelerateResultFragment;
import com.norroro.rammaster.module.resultpage.listviewcard.ResultCardHelper;
import com.norroro.rammaster.module.scene.ProcessUtils;
import com.norroro.rammaster.utils.StatsReporter;
import com.speedbooster.optimizer.R;

/**
 * The boost: stops the background apps, records the memory freed and shows the result.
 */
public class AccelerateActivity extends BaseActivity {
    /**
     * @param from where the boost was asked for, for statistics
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, AccelerateActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        StatsReporter.getInstance(this).reportShow("accelerate", getIntent().getStringExtra("from"));
        if (savedInstanceState == null) {
            accelerate();
            Bundle arg = new Bundle();
            arg.putString("result_title", getString(R.string.main_result_boosted));
            ResultCardHelper.prepareCards();
            getFragmentManager().beginTransaction()
                    .add(container.getId(), AccelerateResultFragment.newInstance(arg), "ResultFragment")
                    .commit();
        }
    }

    private void accelerate() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo before = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(before);
        for (String pkg : ProcessUtils.getBackgroundPackages(this)) {
            manager.killBackgroundProcesses(pkg);
        }
        ActivityManager.MemoryInfo after = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(after);
        AccelerateRecord.record(System.currentTimeMillis(), Math.max(0L, after.availMem - before.availMem));
    }
}
