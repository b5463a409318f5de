package com.daldato.lazyswipe;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.daldato.lazyswipe.adapter.FanMenuActionCallback;
import com.daldato.lazyswipe.adapter.FanMenuAdapter;
import com.daldato.lazyswipe.dialog.TriggerModeDialogForSdk;
import com.daldato.lazyswipe.toggle.AirplaneModeState;
import com.daldato.lazyswipe.toggle.BluetoothState;
import com.daldato.lazyswipe.toggle.BrightnessState;
import com.daldato.lazyswipe.toggle.GpsState;
import com.daldato.lazyswipe.toggle.MobileDataState;
import com.daldato.lazyswipe.toggle.RingModeState;
import com.daldato.lazyswipe.toggle.RotationState;
import com.daldato.lazyswipe.toggle.SwipeSettingsState;
import com.daldato.lazyswipe.toggle.WifiState;
import com.daldato.lazyswipe.toolitem.AirplaneModeItem;
import com.daldato.lazyswipe.toolitem.BluetoothItem;
import com.daldato.lazyswipe.toolitem.BrightnessItem;
import com.daldato.lazyswipe.toolitem.CameraItem;
import com.daldato.lazyswipe.toolitem.ContentItem;
import com.daldato.lazyswipe.toolitem.FavoriteAppAddItem;
import com.daldato.lazyswipe.toolitem.FlashlightItem;
import com.daldato.lazyswipe.toolitem.GpsItem;
import com.daldato.lazyswipe.toolitem.InstalledAppItem;
import com.daldato.lazyswipe.toolitem.MobileDataItem;
import com.daldato.lazyswipe.toolitem.RingModeItem;
import com.daldato.lazyswipe.toolitem.ScreenRotationItem;
import com.daldato.lazyswipe.toolitem.SwipeSettingsItem;
import com.daldato.lazyswipe.toolitem.WifiItem;
import com.daldato.lazyswipe.ui.ActionCompleteListener;
import com.daldato.lazyswipe.ui.BackKeyListener;
import com.daldato.lazyswipe.ui.GuideView;
import com.daldato.lazyswipe.utils.Settings;
import com.duapps.search.DuSearchSdk;
import com.duapps.search.internal.listener.SearchCardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The swipe panel: a window over other apps with the tool tiles, the favourite apps (with the add
 * tile), the search hot words and the trigger-mode prompt. DialogController opens and closes it.
 */
public class SwipeWindowManager implements FanMenuActionCallback {
    final Context context;
    final WindowManager windowManager;
    final Handler handler = new Handler(Looper.getMainLooper());

    View windowView;
    View rootView;
    View promptView;
    GuideView overlayView;
    TriggerModeDialogForSdk triggerModeDialog;
    List<TextView> hotWordViews = new ArrayList<>();

    int fullScreenHeight;
    int realScreenHeight;
    boolean isFullScreen;
    boolean promptEnabled = true;
    boolean promptShowing;
    boolean pendingRefresh;

    private boolean visible;
    private boolean fading;
    private GridView toolsGrid;
    private GridView appsGrid;
    private ViewGroup hotWordContainer;
    private FanMenuAdapter appsAdapter;
    private final FlashlightItem flashlightItem;
    private final FavoriteAppAddItem addItem;
    private final BackKeyListener backKeyListener = new BackPressHandler(this);
    private final ActionCompleteListener actionListener = new ActionCallback(this);

    public SwipeWindowManager(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        flashlightItem = new FlashlightItem(context);
        addItem = new FavoriteAppAddItem(context);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Adds the panel window and fills it.
     */
    public void show() {
        if (visible) {
            return;
        }
        measureScreen();
        attach();
        setWindowShown(true);
        EmptyActivity.start(context);
        setVisible(true);
        refresh();
        DuSearchSdk.loadHotWords(context, new SearchCardListener() {
            final SearchHotWordCallback callback = new SearchHotWordCallback(SwipeWindowManager.this);

            @Override
            public void onLoadFailed(int statusCode) {
                callback.onError(statusCode);
            }

            @Override
            public void onCardsLoaded(List<TextView> buzzCards) {
                callback.onLoaded(buzzCards);
            }
        });
    }

    /**
     * Adds the panel's window, hidden, so the full-screen detector watches the app in front from
     * the moment the triggers show.
     */
    void attach() {
        if (windowView == null) {
            measureScreen();
            initViews();
            // Laid out as an ordinary overlay, the window is as tall as the screen only over a
            // full-screen app. It stays added while the panel is closed, so the full-screen
            // detector keeps watching the app in front.
            windowManager.addView(windowView, new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE, 0, PixelFormat.TRANSLUCENT));
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
            setWindowShown(false);
        }
    }

    private void measureScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        realScreenHeight = metrics.heightPixels;
        fullScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    private void initViews() {
        windowView = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP && !backKeyListener.onBackKey()) {
                        dismiss(true);
                    }
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        rootView = LayoutInflater.from(context).inflate(R.layout.duswipe_window_layout, (ViewGroup) windowView, false);
        ((ViewGroup) windowView).addView(rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        });
        promptView = rootView.findViewById(R.id.swipe_trigger_mode_prompt);
        promptView.setOnClickListener(new ShowDialogClickListener(this));
        hotWordContainer = (ViewGroup) rootView.findViewById(R.id.swipe_hot_words);
        toolsGrid = (GridView) rootView.findViewById(R.id.swipe_tools_grid);
        appsGrid = (GridView) rootView.findViewById(R.id.swipe_apps_grid);
        AdapterView.OnItemClickListener tileClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ContentItem) parent.getAdapter().getItem(position)).onClick(view);
                actionListener.onActionComplete();
            }
        };
        toolsGrid.setOnItemClickListener(tileClick);
        appsGrid.setOnItemClickListener(tileClick);
    }

    /**
     * Rebuilds the tiles from the system state and the settings. While the panel fades out the
     * refresh waits for the fade's end.
     */
    void refresh() {
        if (fading) {
            pendingRefresh = true;
            return;
        }
        pendingRefresh = false;
        if (windowView == null) {
            return;
        }
        List<ContentItem> tools = new ArrayList<>();
        tools.add(new WifiItem(context, new WifiState(context)));
        tools.add(new BluetoothItem(context, new BluetoothState(context)));
        tools.add(new RingModeItem(context, new RingModeState(context)));
        tools.add(flashlightItem);
        tools.add(new CameraItem(context));
        tools.add(new AirplaneModeItem(context, new AirplaneModeState(context)));
        tools.add(new BrightnessItem(context, new BrightnessState(context)));
        tools.add(new GpsItem(context, new GpsState(context)));
        tools.add(new MobileDataItem(context, new MobileDataState(context)));
        tools.add(new ScreenRotationItem(context, new RotationState(context)));
        tools.add(new SwipeSettingsItem(context, new SwipeSettingsState(context)));
        toolsGrid.setAdapter(new FanMenuAdapter(context, tools));

        List<ContentItem> apps = new ArrayList<>();
        for (String packageName : Settings.getInstance().getFavoriteApps()) {
            apps.add(new InstalledAppItem(context, packageName));
        }
        apps.add(addItem);
        appsAdapter = new FanMenuAdapter(context, apps);
        appsAdapter.setActionCallback(this);
        appsGrid.setAdapter(appsAdapter);

        promptShowing = promptEnabled;
        promptView.setVisibility(promptEnabled ? View.VISIBLE : View.GONE);
        updateHotWords();
    }

    /**
     * Closes the panel, after a fade when animate is true.
     */
    public void dismiss(boolean animate) {
        if (!visible || fading) {
            return;
        }
        addItem.dismissPicker();
        if (animate) {
            fading = true;
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(300L);
            fadeOut.setAnimationListener(new FadeOutEndHandler(this, true));
            rootView.startAnimation(fadeOut);
        } else {
            setWindowShown(false);
            EmptyActivity.close(context);
            setVisible(false);
        }
    }

    /**
     * Shows the panel's window, or keeps it added but invisible and passing touches and keys on.
     */
    void setWindowShown(boolean shown) {
        windowView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) windowView.getLayoutParams();
        params.flags = shown ? 0 : WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.updateViewLayout(windowView, params);
    }

    void setVisible(boolean visible) {
        this.visible = visible;
        fading = false;
        DialogController.getInstance().notifyFocusChanged(visible);
    }

    void onPromptHidden() {
        promptShowing = false;
    }

    /**
     * Puts the kept hot word views into the panel.
     */
    void updateHotWords() {
        if (hotWordContainer == null) {
            return;
        }
        hotWordContainer.removeAllViews();
        // Each word apart from the next, in the prompt's padding and colour.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (TextView view : hotWordViews) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(0xFFFFFFFF);
            hotWordContainer.addView(view);
        }
        hotWordContainer.setVisibility(hotWordViews.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Removes the favourite app whose delete icon was tapped.
     */
    @Override
    public void onItemRemoved(int position) {
        String packageName = ((ContentItem) appsAdapter.getItem(position)).getTag().toString();
        List<String> favorites = Settings.getInstance().getFavoriteApps();
        favorites.remove(packageName);
        Settings.getInstance().setFavoriteApps(favorites);
        refresh();
    }

    @Override
    public boolean isItemRemovable() {
        return true;
    }
}
