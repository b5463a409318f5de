/*
 * Main result-page fragment: a ListView of result cards whose header holds the score circle, a
 * history view and shortcuts to trash cleaning and CPU cooling. It is the ResultPageView for a
 * presenter that must be supplied through setPresenter before onActivityCreated, which primes the
 * circle at 100, sets the presenter's cooldown and starts it; the presenter then calls showScore
 * and showHistory. onAttach must store the activity before onCreateView builds the card adapter,
 * and the scroll listener added in onActivityCreated is removed in onDestroyView.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.base.BaseFragment;
import com.norroro.rammaster.utils.DeviceStats;
import com.norroro.rammaster.utils.StatsReporter;
import com.norroro.rammaster.utils.ViewSizeUtils;
import com.norroro.rammaster.module.acclerate.AccelerateActivity;
import com.norroro.rammaster.module.acclerate.data.AccelerateRecord;
import com.norroro.rammaster.module.cooler.CoolThresholds;
import com.norroro.rammaster.module.cooler.CpuCoolActivity;
import com.norroro.rammaster.module.cooler.CpuTempMonitor;
import com.norroro.rammaster.module.resultpage.ResultPageActivity;
import com.norroro.rammaster.module.resultpage.contract.ResultPagePresenter;
import com.norroro.rammaster.module.resultpage.contract.ResultPageView;
import com.norroro.rammaster.module.resultpage.listviewcard.ResultCardHelper;
import com.norroro.rammaster.module.resultpage.listviewcard.model.CardData;
import com.norroro.rammaster.module.resultpage.listviewcard.ui.ResultCardAdapter;
import com.norroro.rammaster.module.resultpage.model.HistoryItem;
import com.norroro.rammaster.module.trash.ui.TrashCleanActivity;
import com.norroro.rammaster.AppConfig;
import com.speedbooster.optimizer.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultPageMainFragment extends BaseFragment
  implements View.OnClickListener, ResultPageView
{
  /**
   * Set in onAttach; a host that is not a ResultPageActivity fails there with ClassCastException.
   */
  ResultPageActivity activity = null;
  boolean animating = false;
  ResultCardAdapter cardAdapter;
  ListView cardList;
  private String coolerState;
  private TextView cpuCoolerText;
  ResultPagePresenter presenter;
  /**
   * While false, showScore only records pendingScore instead of animating.
   */
  boolean ready = true;
  private HistoryReleasedView historyView;
  boolean pendingScore = false;
  MainCircle mainCircle;
  private ViewTreeObserver.OnScrollChangedListener scrollListener;

  public void animateScore(int score)
  {
    if (isAdded()) {
      String endStr = score == 100 ? getString(R.string.main_result_boosted) : getString(R.string.main_result_boost);
      this.animating = true;
      int startValue = 100;
      // Counts down from 100 to the target over 2.5 s; for 85 the animated values run 100, 99 and
      // so on to 85, and only a target of exactly 100 gets the boosted ending text.
      ValueAnimator animator = ValueAnimator.ofInt(startValue, score);
      animator.setDuration(2500L);
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      animator.addUpdateListener(new ScoreTextUpdater(this, animator, endStr));
      animator.addListener(new ScoreEndListener(this));
      animator.start();
    }
  }

  public static ResultPageMainFragment newInstance() {
    return new ResultPageMainFragment();
  }

  private void reportAd() {
    try {
      // Sends pos 0, action shn and channel stateinfo under the mainad event; a JSON error is only
      // printed.
      JSONObject ad = new JSONObject();
      ad.put("pos", 0);
      ad.put("action", "shn");

      RamMasterApp app = RamMasterApp.getInstance();

      ad.put("channel", "stateinfo");

      StatsReporter.getInstance(app).reportJson("mainad", ad);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Until the presenter reports, the circle shows 100 with the boosted text, and a score of 100
    // draws the subtitle without its frame.
    this.mainCircle.setString(getString(R.string.main_result_boosted));
    this.mainCircle.setScore(100);

    setupScrollListener();
    // remaining part of the three-minute cooldown since the last accelerate
    long diff = System.currentTimeMillis() - AccelerateRecord.getLastAccelerateTime();
    // For a last accelerate 60 s ago, diff is 60000 and the cooldown 120000 ms; a last time in the
    // future makes diff negative and the cooldown longer than 180000 ms.
    if (diff < 180000L)
      this.presenter.setCooldown(180000L - diff);
    else {
      this.presenter.setCooldown(0L);
    }
    // The cooldown must be set before start, and presenter must already be set or this throws
    // NullPointerException.
    this.presenter.start();

    reportAd();
  }

  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = ((ResultPageActivity)activity);
  }

  public void onClick(View v)
  {
    switch (v.getId())
    {
      case R.id.main_circle:
        StatsReporter.getInstance(RamMasterApp.getInstance()).reportClick("mainpage", "maincircle");
        AccelerateActivity.start(this.activity, "m_circle_cl");
        break;
      case R.id.f_trash_clean:
        Intent intent = new Intent(this.activity, TrashCleanActivity.class);
        startActivity(intent);
        StatsReporter.getInstance(RamMasterApp.getInstance()).reportEvent("trash_cmk", "trash_cmpic");
        break;
      case R.id.f_cpu_cooler:
        // coolerState comes from the latest updateCoolerState, so the click is reported with the
        // icon state the user saw.
        StatsReporter.getInstance(this.activity).reportClick("cooler_mpcc", this.coolerState);
        CpuCoolActivity.start2(this.activity);
    }
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.result_page_fg_main, container, false);
    this.cardList = ((ListView)view.findViewById(R.id.result_card_list));
    // Inflated against the list for layout params but not attached; it is added below as a list
    // header before setAdapter, the order older ListView versions require.
    View header = inflater.inflate(R.layout.result_page_fg_header, this.cardList, false);
    this.historyView = ((HistoryReleasedView)header.findViewById(R.id.main_historyreleased_view));
    ViewSizeUtils.scale(header, 1.0F, 0.81F);
    this.mainCircle = ((MainCircle)header.findViewById(R.id.main_circle));

    this.cpuCoolerText = ((TextView)header.findViewById(R.id.tv_cpu_cooler));
    View trashClean = header.findViewById(R.id.f_trash_clean);
    trashClean.setOnClickListener(this);
    View cpuCooler = header.findViewById(R.id.f_cpu_cooler);
    cpuCooler.setOnClickListener(this);
    updateCoolerState();
    this.cardList.addHeaderView(header);
    List<CardData> cardDatas = ResultCardHelper.getCards();
    this.cardAdapter = new ResultCardAdapter(this.activity, cardDatas);

    this.cardList.setAdapter(this.cardAdapter);

    return view;
  }

  public void onResume() {
    super.onResume();

    // Recomputed on every resume, so a cooling or temperature change since creation shows before
    // the state is reported below.
    updateCoolerState();
    if (this.historyView != null) {
      this.historyView.invalidate();
    }

    StatsReporter.getInstance(RamMasterApp.getInstance()).reportEvent("cooler_mpcs", this.coolerState);
  }

  private void updateCoolerState() {
    double temper = CpuTempMonitor.getInstance().getTemperature();
    long diff = System.currentTimeMillis() - AppConfig.getLastCoolTime();
    // A cool within the last 180 s forces the normal state regardless of load, so cooled 120 s ago
    // gives s_n even when hot. Otherwise high needs both CPU load and temperature at or above
    // their thresholds; a diff of zero or less falls through to those checks.
    if ((diff > 0L) && (diff <= 180000L)) {
      this.cpuCoolerText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.main_temp_normal_ic, 0, 0);
      this.coolerState = "s_n";
    } else if ((DeviceStats.cpuLoad >= CoolThresholds.getInstance().getLoadThreshold()) && (temper >= CoolThresholds.getInstance().getTempThreshold())) {
      this.cpuCoolerText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.main_temp_high_ic, 0, 0);
      this.coolerState = "s_h";
    } else {
      this.cpuCoolerText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.main_temp_normal_ic, 0, 0);
      this.coolerState = "s_n";
    }
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // MainCircle's onTouchEvent passes events on to the superclass, so this click listener still
    // fires after its pressed-gradient handling.
    this.mainCircle.setOnClickListener(this);
    this.cardList.setOnItemClickListener(new CardClickListener(this));
  }

  public void setPresenter(ResultPagePresenter presenter) {
    if (presenter == null) {
      throw new NullPointerException();
    }
    this.presenter = presenter;
  }

  @Override
  public void showScore(int addBoost) {
    if (this.ready)
      animateScore(addBoost);
    else
      this.pendingScore = true;
  }

  @Override
  public void showHistory(List<HistoryItem> data) {
    // historyView exists only after onCreateView, so earlier calls throw NullPointerException.
    this.historyView.setViewData(data);
  }

  public void setupScrollListener() {
    ViewTreeObserver observer = this.cardList.getViewTreeObserver();
    // Kept in a field so onDestroyView removes the same instance.
    this.scrollListener = new ScrollVisibilityListener(this);
    observer.addOnScrollChangedListener(this.scrollListener);
  }

  @Override
  public void onDestroyView() {
    if (this.scrollListener != null) {
      ViewTreeObserver observer = this.cardList.getViewTreeObserver();
      // Removing from an observer that is no longer alive throws IllegalStateException; clearing
      // the field below prevents a second removal.
      if (observer.isAlive()) {
        observer.removeOnScrollChangedListener(this.scrollListener);
      }
      this.scrollListener = null;
    }
    super.onDestroyView();
  }
}
