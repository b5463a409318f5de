package com.norroro.rammaster.module.resultpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.norroro.rammaster.base.BaseActivity;
import com.norroro.rammaster.module.resultpage.contract.ResultPagePresenter;
import com.norroro.rammaster.module.resultpage.views.ResultPageMainFragment;
import com.speedbooster.optimizer.R;

/**
 * The booster's main result page.
 */
public class ResultPageActivity extends BaseActivity {
    /**
     * @param extras what opened the page, e.g. page_from
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, ResultPageActivity.class);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        // A recreated page gets its restored fragment back, which needs a new presenter.
        ResultPageMainFragment fragment =
                (ResultPageMainFragment) getFragmentManager().findFragmentByTag("ResultPageMain");
        if (fragment == null) {
            fragment = ResultPageMainFragment.newInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment, "ResultPageMain").commit();
        }
        new ResultPagePresenter(fragment);
    }
}
