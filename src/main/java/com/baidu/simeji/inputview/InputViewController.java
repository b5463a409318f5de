/*
 * Keeps the single input view of the IME and switches what its keyboard area shows, either the
 * main keyboard or panels such as emoji, art, symbols, a cursor menu and a mushroom menu, each
 * chosen by an integer view type. createInputView inflates the view tree under a theme-wrapped
 * context and caches its parts in fields, and removeGuideViews2 and onDestroy drop those fields
 * again. setViewType is the switch point: it cancels touch events, closes dialogs, sets the
 * candidate bar mode and passes the new view to showViewInRegion, which animates it in against the
 * previous one. Key callbacks are forwarded to a listener: the KeyboardSwitcher while the main
 * keyboard is shown, and a default listener on the emoji, art and symbol panels. Some long-press
 * codes change the view type instead of being forwarded.
 */
package com.baidu.simeji.inputview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardCache;
import com.android.inputmethod.keyboard.KeyboardLayout;
import com.android.inputmethod.keyboard.KeyboardParams;
import com.android.inputmethod.keyboard.KeyboardSet;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.keyboard.internal.DrawingPreviewPlacerView;
import com.android.inputmethod.latin.CodePointUtils;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.editor.EditorState;
import com.android.inputmethod.latin.utils.ImportantNoticeUtils;
import com.android.inputmethod.latin.utils.InputTypeChecks;
import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.inflater.LayoutInflaterFactory;
import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.common.util.AnimationUtils2;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.inputview.convenient.ConvenientLayout;
import com.baidu.simeji.inputview.convenient.ConvenientProvider;
import com.baidu.simeji.inputview.convenient.ScrollControlViewPager;
import com.baidu.simeji.inputview.convenient.aa.AaPanel;
import com.baidu.simeji.inputview.convenient.emoji.EmojiPanelManager;
import com.baidu.simeji.inputview.convenient.kaomoji.KaomojiPanel;
import com.baidu.simeji.popupwindow.LanguagePopup;
import com.baidu.simeji.prediction.PredictionListener;
import com.baidu.simeji.prediction.PredictionManager;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.preferences.SimejiPreference;
import com.baidu.simeji.skins.AdjustKeyboardDialog;
import com.baidu.simeji.skins.UpdateDialogKeyboard;
import com.facebook.drawee.view.SimpleDraweeView;
import com.simejikeyboard.R;
import com.simejikeyboard.ad.AdProxy;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputViewController implements InputViewListener {

    public static final String TAG = InputViewController.class.getName();
    /**
     * View types that count as main modes for isMainModeType: 0 shows the main keyboard and 6 the
     * symbol panel.
     */
    private static final int[] keyboardModeTypes = new int[]{0, 6};
    /**
     * View types whose content is a ConvenientLayout: 1 emoji, 3 art and 6 symbols;
     * isConvenientLayoutShowing checks against these.
     */
    private static final int[] convenientViewTypes = new int[]{1, 3, 6};
    private static final InputViewController INSTANCE = new InputViewController();
    /**
     * -1 means no view has been chosen yet, so the next setViewType call always switches;
     * removeGuideViews2 sets it back to -1 whenever a new view tree is built.
     */
    private int viewType = -1;
    private PredictionListener candidateHelper;
    private SimejiIME ime;
    /**
     * Receives forwarded key events. It is the KeyboardSwitcher after showMainKeyboard and
     * defaultListener after the emoji, art or symbol panel is shown; the cursor and mushroom menus
     * keep whichever was set before them.
     */
    private InputViewListener listener;
    private InputViewListener defaultListener = new DefaultInputViewListener();
    private KeyboardSwitcher keyboardSwitcher;
    /**
     * Held weakly so a cached panel layout can be collected; createLayoutWithOptions inflates a
     * new one when the reference has been cleared.
     */
    private WeakReference<ConvenientLayout> convenientLayoutRef;
    private Context themedContext;
    private KeyboardParams keyboardParams;
    private View currentView;
    /**
     * Menu views cached weakly and inflated again on demand once collected.
     */
    private WeakReference<View> cursorViewRef;
    private WeakReference<View> mushroomViewRef;
    /**
     * Keyboard height from InputViewSizes at the time the mushroom menu was inflated; when the
     * current height differs, showMushroomMenu inflates a fresh menu.
     */
    private int mushroomMenuValue;
    private boolean pendingReset;
    private Dialog skinDialog;
    private Dialog dialog;
    private UpdateDialogKeyboard updateDialogKeyboard;
    private View.OnTouchListener touchListener = new InputViewTouchListener(this);
    public KeyboardRegion keyboardRegion;
    public SimpleDraweeView imageView;
    public Runnable layoutRunnable = new LayoutRunnable(this);
    private KeyboardContainer keyboardContainer;
    private InputView inputView;
    private DrawingPreviewPlacerView drawingPreviewPlacer;
    private MainKeyboardView mainKeyboardView;
    private ViewGroup suggestionContainer;
    private InputStatus candidateView;
    /**
     * View types whose next switchViewType call forces a rebuild; each entry is used once and then
     * removed.
     */
    private Set<Integer> pendingViewTypes = new HashSet<>();
    /**
     * A view type to open right after the main keyboard is shown; a value above 0 triggers it
     * once, after which it returns to -1.
     */
    public int pendingViewType = -1;

    public static InputViewController getInstance() {
        return INSTANCE;
    }

    public SimejiIME getIme() {
        return ime;
    }

    public void attachIme(SimejiIME ime) {
        INSTANCE.setIme(ime);
        // The switcher is built once per attach; onDestroy releases it and sets it to null, so
        // attachIme must run again before another createInputView.
        keyboardSwitcher = new KeyboardSwitcher();
        keyboardSwitcher.init(ime);
    }

    private void setIme(SimejiIME ime) {
        this.ime = ime;

    }

    /**
     * @param context        Base context to wrap with the keyboard theme.
     * @param keyboardParams Keyboard parameters.
     * @return true if themed context is updated.
     */
    private boolean updateContext(final Context context, final KeyboardParams keyboardParams) {
        // Rebuilds the theme wrapper when there is no themed context yet or the keyboard params
        // differ from the cached ones. KeyboardCache is cleared because cached keyboards were
        // built under the old theme.
        if (context == null || themedContext == null || !keyboardParams.equals(this.keyboardParams)) {
            // keyboard parameters might be updated.
            this.keyboardParams = keyboardParams;
            themedContext = new ContextThemeWrapper(context, keyboardParams.themeId);
            LayoutInflaterFactory.install(themedContext);
            KeyboardCache.clear();
            return true;
        }
        return false;
    }

    /**
     * @param editorInfo The editor info of current input box.
     * @param state      The editor state.
     */
    public void updateEditorInfo(final EditorInfo editorInfo, final EditorState state, final int inputType, final int inputModeId) {
        // Before a themed context exists this does nothing, so the editor info is not loaded.
        if (themedContext != null) {
            keyboardSwitcher.loadKeyboard(editorInfo, state, inputType, inputModeId, themedContext);
        }
    }

    public void refreshKeyboard() {
        // The && order matters: updateContext runs only once an input view exists, and a true
        // result means cached keyboards were cleared, so the IME must reload the keyboard.
        if (inputView != null && updateContext(ime, KeyboardParams.getCurrent()) && ime != null) {
            // The themed context has been changed. We have to reload keyboard.
            ime.reloadKeyboard();
        }
    }

    /**
     * @param isHardwareAcceleratedDrawingEnabled
     *         whether the main keyboard view draws with hardware acceleration.
     * @return inflated input view.
     */
    public View createInputView(boolean isHardwareAcceleratedDrawingEnabled) {
        // Drops every reference into a previous input view first, so no field points into the old
        // tree while the new one is inflated.
        removeGuideViews2();
        AdProxy.getInstance().onCreateInputView();
        // Must come before inflation, because the layout is inflated from themedContext, which
        // this creates on the first call.
        updateContext(ime, KeyboardParams.getCurrent());
        inputView = (InputView) View.inflate(themedContext, R.layout.input_view, null);
        keyboardRegion = (KeyboardRegion) (inputView.findViewById(R.id.input_view_with_candidate_frame));
        candidateView = new InputStatus(ime, keyboardRegion.findViewById(R.id.candidate_view), ime);
        keyboardContainer = (KeyboardContainer) keyboardRegion.findViewById(R.id.keyboard_view_container);
        mainKeyboardView = (MainKeyboardView) keyboardContainer.findViewById(R.id.keyboard_view);
        mainKeyboardView.setHardwareAcceleratedDrawingEnabled(isHardwareAcceleratedDrawingEnabled);
        // The view sends key actions to the IME, and the switcher must know the view in order to
        // load keyboards into it.
        mainKeyboardView.setKeyboardActionListener(ime.getKeyboardActionListener());
        keyboardSwitcher.setKeyboardView(mainKeyboardView);
        drawingPreviewPlacer = inputView.getDrawingPreviewPlacerView();
        suggestionContainer = (ViewGroup) inputView.findViewById(R.id.sug_view_container);
        // A new prediction helper is built and started for each input view; removeGuideViews2
        // stops the previous one but leaves it in the field until it is replaced here.
        candidateHelper = new PredictionManager(ime, keyboardRegion);
        candidateHelper.onStart();
        return inputView;
    }

    private void removeGuideViews2() {
        // Forgets the current view type, so the next setViewType call switches even to type 0.
        viewType = -1;
        if (mainKeyboardView != null) {
            mainKeyboardView.releaseResources();
            // Giving the old view the empty listener detaches it from the IME, so stray events
            // from it do nothing.
            mainKeyboardView.setKeyboardActionListener(KeyboardActionListener.EMPTY_LISTENER);
            mainKeyboardView = null;
        }
        if (candidateView != null) {
            // The candidate bar is reset before its reference is dropped below.
            candidateView.setMode(-1);
        }
        currentView = null;
        // Called without a null check, so keyboardSwitcher must exist here; that is why attachIme
        // has to run before createInputView.
        keyboardSwitcher.setKeyboardView(null);
        convenientLayoutRef = null;
        candidateView = null;
        drawingPreviewPlacer = null;
        inputView = null;
        keyboardRegion = null;
        suggestionContainer = null;
        imageView = null;
        keyboardContainer = null;
        cursorViewRef = null;
        mushroomViewRef = null;
        mushroomMenuValue = 0;
        // The helper is stopped but kept; createInputView replaces it and onDestroy finishes it.
        if (candidateHelper != null) {
            candidateHelper.onStop();
        }
    }

    public void clearEmojiCache() {
        EmojiPanelManager.getInstance().release();
        AaPanel.getInstance().release();
    }

    /**
     * @return the input view.
     */
    public InputView getInputView() {
        return inputView;
    }

    public KeyboardRegion getKeyboardRegion() {
        return keyboardRegion;
    }

    public MainKeyboardView getMainKeyboardView() {
        return mainKeyboardView;
    }

    public SimpleDraweeView getImageView() {
        return imageView;
    }

    public KeyboardLayout getCurrentKeyboard() {
        return ((mainKeyboardView == null) ? null : mainKeyboardView.getKeyboard());
    }

    public KeyboardSwitcher getKeyboardSwitcher() {
        return keyboardSwitcher;
    }

    public void applyEmojiPreference(EditorInfo editorInfo) {
        // Only editors whose privateImeOptions contain that marker open on the emoji panel. The
        // saved last position is set to 1, and pendingViewType makes the next main-keyboard show
        // switch to view type 1.
        if (editorInfo != null && editorInfo.privateImeOptions != null && editorInfo.privateImeOptions.toString().contains("simejiglobal_extapk_emoji")) {
            PreferenceHelper.saveIntPreference(IMEManager.app, "key_keyboard_emoji_last_position", 1);
            pendingViewType = 1;
        }
    }

    public void switchViewType(int viewType) {
        // A type found in pendingViewTypes is switched with reset set to true and then removed, so
        // only the first switch after it was queued rebuilds the view. Example: long-press code
        // -35 queues 13, so switchViewType(13) rebuilds even if 13 is already the stored type; a
        // second switchViewType(13) then changes nothing.
        final boolean reset = pendingViewTypes.contains(viewType);
        setViewType(viewType, reset, false);
        if (reset) {
            pendingViewTypes.remove(viewType);
        }
    }

    public void setViewType(int viewType, boolean reset, boolean withAnimation) {

        if (DebugConfig.DEBUG) {
            switch (viewType) {
                case 0:
                    TimeTracker.startTrack("event_change_main", null);
                    break;
                case 12:
                    TimeTracker.startTrack("event_change_cursor", null);
                    break;
                case 1:
                    TimeTracker.startTrack("event_change_emoji", null);
                    break;
                case 3:
                    TimeTracker.startTrack("emoji_change_art", null);
                    break;
                case 6:
                    TimeTracker.startTrack("emoji_change_kaomoji", null);
                    break;
            }
        }
        // These two updates run on every call, even when the type is unchanged. Only types 0 and
        // 13 get keyboard mode and the non-emoji candidate background.
        if (keyboardContainer != null) {
            keyboardContainer.setKeyboardMode(viewType == 0 || 13 == viewType);
        }
        if (candidateView != null && candidateView.getCandidateContainer() != null) {
            candidateView.getCandidateContainer().setBackgroundOnEmoji(!(viewType == 0 || 13 == viewType));
        }
        // The view is swapped only when the type changes or reset is set. Ongoing touches are
        // cancelled, dialogs are closed and the prediction helper is stopped before the new view
        // appears.
        if (viewType != this.viewType || reset) {
            if (mainKeyboardView != null) {
                mainKeyboardView.cancelOngoingEvents();
            }
            // Stored before the switch, so calls made while showing the view already see the new
            // type.
            this.viewType = viewType;
            dismissAllDialogs();
            dismissSkinDialog();
            if (candidateHelper != null) {
                candidateHelper.onStop();
            }
            switch (viewType) {
                // No break: -1 stores type 0, clears the current view and the candidate mode, then
                // falls through to show the main keyboard.
                case -1:
                    this.viewType = 0;
                    currentView = null;
                    candidateView.setMode(-1, withAnimation);
                case 0:
                    showMainKeyboard(withAnimation);
                    // Opens the view type queued by applyEmojiPreference once the main keyboard is
                    // loaded. Example: pendingViewType 1 is set back to -1 and switchViewType(1)
                    // opens the emoji panel; clearing it first means a later main-keyboard show
                    // does not open the panel again.
                    if (pendingViewType > 0) {
                        viewType = pendingViewType;
                        pendingViewType = -1;
                        switchViewType(viewType);
                    }
                    break;
                case 1:
                    showEmojiKeyboard(reset);
                    break;
                case 3:
                    showArtKeyboard(reset);
                    break;
                case 5:
                    showMushroomMenu();
                    break;
                case 6:
                    showConvenientSymbols();
                    break;
                case 12:
                    showCursorMenu();
                    break;
                case 13:
                    showKeyboardLayout();
                    break;
                // Any other type throws, after this.viewType has already been set to it above.
                default:
                    throw new IllegalArgumentException("Unknown view type: " + viewType);
            }
            if (DebugConfig.DEBUG) {
                switch (viewType) {
                    case 0:
                        TimeTracker.endTrack("event_change_main", null);
                        break;
                    case 1:
                        TimeTracker.endTrack("event_change_emoji", null);
                        break;
                    case 3:
                        TimeTracker.endTrack("emoji_change_art", null);
                        break;
                    case 6:
                        TimeTracker.endTrack("emoji_change_kaomoji", null);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void showMushroomMenu() {
        View cursorView = null;
        if (mushroomViewRef != null) {
            cursorView = mushroomViewRef.get();

            // The cached menu is sized for the keyboard height at inflation. Example: it was
            // cached at 800 and the height is now 900, so the cache is dropped and a new menu is
            // inflated and recorded with 900.
            final int sum = InputViewSizes.getHeight(themedContext);
            if (sum != mushroomMenuValue) {
                mushroomViewRef = null;
                mushroomMenuValue = 0;
                cursorView = null;
            }
        }
        if (cursorView == null) {
            // keyboardContainer is passed only for layout params and the view is not attached;
            // showViewInRegion adds it.
            cursorView = LayoutInflater.from(themedContext).inflate(R.layout.layout_candidate_mushroom_menu, keyboardContainer, false);
            mushroomViewRef = new WeakReference<>(cursorView);
            mushroomMenuValue = InputViewSizes.getHeight(themedContext);
        }
        if (candidateView != null) {
            candidateView.setMode(14);
        }
        showViewInRegion(cursorView);
    }

    private void showCursorMenu() {
        View cursorView = null;
        if (cursorViewRef != null) {
            cursorView = cursorViewRef.get();
        }
        if (cursorView == null) {
            // Unlike the mushroom menu, the cursor menu is reused whatever the current keyboard
            // height.
            cursorView = LayoutInflater.from(themedContext).inflate(R.layout.layout_candidate_cursor, keyboardContainer, false);
            cursorViewRef = new WeakReference<>(cursorView);
        }
        if (candidateView != null) {
            candidateView.setMode(16);
        }
        showViewInRegion(cursorView);
    }

    private void showConvenientSymbols() {
        // Symbol panel key events go to defaultListener instead of the keyboard switcher.
        listener = defaultListener;
        if (candidateView != null) {
            candidateView.setMode(8);
        }
        // Goes through createLayoutWithPosition with preservePosition false and option 1, so the
        // provider's page count is passed as the position.
        ConvenientLayout convenientLayout = createLayout(KaomojiPanel.getInstance());
        convenientLayout.setCategoryView(candidateView.getCategoryView());
        showViewInRegion(convenientLayout);
    }

    /**
     * Does nothing once onDestroy has cleared keyboardSwitcher. Input state and keyboard are
     * reset and reloaded before the shift state is applied, so the new keyboard gets the current
     * shift.
     */
    private void showMainKeyboard(boolean withAnimation) {
        if (keyboardSwitcher != null) {
            ime.inputLogic.resetState();
            keyboardSwitcher.resetKeyboard();
            keyboardSwitcher.loadMainKeyboard();
            keyboardSwitcher.updateShiftState(ime.getCurrentAutoCapsState(), ime.getCurrentRecapitalizeState());
            showViewInRegion(mainKeyboardView);
            // Mode 1 is left alone if it is already shown. Otherwise private input types get mode
            // 15, multi-language settings with an important notice pending get mode 1, and
            // anything else gets mode 0.
            if (candidateView != null && !candidateView.isMode(1)) {
                if (InputTypeChecks.isPrivateInputType(SimejiIME.inputType)) {
                    candidateView.setMode(15);
                } else if (ime.inputManager.getCurrentSettings().isMultiLanguage() && ImportantNoticeUtils.shouldShowImportantNotice(ime)) {
                    candidateView.setMode(1, withAnimation);
                } else {
                    candidateView.setMode(0, withAnimation);
                }
            }
            // From here on, key events go to the keyboard switcher.
            listener = keyboardSwitcher;
            // The emoji and art panel positions are reset each time the main keyboard is shown.
            EmojiPanelManager.getInstance().resetPosition();
            AaPanel.getInstance().resetPosition();
            // Once the guide has been prepared but not yet marked, showing the main keyboard in
            // portrait marks it and clears the prepare flag, so this condition cannot pass again
            // while those preferences stay as they are.
            if (!SimejiPreference.getBooleanPreference(ime, "key_guide_keyboard_language_switch", false) && SimejiPreference.getBooleanPreference(ime, "key_guide_keyboard_language_switch_prepare", false) && ime.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                SimejiPreference.saveBooleanPreference(ime, "key_guide_keyboard_language_switch", true);
                SimejiPreference.saveBooleanPreference(ime, "key_guide_keyboard_language_switch_prepare", false);
            }
        }
    }

    private void showEmojiKeyboard(boolean reset) {
        listener = defaultListener;
        if (candidateView != null) {
            candidateView.setMode(7);
        }
        // On reset the option is 1048576, which makes createLayoutWithOptions inflate a new layout
        // and pass the provider's page count as the position; otherwise option 1 reuses the cached
        // layout.
        ConvenientLayout convenientLayout = createLayoutWithOptions(EmojiPanelManager.getInstance(), false, reset ? 1048576 : 1, reset);
        convenientLayout.setCategoryView(candidateView.getCategoryView());
        showViewInRegion(convenientLayout);
        // The ranking-emoji guide flag defaults to true, so the first emoji panel shown in
        // portrait clears it and stores a red point entry for the emoji ranking sub-candidate.
        if (SimejiPreference.getBooleanPreference(ime, "key_guide_keyboard_ranking_emoji", true) && ime.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            SimejiPreference.saveBooleanPreference(ime, "key_guide_keyboard_ranking_emoji", false);
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key", "subcandidate_emoji_ranking");
                jsonObject.put("value", "1");
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RedPointManager.getInstance().saveRedPointJson(IMEManager.app, jsonArray);
        }
    }

    private void showArtKeyboard(boolean reset) {
        listener = defaultListener;
        if (candidateView != null) {
            candidateView.setMode(9);
        }
        // Same reset handling as the emoji panel, using the art panel provider.
        ConvenientLayout convenientLayout = createLayoutWithOptions(AaPanel.getInstance(), false, reset ? 1048576 : 1, reset);
        convenientLayout.setCategoryView(candidateView.getCategoryView());
        showViewInRegion(convenientLayout);
    }

    private ConvenientLayout createLayout(final ConvenientProvider provider) {
        return createLayoutWithPosition(provider, false);
    }

    private ConvenientLayout createLayoutWithPosition(final ConvenientProvider provider, boolean preservePosition) {
        return createLayoutWithOptions(provider, preservePosition, 1, false);
    }

    /**
     * set layout option
     */
    private ConvenientLayout createLayoutWithOptions(final ConvenientProvider provider, boolean preservePosition, int option, boolean reset) {
        ConvenientLayout convenientLayout = null;
        // -1 means no earlier layout was found to read a position from.
        int lastPosition = -1;

        // reuse layout.
        if (convenientLayoutRef != null) {
            convenientLayout = convenientLayoutRef.get();
            // The old position is read before a reset discards the layout, so it remains available
            // for the reset branch below.
            if (convenientLayout != null) {
                lastPosition = convenientLayout.getPosition();
            }
            if (reset) {
                convenientLayout = null;
            }
        }
        if (convenientLayout == null) {
            convenientLayout = (ConvenientLayout) View.inflate(themedContext, R.layout.layout_symbol_view, null);
            // A fresh layout gets the IME key action listener once; a reused layout keeps the one
            // it got at inflation.
            convenientLayout.setKeyboardActionListener(ime.getKeyboardActionListener());
            convenientLayoutRef = new WeakReference<>(convenientLayout);
        }
        // The provider's key filter is set on every call, on new and reused layouts alike.
        convenientLayout.setCategoryClickListener(provider.getKeyFilter());
        if (DensityUtils.shouldResizeBottomBar()) {
            LinearLayout bottomBar = (LinearLayout) convenientLayout.findViewById(R.id.convenient_bottom);
            ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
            // The bottom bar takes the same bar height that showViewInRegion subtracts from the
            // keyboard height.
            layoutParams.height = InputViewSizes.getBarHeight(themedContext);
            bottomBar.setLayoutParams(layoutParams);
        }
        final ScrollControlViewPager scrollControlViewPager = (ScrollControlViewPager) convenientLayout.findViewById(R.id.symbol_view_pager);
        // Paging is enabled on every call, whatever state a reused layout was left in.
        scrollControlViewPager.setScrollEnabled(true);

        // Picks the position for setData. Option 1048576 uses the page count. A reset with a known
        // earlier position restores that position. Otherwise the layout's own position is used
        // when preservePosition is set, and the page count when it is not. Example: reset true,
        // option 1 and lastPosition 2 restores position 2.
        if (option == 1048576) {
            convenientLayout.setData(provider.createPagerAdapter(themedContext, ime.getKeyboardActionListener()), provider.createPages(ime), provider.getPageCount(), option);
        } else if (reset && lastPosition != -1) {
            convenientLayout.setData(provider.createPagerAdapter(themedContext, ime.getKeyboardActionListener()), provider.createPages(ime), lastPosition, option);
        } else {
            convenientLayout.setData(provider.createPagerAdapter(themedContext, ime.getKeyboardActionListener()), provider.createPages(ime), preservePosition ? convenientLayout.getPosition() : provider.getPageCount(), option);
        }
        return convenientLayout;
    }

    public ConvenientLayout getConvenientLayout() {
        return ((convenientLayoutRef != null) ? convenientLayoutRef.get() : null);
    }

    /**
     * 关闭键盘更新提示
     */
    public void dismissUpdateDialog() {
        if (updateDialogKeyboard != null) {
            updateDialogKeyboard.hide();
            updateDialogKeyboard = null;
        }
        if (keyboardRegion != null) {
            // Looked up by tag, so a view left in the region is removed even when no dialog object
            // is held.
            final View dialog = keyboardRegion.findViewWithTag(UpdateDialogKeyboard.CLASS_NAME);
            if (dialog != null) {
                keyboardRegion.removeView(dialog);
            }
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void dismissAllDialogs() {
        dismissUpdateDialog();
        dismissDialog();
    }

    private void dismissSkinDialog() {
        if (skinDialog != null) {
            skinDialog.dismiss();
            skinDialog = null;
        }
    }

    public void showSkinDialog() {
        // Needs a themed context, which exists only after updateContext has run.
        if (themedContext != null) {
            dismissSkinDialog();
            // The switch must happen before the dialog is created, because a changing setViewType
            // calls dismissSkinDialog and would close it.
            switchViewType(0);
            skinDialog = new AdjustKeyboardDialog(themedContext).createDialog();
            if (skinDialog != null) {
                skinDialog.show();
            }
        }
    }

    /**
     * The language picker, from the space bar's long press. Like the skin dialog it is attached
     * to the keyboard window.
     */
    public void showLanguageDialog() {
        if (ime != null && inputView != null) {
            // Only one dialog is held, so any earlier one is dismissed first.
            dismissDialog();
            dialog = new LanguagePopup(ime).createDialog();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // The input view's window token ties the popup to the keyboard window, and the
            // attached-dialog type makes it a sub-window of that window.
            params.token = inputView.getWindowToken();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            dialog.getWindow().setAttributes(params);
            dialog.show();
        }
    }

    @Override
    public void onKeyRepeat(int primaryCode, boolean withSliding, int x, int y) {
        // A key repeat stops the prediction helper before the event is forwarded.
        if (candidateHelper != null) {
            candidateHelper.onStop();
        }
        if (listener != null) {
            listener.onKeyRepeat(primaryCode, withSliding, x, y);
        }
    }

    @Override
    public void onKeyUp(int primaryCode, boolean withSliding, int x, int y) {
        if (listener != null) {
            listener.onKeyUp(primaryCode, withSliding, x, y);
        }
    }

    @Override
    public void onKeyMove(int primaryCode, int repeatCount) {
        if (listener != null) {
            listener.onKeyMove(primaryCode, repeatCount);
        }
    }

    @Override
    public void onKeyRelease(int primaryCode, int lastPrimaryCode) {
        if (listener != null) {
            listener.onKeyRelease(primaryCode, lastPrimaryCode);
        }
    }

    @Override
    public void onKeyLongPress(int primaryCode, int x, int y) {
        // Codes that handleSpecialCode consumes go no further. Codes -21 and 32 are acted on there
        // but reported unhandled, so they also reach the listener. AdProxy sees every long press
        // either way.
        if (!handleSpecialCode(primaryCode) && listener != null) {
            listener.onKeyLongPress(primaryCode, x, y);
        }
        AdProxy.getInstance().onCodeInput(primaryCode, x, y);
    }

    private boolean handleSpecialCode(int primaryCode) {
        boolean handled = true;
        switch (primaryCode) {
            case -35:
                // Queued before switching, so this switch to view type 13 rebuilds its view even
                // if 13 is already stored.
                pendingViewTypes.add(13);
                logEmotionEntryClick();
                switchViewType(13);
                break;
            case -34:
                switchViewType(12);
                break;
            case -33:
            case -28:
                switchViewType(1);
                break;
            case -21:
                switchViewType(6);
                // Opens the symbol panel but still lets the listener receive the code.
                handled = false;
                break;
            case -20:
                switchViewType(5);
                break;
            case -18:
                switchViewType(3);
                break;
            case -16:
                switchViewType(0);
                break;
            case -11:
                switchViewType(1);
                break;
            case 32:
                // Space leaves candidate mode 17 and is still passed on to the listener.
                handleSpaceKey(primaryCode);
                handled = false;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void handleSpaceKey(int primaryCode) {
        // Mode 17 is set by showKeyboardLayout. A non-letter code ends it: private input types
        // return to mode 15 and all others to 0.
        if (candidateView.isMode(17) && !CodePointUtils.isLetterCode(primaryCode)) {
            if (ime != null) {
                if (InputTypeChecks.isPrivateInputType(SimejiIME.inputType)) {
                    candidateView.setMode(15);
                } else {
                    candidateView.setMode(0);
                }
            } else {
                candidateView.setMode(0);
            }

            // Only the stored type changes, and no view is shown. A following setViewType(0)
            // without reset therefore counts as no change.
            viewType = 0;
        }
    }

    private void logEmotionEntryClick() {
        KeyboardLayout keyboard = getCurrentKeyboard();
        // Emotion entry clicks are recorded only for keyboard modes 5 and 6; other modes are only
        // logged.
        if (keyboard != null && keyboard.id != null) {
            Log.d(TAG, "statisticsEmotionEntryClick: " + keyboard.id.mode);
            switch (keyboard.id.mode) {
                case 5:
                    StatisticReporter.recordStatistic(100389);
                    break;
                case 6:
                    StatisticReporter.recordStatistic(100390);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Releases keyboard resources but keeps all references. onDestroy drops them.
     */
    public void releaseKeyboard() {
        if (keyboardSwitcher != null) {
            keyboardSwitcher.release();
        }
        final MainKeyboardView keyboardView = getMainKeyboardView();
        if (keyboardView != null) {
            keyboardView.releaseResources();
        }
        if (candidateHelper != null) {
            candidateHelper.onStop();
        }
    }

    public void hideIme() {
        if (ime != null) {
            ime.hideWindow();
        }
    }

    public void refreshKeyboardView() {
        if (mainKeyboardView != null) {
            mainKeyboardView.cancelOngoingEvents();
        }
    }

    @Override
    public void onKeyClick(int primaryCode, int lastPrimaryCode) {
        if (listener != null) {
            listener.onKeyClick(primaryCode, lastPrimaryCode);
        }
    }

    public void updateKeyboardShift() {
        // Auto shift applies only while the main keyboard is the stored type.
        if (viewType == 0) {
            keyboardSwitcher.updateAutoShift();
        }
    }

    /**
     * @return true if the current view type is one of the main mode types.
     */
    public boolean isMainModeType() {
        boolean match = false;
        // Example: type 6 (symbols) counts as a main mode and type 1 (emoji) does not.
        for (final int t : keyboardModeTypes) {
            if (t == viewType) {
                match = true;
                break;
            }
        }
        return match;
    }

    public boolean isConvenientLayoutShowing() {
        ConvenientLayout convenientLayout = ((convenientLayoutRef == null) ? null : convenientLayoutRef.get());
        // All three must hold: a convenient view type, a layout still held by the weak reference,
        // and its content showing.
        return isConvenientViewType() && convenientLayout != null && convenientLayout.isContentShowing();
    }

    private boolean isConvenientViewType() {
        boolean match = false;
        for (final int t : convenientViewTypes) {
            if (viewType == t) {
                match = true;
                break;
            }
        }
        return match;
    }

    public void onSuggestionsUpdated(SuggestedWords suggestions, boolean isTyping, boolean typedWordValid) {
        if (candidateView != null) {
            // Suggestions always reach the candidate bar; mode changes and prediction input happen
            // only on types 0 and 13.
            candidateView.setSuggestions(suggestions);
            if (viewType == 0 || viewType == 13) {
                // With a valid typed word and no suggestions, the bar goes to mode 15 for private
                // input types and to 0 otherwise, except that type 13 keeps its mode. On type 0,
                // switchViewType(0) then only refreshes keyboard mode and background, unless 0 is
                // queued in pendingViewTypes.
                if (typedWordValid) {
                    if (suggestions == null || suggestions.isEmpty()) {
                        if (pendingReset) {
                            pendingReset = false;
                        }
                        if (InputTypeChecks.isPrivateInputType(SimejiIME.inputType)) {
                            candidateView.setMode(15, false);
                        } else {
                            if (viewType != 13) {
                                candidateView.setMode(0, false);
                            }
                        }
                        if (viewType == 0) {
                            switchViewType(0);
                        }
                    } else {
                        candidateView.setMode(1, false);
                        // Setting the type to 0 directly also ends type 13, without showing the
                        // main keyboard view.
                        viewType = 0;
                    }
                }
                if (candidateHelper != null) {
                    // The prediction helper gets suggestions on types 0 and 13 even when the typed
                    // word is not valid.
                    candidateHelper.onInput(suggestions);
                }
            }
        }
    }

    public void onSuggestionPicked() {
        // AdProxy may take the pick. Otherwise the main keyboard is shown and rebuilt when the
        // keyboard set reports a change. Example: isUnchanged false gives reset true, so the
        // keyboard is reloaded even when the type is already 0.
        final boolean custom = AdProxy.getInstance().onPickSuggestionManually();
        if (!custom) {
            final KeyboardSet keyboardSet = keyboardSwitcher.getState().keyboardSet;
            setViewType(0, keyboardSet != null ? !keyboardSet.isUnchanged() : false, false);
        }
    }

    public void notifyComposingChanged() {
        AdProxy.getInstance().onComposingChanged();
    }

    /**
     * A key changed the editor's text, so the composing text may have changed too.
     */
    public void onCodeInput(int primaryCode) {
        notifyComposingChanged();
    }

    /**
     * Suggestions are shown while a candidate bar exists and the editor and settings allow them.
     */
    public boolean isSuggestionsEnabled() {
        return candidateView != null && ime != null
                && ime.inputManager.getCurrentSettings().needsToLookupSuggestions();
    }

    /**
     * True while the candidate bar shows the suggestion strip (mode 1).
     */
    public boolean isCandidateShown() {
        return candidateView != null && candidateView.isMode(1);
    }

    public void clearInputState() {
        if (drawingPreviewPlacer != null) {
            drawingPreviewPlacer.removeAllViews();
        }
        if (candidateHelper != null) {
            // The prediction helper is resumed here and paused in onWindowShown.
            candidateHelper.onResume();
        }
        // A panel still shown leaves the container, so it starts afresh (onAttachedToWindow) when
        // shown again. Cleared first so showViewInRegion adds the main keyboard directly instead
        // of animating it against the old view.
        if (currentView != null && currentView != mainKeyboardView) {
            AnimationUtils2.hideView(currentView);
        }
        currentView = null;
        // Reset true forces the main keyboard to reload even when type 0 is already stored.
        setViewType(0, true, false);
    }

    public void onWindowShown() {
        // Guide views, dialogs and a frozen category view left from before are cleared when the
        // window appears.
        removeGuideViews();
        if (candidateHelper != null) {
            candidateHelper.onPause();
        }
    }

    public boolean isViewType(int type) {
        return (viewType == type);
    }

    public void updateCandidateText(String text) {
        if (candidateView != null) {
            // Text reaches the candidate bar only while the mushroom menu, type 5, is shown.
            if (viewType == 5) {
                candidateView.updateText(viewType, text);
            }
        }
    }

    public void showKeyboardLayout() {
        // The auto-caps and recapitalize states are passed as the two codes of onKeyClick to the
        // current listener, and mode 17 then marks the bar until handleSpaceKey ends it.
        onKeyClick(ime.getCurrentAutoCapsState(), ime.getCurrentRecapitalizeState());
        candidateView.setMode(17);
    }

    public void onDestroy() {
        // Runs first, while keyboardSwitcher still exists, because removeGuideViews2 calls it
        // without a null check.
        removeGuideViews2();
        clearEmojiCache();
        // Later key events go to the default listener rather than to the released switcher.
        listener = defaultListener;
        if (candidateHelper != null) {
            candidateHelper.onFinish();
            candidateHelper = null;
        }
        ime = null;
        if (keyboardSwitcher != null) {
            keyboardSwitcher.release();
            keyboardSwitcher = null;
        }
        themedContext = null;
        AdProxy.getInstance().onDestroy();
    }

    /**
     * Used to switch between different keyboard layout.
     *
     * @param view view to be shown.
     */
    private void showViewInRegion(final View view) {
        // Both views are returned to zero translation and full alpha, so a view caught
        // mid-animation is not shown shifted or faded.
        if (currentView != null) {
            currentView.setTranslationY(0);
            currentView.setAlpha(1f);
        }
        if (view != null) {
            view.setTranslationY(0);
            view.setAlpha(1f);
        }
        // Panels animate in over the current view unless they are already current. The main
        // keyboard animates only when it replaces another view; with nothing current, as after
        // clearInputState, or when it is already current, it goes through addView. Each view gets
        // the full width and the height minus the bar height: 900 px tall with a 120 px bar gives
        // 780 px.
        if (view != mainKeyboardView) {
            if (view != currentView) {
                AnimationUtils2.showView(keyboardContainer, view, new ViewGroup.LayoutParams(InputViewSizes.getWidth(ime), (InputViewSizes.getHeight(ime) - InputViewSizes.getBarHeight(ime))));
                if (currentView != null) {
                    AnimationUtils2.hideView(currentView);
                }
            }
        } else {
            if (currentView != null && view != currentView) {
                AnimationUtils2.showView(keyboardContainer, view, new ViewGroup.LayoutParams(InputViewSizes.getWidth(ime), (InputViewSizes.getHeight(ime) - InputViewSizes.getBarHeight(ime))));
                AnimationUtils2.hideView(currentView);
            } else {
                AnimationUtils2.addView(keyboardContainer, view, new ViewGroup.LayoutParams(InputViewSizes.getWidth(ime), (InputViewSizes.getHeight(ime) - InputViewSizes.getBarHeight(ime))));
            }
        }
        // Recorded last, so the next call compares against this view.
        currentView = view;
    }

    /**
     * @return available candidate view.
     */
    public InputStatus getCandidateView() {
        return candidateView;
    }

    public void showInputView() {
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        if (keyboardRegion != null) {
            keyboardRegion.setVisibility(View.VISIBLE);
        }
    }

    public void removeGuideViews() {
        // Without a keyboard region, nothing is removed and the dialogs are also left open.
        if (keyboardRegion == null) {
            return;
        }
        final View languageSwitchGuideView = keyboardRegion.findViewWithTag("key_guide_keyboard_language_switch");
        if (languageSwitchGuideView != null) {
            keyboardRegion.removeView(languageSwitchGuideView);
        }
        final View rankingEmojiGuideView = keyboardRegion.findViewWithTag("key_guide_keyboard_ranking_emoji");
        if (rankingEmojiGuideView != null) {
            keyboardRegion.removeView(rankingEmojiGuideView);
        }
        dismissAllDialogs();
        dismissSkinDialog();
        final ConvenientLayout convenientLayout = getConvenientLayout();
        if (convenientLayout != null) {
            // Unfreezes the category view of any cached panel layout.
            convenientLayout.setCategoryViewFrozen(false);
        }
    }

    public void pauseInputView() {
        if (inputView != null) {
            inputView.pause();
        }
    }

    public void resumeInputView() {
        if (inputView != null) {
            inputView.resume();
        }
    }

    public void notifyKeyboardSizeChanged() {
        AdProxy.getInstance().onKeyboardSizeChanged();
    }

    public void refreshLayout() {
        if (mainKeyboardView != null) {
            mainKeyboardView.requestLayout();
            mainKeyboardView.invalidate();
        }
        if (keyboardRegion != null) {
            keyboardRegion.updateLayout();
        }
    }

    public String getCurrentPackageName() {
        EditorInfo editorInfo = ((ime == null) ? null : ime.getCurrentInputEditorInfo());
        return ((editorInfo == null) ? "" : editorInfo.packageName);
    }

    public PredictionListener getCandidateHelper() {
        return candidateHelper;
    }

}
