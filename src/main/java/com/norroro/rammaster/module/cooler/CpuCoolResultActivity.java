/*
 * Shows the cooling result page: an AccelerateResultFragment titled for CPU cooling and, when ads
 * are enabled, an outer ad load. Back press offers the outer ad first and opens the general result
 * page when no ad is shown.
 */
package com.norroro.rammaster.module.cooler;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daldato.outerads.OuterAdManager;
import com.norroro.rammaster.AppConfig;
import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.base.BaseActivity;
import com.norroro.rammaster.utils.StatsReporter;
import com.norroro.rammaster.module.acclerate.result.AccelerateResultFragment;
import com.norroro.rammaster.module.resultpage.ResultPageActivity;
import com.norroro.rammaster.module.resultpage.listviewcard.ResultCardHelper;
import com.speedbooster.optimizer.R;

/**
 * Result page for CPU Cooling
 */
public class CpuCoolResultActivity extends BaseActivity {

    /**
     * Kept across recreation through the fragment manager tag "ResultFragment".
     */
    private AccelerateResultFragment resultFragment;
    /**
     * The fragment currently visible in the container. switchFragment hides it before showing
     * another.
     */
    public Fragment currentFragment;

    /**
     * Start CPU Cooling result page
     *
     * @param context the caller context
     */
    public static void start(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets the page start from a context that is not an activity.
        Intent intent = new Intent(context, CpuCoolResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cool_result);

        // After recreation the fragment manager has restored the fragment already. Looking it up
        // by tag avoids adding a second copy.
        resultFragment = (AccelerateResultFragment)getFragmentManager()
                .findFragmentByTag("ResultFragment");

        // create the result fragment if it was not restored, then show it.
        if (resultFragment == null) {
            // The title goes to the fragment through its arguments, under the key "result_title".
            final Bundle arg = new Bundle();
            arg.putString("result_title",
                    getString(R.string.cpu_guard_enter_title));
            resultFragment = AccelerateResultFragment.newInstance(arg);
        }
        switchFragment(resultFragment);
        showOuterAds();
    }

    private void showOuterAds() {
        // With ads off, nothing is loaded and the page shows the fragment only.
        if (AppConfig.isAdEnabled()) {
            OuterAdManager.getInstance().load(getApplicationContext(),
                    new CoolResultAdListener(this));
        }
    }

    private void switchFragment(Fragment fragmentToShow) {
        // Showing the fragment that is already current is a no-op, so no empty transaction runs.
        if (currentFragment == fragmentToShow) {
            return;
        }

        final FragmentTransaction transaction = getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fg_alpha_in, R.anim.fg_alpha_out);

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        currentFragment = fragmentToShow;

        // The first show adds the fragment under its type's tag. Later shows only unhide it.
        if (!fragmentToShow.isAdded()) {
            if (fragmentToShow instanceof CoolFinishFragment) {
                transaction.add(R.id.container, fragmentToShow, "CpuCoolFinishFragment")
                        .commitAllowingStateLoss();
            } else if (fragmentToShow instanceof AccelerateResultFragment) {
                // Cards are prepared before each add or show of the result fragment.
                ResultCardHelper.prepareCards();
                transaction.add(R.id.container, fragmentToShow, "ResultFragment")
                        .commitAllowingStateLoss();
            }
        } else {
            if (fragmentToShow instanceof AccelerateResultFragment) {
                ResultCardHelper.prepareCards();
            }
            // commitAllowingStateLoss lets the switch happen even after state is saved, at the
            // cost of losing it on restore.
            transaction.show(fragmentToShow).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // With ads off, the back press is only reported as a stats event.
        if (!AppConfig.isAdEnabled()) {
            StatsReporter.getInstance(RamMasterApp.getInstance())
                    .reportEvent("isac", "iasf6");
        }

        // If the ad manager shows an ad, this back press stops there; otherwise the result page
        // opens at once.
        if (!OuterAdManager.getInstance().show(this)) {
            openResultPage();
        }
    }

    final void openResultPage() {
        Bundle bundle = new Bundle();
        // Tells the result page which feature it came from.
        bundle.putString("page_from", "cpu_cooler");
        ResultPageActivity.start(this, bundle);
        // Finished so that back from the result page does not return here.
        finish();
    }
}
