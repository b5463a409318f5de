/*
 * Base activity that wraps every screen in a shared layout with an action bar whose icon acts as a
 * back button. onCreate inflates the base layout, builds the action bar controller, and then moves
 * the android.R.id.content id onto the inner main frame. After that, the setContentView overloads
 * and any lookup of android.R.id.content place subclass content inside that frame. A paused flag
 * is set when state is saved or the activity stops, cleared on start and resume, and gates back
 * presses. Subclasses can opt in to a close receiver, which onDestroy unregisters.
 */
package com.baidu.simeji.components;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.LeakWatcher;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.components.actionbar.ActionbarController;
import com.baidu.simeji.widget.ActionbarView;
import com.simejikeyboard.R;

public abstract class BaseActivity extends FragmentActivity {

    private ActionbarController actionBar;
    public LinearLayout rootLayout;
    private FrameLayout mainFrame;
    protected BaseCloseReceiver closeReceiver;

    private final View.OnClickListener backClickListener = new ActionBarClickListener(this);
    protected IntentCallback listener;
    /**
     * 是否暂停(尽量使用这个判断代替isFinishing)
     */
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paused = false;
        // Window features must be requested before any content view is set, so this has to precede
        // initBaseLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The order matters: initActionBar and initRootViews look up views inside the base layout,
        // so it must be inflated first. Until initRootViews runs, mainFrame is null and the
        // setContentView overloads cannot be used.
        initBaseLayout();
        initActionBar();
        initRootViews();
    }

    /**
     * Wraps the action_bar view in a controller, gives its icon the back drawable, and routes icon
     * clicks through ActionBarClickListener to handleBackClick.
     */
    private void initActionBar() {
        ActionbarView actionbarView = (ActionbarView) findViewById(R.id.action_bar);
        actionBar = new ActionbarController(actionbarView);

        actionBar.setIconClickListener(backClickListener);
        actionBar.setIcon(getResources().getDrawable(R.drawable.actionbar_back_drawable));
    }

    private void initRootViews() {
        // 将系统默认的设为不可用并赋值给原容器
        findViewById(android.R.id.content).setId(0);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        // From here on, the frame under the action bar owns the content id, and the original
        // system container no longer matches it.
        mainFrame.setId(android.R.id.content);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while paused; this covers both the system back key and the action bar
        // icon.
        if (!isPaused()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterCloseReceiver is a no-op if no subclass called initCloseReceiver.
        unregisterCloseReceiver();
        IMEManager.watch(this);
        // LeakWatcher is only called in debug builds, while IMEManager.watch runs on every
        // destroy.
        if (DebugConfig.DEBUG) {
            LeakWatcher.watch(this);
        }
    }

    @Override
    protected void onTitleChanged(final CharSequence title, final int color) {
        super.onTitleChanged(title, color);
        // Mirrors every activity title change into the action bar. This relies on actionBar having
        // been created in onCreate.
        actionBar.setTitle(title);
    }

    /**
     * Subclasses may override this to supply another layout. It must still contain action_bar,
     * root_layout and main_frame, because onCreate looks them up and casts them.
     */
    protected void initBaseLayout() {
        setBaseContentView(R.layout.layout_base_activity);
    }

    protected void setBaseContentView(final int layoutId) {
        // Goes straight to the framework, because this class's own setContentView overloads
        // redirect into mainFrame.
        super.setContentView(layoutId);
    }

    @Override
    public void setContentView(final int layoutResID) {
        // The view is inflated without a parent, then replaces whatever the frame held, so each
        // call swaps out the previous content.
        final View contentView = View.inflate(this, layoutResID, null);
        mainFrame.removeAllViews();
        mainFrame.addView(contentView);
    }

    @Override
    public void setContentView(final View view) {
        mainFrame.removeAllViews();
        mainFrame.addView(view);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        mainFrame.removeAllViews();
        mainFrame.addView(view, params);
    }

    public ActionbarController getActionBarController() {
        return actionBar;
    }

    /**
     * Routing the icon through onBackPressed makes it obey the same paused check as the back key.
     */
    public void handleBackClick() {
        onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        paused = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        paused = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Batch mode is enabled on resume and disabled on pause, and a launch report is sent on
        // every pause.
        StatisticReporter.enableBatchMode();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticReporter.disableBatchMode();
        StatisticReporter.reportLaunch(this, false);
    }

    @Override
    protected void onStop() {
        paused = true;
        super.onStop();
    }

    /**
     * 返回paused状态，尽量使用它代替isFinishing
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * Subclasses opt in by calling this, and onDestroy releases the receiver. It listens only for
     * ACTION_CLOSE_SYSTEM_DIALOGS.
     */
    protected void initCloseReceiver() {
        closeReceiver = new BaseCloseReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeReceiver, filter);
    }

    private void unregisterCloseReceiver() {
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
    }

    /**
     * Stores the callback in the protected listener field; nothing in this class invokes it.
     */
    protected void setListener(IntentCallback c) {
        listener = c;
    }

}
