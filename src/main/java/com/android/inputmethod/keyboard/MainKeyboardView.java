/*
 * Renders the main keyboard and routes its touches. onTouchEvent hands events either to a
 * MultiTouchHandler, which exists only when the device lacks distinct multitouch, or to
 * per-pointer PointerTracker instances. Both resolve keys through the one CorrectionKeyDetector
 * that setKeyboard configures. Trackers call back into this view as KeyEventHandler and
 * TouchStateListener to show or dismiss key previews, sliding and gesture-trail previews, tap
 * effects and the long-press more-keys panel. All of these draw on a DrawingPreviewPlacerView
 * looked up on attach, and each preview call first refreshes keyboardOrigin. PointerTracker's
 * listener and key-event handler are static, so attach installs them and detach clears them.
 */
package com.android.inputmethod.keyboard;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.android.inputmethod.keyboard.a.CorrectionKeyDetector;
import com.android.inputmethod.keyboard.internal.DrawingPreviewPlacerView;
import com.android.inputmethod.keyboard.internal.GestureFloatingPreview;
import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.android.inputmethod.keyboard.internal.KeyPreviewDrawParams;
import com.android.inputmethod.keyboard.internal.KeyPreviewListener;
import com.android.inputmethod.keyboard.internal.KeyPreviewManager;
import com.android.inputmethod.keyboard.internal.KeyPreviewPopup;
import com.android.inputmethod.keyboard.internal.MoreKeysHandler;
import com.android.inputmethod.keyboard.internal.MultiTouchHandler;
import com.android.inputmethod.keyboard.internal.GestureHandler;
import com.android.inputmethod.keyboard.internal.SlidingKeyInputPreview;
import com.android.inputmethod.keyboard.internal.AltCodeFadeListener;
import com.android.inputmethod.latin.CodePointUtils;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.suggest.InputLogic;
import com.android.inputmethod.latin.utils.CoordinateUtils;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.inputview.keyboard.AbstractKeyboardView;
import com.baidu.simeji.inputview.keyboard.KeyEffect;
import com.baidu.simeji.inputview.keyboard.TapEffect;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.theme.CustomTheme;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.voice.VoiceInputHelper;
import com.baidu.simeji.voice.VoiceInputLauncher;
import com.simejikeyboard.ad.AdProxy;
import com.simejikeyboard.R;

import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * A view that renders the main keyboard. It handles rendering of keys and
 * detecting key presses and touch movements.
 */
public class MainKeyboardView extends AbstractKeyboardView implements
        AltCodeFadeListener, KeyPreviewListener, TouchStateListener, KeyEventHandler {

    public static final String TAG = MainKeyboardView.class.getSimpleName();
    /**
     * Window position of this view, refreshed by updateKeyboardLocation before previews are placed
     * so that they can use window coordinates.
     */
    protected final int[] keyboardOrigin = CoordinateUtils.newInstance();

    /**
     * Built in the constructor and handed to PointerTracker.init through applyAttributes, so it
     * must exist before applyAttributes runs.
     */
    protected final GestureHandler gestureHandler;// 瞄准整个手势的状态

    /**
     * One detector shared by every pointer. setKeyboard gives it the layout geometry and installs
     * it on PointerTracker. Letter codes are also remapped through it in getAdjustedCode and
     * getAdjustedSlidingCode.
     */
    protected final CorrectionKeyDetector correctionKeyDetector;// 按键纠错
    /**
     * Null when the device reports distinct multitouch, and onTouchEvent then goes straight to
     * handleTouchEvent.
     */
    protected final MultiTouchHandler multiTouchHandler;// 多点触摸

    // Key preview
    protected final KeyPreviewDrawParams keyPreviewParams;
    private final KeyPreviewManager keyPreviewManager;// 按键预览
    /**
     * Theme-level switch that onKeyRelease checks in addition to the popup flag held in
     * keyPreviewParams.
     */
    private boolean keyPreviewEnabled = true;

    protected final TapEffect tapEffect;
    /**
     * Overlay looked up by id in the root view in attachPreviewPlacer. It is null until then,
     * which is why updateKeyboardLocation and onCoordinates check it.
     */
    protected DrawingPreviewPlacerView previewPlacer;

    // More keys panel
    private final boolean showMoreKeysAtTouchPoint;
    /**
     * Entries go away once their Key is no longer strongly reachable. The map is also cleared on
     * setKeyboard and releaseResources.
     */
    private final WeakHashMap<Key, KeyboardLayout> moreKeysKeyboards = new WeakHashMap<>();
    /**
     * Inflated once without a parent; getMoreKeysPanel reuses the single more-keys view inside it
     * for every key.
     */
    private final View moreKeysContainer;
    /**
     * Posts delayed dismissals of key previews and of the gesture floating preview.
     */
    private final MoreKeysHandler moreKeysHandler = new MoreKeysHandler(this);
    /**
     * Panel most recently attached through onStateAttached. isPanelShowing counts it as showing
     * only while it is tracking.
     */
    private TouchEventListener currentPanel;

    // Gesture floating preview text
    private int floatingPreviewLingerTimeout;
    private final GestureFloatingPreview gestureFloatingPreview;
    private final KeyPreviewPopup keyPreviewPopup;
    private final SlidingKeyInputPreview slidingKeyInputPreview;

    /**
     * Passed to crossfadeAnimators, which does nothing if either animator is null.
     */
    private final ObjectAnimator altCodeFadeoutAnimator;
    private final ObjectAnimator altCodeFadeinAnimator;

    /**
     * Starts as EMPTY_LISTENER. It is reinstalled on PointerTracker at each attach, because
     * detaching replaces it there with EMPTY_LISTENER.
     */
    private KeyboardActionListener keyboardActionListener;
    private boolean redPointEnabled = true;
    private Paint redPointPaint;
    /**
     * Pixel sizes converted once from the dp constants below.
     */
    private final int redPointRadius;
    private final int redPointOffset;
    /**
     * Set on each attach. The first red point drawn afterwards clears it, so the
     * "red_point_key_emoji_showed" preference is checked at most once per attach.
     */
    private boolean emojiRedPointPending = false;

    /**
     * Set when the language was changed elsewhere; the next keyboard set flashes the space bar's
     * language label.
     */
    public boolean pendingRefresh;

    /**
     * Uses mainKeyboardViewAttr as the default style attribute.
     */
    public MainKeyboardView(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.mainKeyboardViewStyle);
    }

    /**
     * Reads every attribute from one TypedArray that is recycled after the last read, so any new
     * attribute must be read before recycle().
     */
    public MainKeyboardView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray mainKeyboardViewAttr = context.obtainStyledAttributes(attrs,
                R.styleable.MainKeyboardView, defStyle, R.style.MainKeyboardView);
        // Both timing attributes default to 0 when the style leaves them out.
        final int ignoreAltCodeKeyTimeout = mainKeyboardViewAttr.getInt(
                R.styleable.MainKeyboardView_ignoreAltCodeKeyTimeout, 0);
        final int gestureRecognitionUpdateTime = mainKeyboardViewAttr.getInt(
                R.styleable.MainKeyboardView_gestureRecognitionUpdateTime, 0);
        gestureHandler = new GestureHandler(this, ignoreAltCodeKeyTimeout,
                gestureRecognitionUpdateTime);

        // The hysteresis distances default to 0.
        final float keyHysteresisDistance = mainKeyboardViewAttr.getDimension(
                R.styleable.MainKeyboardView_keyHysteresisDistance, 0.0f);
        final float keyHysteresisDistanceForSlidingModifier = mainKeyboardViewAttr.getDimension(
                R.styleable.MainKeyboardView_keyHysteresisDistanceForSlidingModifier, 0.0f);
        correctionKeyDetector = new CorrectionKeyDetector(
                keyHysteresisDistance, keyHysteresisDistanceForSlidingModifier);

        // Must follow the GestureHandler construction above, since the base implementation passes
        // gestureHandler to PointerTracker.init.
        applyAttributes(mainKeyboardViewAttr);

        final PackageManager pm = context.getPackageManager();
        final boolean hasDistinctMultitouch = pm
                .hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
        // The software MultiTouchHandler is created only when the platform does not already track
        // pointers distinctly.
        multiTouchHandler = hasDistinctMultitouch ? null : new MultiTouchHandler();

        final int altCodeKeyWhileTypingFadeoutAnimatorResId = mainKeyboardViewAttr.getResourceId(
                R.styleable.MainKeyboardView_altCodeKeyWhileTypingFadeoutAnimator, 0);
        final int altCodeKeyWhileTypingFadeinAnimatorResId = mainKeyboardViewAttr.getResourceId(
                R.styleable.MainKeyboardView_altCodeKeyWhileTypingFadeinAnimator, 0);

        keyPreviewParams = new KeyPreviewDrawParams(mainKeyboardViewAttr);
        keyPreviewManager = new KeyPreviewManager(keyPreviewParams);
        tapEffect = new TapEffect();

        final int moreKeysKeyboardLayoutId = mainKeyboardViewAttr.getResourceId(
                R.styleable.MainKeyboardView_moreKeysKeyboardLayout, 0);
        showMoreKeysAtTouchPoint = mainKeyboardViewAttr.getBoolean(
                R.styleable.MainKeyboardView_showMoreKeysKeyboardAtTouchedPoint, false);
        floatingPreviewLingerTimeout = mainKeyboardViewAttr.getInt(
                R.styleable.MainKeyboardView_gestureFloatingPreviewTextLingerTimeout, 0);
        gestureFloatingPreview = new GestureFloatingPreview(mainKeyboardViewAttr);
        keyPreviewPopup = new KeyPreviewPopup(mainKeyboardViewAttr);
        slidingKeyInputPreview = new SlidingKeyInputPreview(mainKeyboardViewAttr);

        // After this no attribute can be read from mainKeyboardViewAttr.
        mainKeyboardViewAttr.recycle();

        // With no parent the container has no layout params; getMoreKeysPanel measures it before
        // each use.
        moreKeysContainer = LayoutInflater.from(getContext()).inflate(moreKeysKeyboardLayoutId, null);
        altCodeFadeoutAnimator = loadObjectAnimator(altCodeKeyWhileTypingFadeoutAnimatorResId, this);
        altCodeFadeinAnimator = loadObjectAnimator(altCodeKeyWhileTypingFadeinAnimatorResId, this);

        // A non-null no-op listener, so key handling can call it before a real listener is set.
        keyboardActionListener = KeyboardActionListener.EMPTY_LISTENER;
        redPointPaint = new Paint();
        redPointPaint.setAntiAlias(true);
        redPointPaint.setColor(getResources().getColor(R.color.color_red_point));
        // The dp to pixel conversion is truncated by the int cast. At density 1.5, for example,
        // the radius 4dp becomes 6px and the offset 3dp becomes 4.5, truncated to 4px.
        redPointRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                RED_POINT_RADIUS_DP, getResources().getDisplayMetrics());
        redPointOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                RED_POINT_OFFSET_DP, getResources().getDisplayMetrics());

    }

    private static final float RED_POINT_RADIUS_DP = 4f;

    private static final float RED_POINT_OFFSET_DP = 3f;

    /**
     * Hook called during construction with the view's attributes; the base version initialises the
     * static PointerTracker state with this view's gestureHandler.
     */
    protected void applyAttributes(final TypedArray a) {
        PointerTracker.init(a, gestureHandler);
    }

    /**
     * Crossfade animation helper method.
     *
     * @param oldAnimator animator that is currently running.
     * @param newAnimator new animator. This will run.
     */
    private static void crossfadeAnimators(final ObjectAnimator oldAnimator,
                                           final ObjectAnimator newAnimator) {
        if (oldAnimator == null || newAnimator == null) {
            return;
        }

        float playTimePercentage = 0f;
        if (oldAnimator.isStarted()) {
            // If the animation is currently running, cancel it.
            oldAnimator.cancel();
            playTimePercentage = 1f - oldAnimator.getAnimatedFraction();
        }
        final long playTime = (long) (playTimePercentage * newAnimator.getDuration());

        newAnimator.start();
        // Continue from the point the old animator was stopped at.
        newAnimator.setCurrentPlayTime(playTime);
    }

    @Override
    public void fadeInAltCodeKey() {
        // Reverses any running fade-out into a fade-in.
        crossfadeAnimators(altCodeFadeoutAnimator, altCodeFadeinAnimator);
    }

    @Override
    public void fadeOutAltCodeKey() {
        // Reverses any running fade-in into a fade-out.
        crossfadeAnimators(altCodeFadeinAnimator, altCodeFadeoutAnimator);
    }

    /**
     * Stores the listener for more-keys panels and long presses, and installs it on the static
     * PointerTracker so every pointer uses it.
     */
    public void setKeyboardActionListener(final KeyboardActionListener listener) {
        this.keyboardActionListener = listener;
        PointerTracker.setListener(listener);
    }

    /**
     * Only letter codes go through the correction detector; any other code is returned unchanged.
     */
    public int getAdjustedCode(final int code) {
        if (CodePointUtils.isLetterCode(code)) {
            return correctionKeyDetector.adjustCode(code);
        }
        return code;
    }

    /**
     * Maps a touch x on this view to the keyboard's key coordinates; negative values (no
     * touch) pass through.
     */
    public int getKeyX(final int x) {
        return x >= 0 ? correctionKeyDetector.getColumnIndex(x) : x;
    }

    /**
     * Same as getKeyX for the vertical axis, using the detector's row index.
     */
    public int getKeyY(final int y) {
        return y >= 0 ? correctionKeyDetector.getRowIndex(y) : y;
    }

    public int getAdjustedSlidingCode(int code) {
        if (CodePointUtils.isLetterCode(code)) {
            return correctionKeyDetector.adjustSlidingCode(code);
        }
        return code;
    }

    @Override
    public void setKeyboard(final KeyboardLayout newKeyboard) {
        gestureHandler.cancelPendingMessages();
        final KeyboardLayout oldKeyboard = getKeyboard();
        // A new language shows its name at full strength on the space bar before it fades.
        if (pendingRefresh || (oldKeyboard != null && !Objects.equals(oldKeyboard.id.subtype, newKeyboard.id.subtype))) {
            pendingRefresh = false;
            spaceHighlighted = true;
        }
        super.setKeyboard(newKeyboard);
        final int coordFactor;
        // coordFactor is 0 only when the layout has a language switch and the current dictionary
        // language code is "en"; otherwise it is -1.
        if (getKeyboard().params.hasLanguageSwitch() && DictionaryManager2.getCurrentLangCode().equals("en")) {
            coordFactor = 0;
        } else {
            coordFactor = -1;
        }
        // The origin offsets move view coordinates into keyboard coordinates. With paddingLeft 10,
        // paddingTop 5 and a vertical correction of -8, the detector receives -10 and -13.
        correctionKeyDetector.setKeyboardGeometry(newKeyboard, -getPaddingLeft(), -getPaddingTop() + getVerticalCorrection(), coordFactor);
        PointerTracker.setKeyDetector(correctionKeyDetector);
        // Drop the more keys keyboards built for the previous keyboard.
        moreKeysKeyboards.clear();
    }

    public void setKeyPreviewPopupEnabled(final boolean previewEnabled,
                                          final int delay) {
        keyPreviewParams.setPopupEnabled(previewEnabled, delay);
    }

    public void setKeyPreviewAnimationParams(final boolean showFadeAnimator,
                                             final float fadeInScale, final float fadeOutScale, final int fadeInAnimatorResId,
                                             final float fadeOutDelayRate, final float fadeOutDurationRate, final int fadeOutAnimatorResId) {
        keyPreviewParams.setAnimationParams(showFadeAnimator,
                fadeInScale, fadeOutScale, fadeInAnimatorResId,
                fadeOutDelayRate, fadeOutDurationRate, fadeOutAnimatorResId);
    }

    /**
     * Call this before placing any preview, because the view may have moved in the window since
     * the last touch.
     */
    protected void updateKeyboardLocation() {
        getLocationInWindow(keyboardOrigin);
        if (previewPlacer != null) {
            previewPlacer.setKeyboardViewGeometry(keyboardOrigin, getWidth(), getHeight());
        }
    }

    /**
     * Gives all four drawing helpers the same overlay view from the root view. If there is no root
     * view, previewPlacer is left as it was and a warning is logged.
     */
    private void attachPreviewPlacer() {
        View root = getRootView();
        if (root == null) {
            Log.w(TAG, "Cannot find root view");
            return;
        }

        previewPlacer = (DrawingPreviewPlacerView) root.findViewById(R.id.drawing_view);
        gestureFloatingPreview.attachTo(previewPlacer);
        keyPreviewPopup.attachTo(previewPlacer);
        slidingKeyInputPreview.attachTo(previewPlacer);
        tapEffect.setDrawingView(previewPlacer);
    }

    @Override
    public void cancelAllPreviews() {
        // Clears the key previews, the tap effect and any previews held by pointer trackers.
        keyPreviewManager.dismissAllKeyPreviews();
        tapEffect.clear();
        PointerTracker.dismissAllPreviews();
    }

    @Override
    public void onKeyPress(final Key key) {
        invalidateKey(key);
    }

    @Override
    public void onKeyRelease(final Key key) {
        if (key != null && getKeyboard() != null
                && keyPreviewParams.isPopupEnabled() &&
                !key.noKeyPreview() && keyPreviewEnabled) {
            updateKeyboardLocation();
            getLocationInWindow(keyboardOrigin);
            if (getTheme() != null) {
                keyPreviewManager.showKeyPreview(key, getTheme(),
                        keyDrawParams, getWidth(), keyboardOrigin, previewPlacer, isHardwareAccelerated());
            }
        }
    }

    @Override
    public void dismissKeyPreview(final Key key) {
        keyPreviewManager.dismissKeyPreview(key, false);
        invalidateKey(key);
    }

    @Override
    public void onKeyRepeat(final Key key) {
        if (!isHardwareAccelerated()) {
            moreKeysHandler.postDismissKeyPreview(keyPreviewParams.getDismissDelay(), key);
        } else {
            keyPreviewManager.dismissKeyPreview(key, false);
        }
    }

    public void setSlidingKeyInputPreviewEnabled(final boolean enabled) {
        slidingKeyInputPreview.setEnabled(enabled);
    }

    protected KeyPreviewDrawParams getKeyPreviewDrawParams() {
        return keyPreviewParams;
    }

    // Gesture and slide key preview
    @Override
    public void onKeyStart(PointerTracker tracker) {
        updateKeyboardLocation();
        slidingKeyInputPreview.setPreviewPosition(tracker);
    }

    @Override
    public void onHandlerReset() {
        slidingKeyInputPreview.dismissSlidingKeyInputPreview();
    }

    /**
     * The icon flag controls gestureFloatingPreview and the text flag controls keyPreviewPopup.
     */
    private void setGestureFloatingPreview(final boolean gestureFloatingPreviewTextEnabled,
                                           final boolean gestureFloatingPreviewIconEnabled) {
        gestureFloatingPreview.setEnabled(gestureFloatingPreviewIconEnabled);
        keyPreviewPopup.setEnabled(gestureFloatingPreviewTextEnabled);
    }

    @Override
    public void showGestureTrail(SuggestedWords suggestedWords, boolean isFinished) {
        updateKeyboardLocation();
        gestureFloatingPreview.setSuggestedWords(suggestedWords, isFinished);
    }

    /**
     * Dismisses the gesture floating preview after floatingPreviewLingerTimeout, which defaults to
     * 0 when the style attribute is absent.
     */
    public void startFloatingPreviewLinger() {
        updateKeyboardLocation();
        moreKeysHandler.postDismissGestureFloatingPreview(floatingPreviewLingerTimeout);
    }

    @Override
    public void onKeyEnd(PointerTracker tracker, boolean isJustSignature) {
        updateKeyboardLocation();
        if (isJustSignature) {
            gestureFloatingPreview.setPreviewPosition(tracker);
        }
        keyPreviewPopup.setPreviewPosition(tracker);

    }

    public void setMainDictionaryAvailability(final boolean mainDictionaryAvailable) {
        PointerTracker.setMainDictionaryAvailability(mainDictionaryAvailable);
    }

    /**
     * Both preview flags are combined with the user's gesture setting, so turning gestures off
     * also hides both previews.
     */
    public void setGestureHandlingEnabledByUser(final boolean gestureHandlingEnabledByUser,
                                                final boolean gestureFloatingPreviewTextEnabled, final boolean gestureFloatingPreviewIconEnabled) {
        PointerTracker.setGestureHandlingEnabledByUser(gestureHandlingEnabledByUser);
        setGestureFloatingPreview(gestureHandlingEnabledByUser && gestureFloatingPreviewTextEnabled,
                gestureHandlingEnabledByUser && gestureFloatingPreviewIconEnabled);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PointerTracker.setListener(keyboardActionListener);
        attachPreviewPlacer();
        PointerTracker.setKeyEventHandler(this);

        emojiRedPointPending = true;
        if (redPointEnabled) {
            PreferenceHelper.saveBooleanPreference(getContext(), "red_point_key_emoji_showed", false);
        }
    }

    /**
     * Repeats only the base attach and the overlay lookup. Unlike onAttachedToWindow it does not
     * rewire PointerTracker or reset the red point state.
     */
    protected void reattachToWindow() {
        super.onAttachedToWindow();
        attachPreviewPlacer();
    }

    protected void detachFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PointerTracker.setListener(KeyboardActionListener.EMPTY_LISTENER);
        PointerTracker.setKeyEventHandler(null);
    }

    @Override
    public void onLongPressKey(PointerTracker tracker) {
        if (!isPanelShowing()) {
            Key key = tracker.getKey();
            if (key != null) {
                KeyboardActionListener listener = keyboardActionListener;
                // Outside a search-box editor, these two codes clear the candidate state, reset
                // composition, clear the suggestion strip and launch voice input. This branch has
                // no return, so the more-keys panel is still shown afterwards.
                if (!VoiceInputHelper.isSearchBoxEditor() && (key.getCode() == 44 || key.getCode() == 1548)) {
                    AdProxy.getInstance().onClearCandidate();

                    SimejiIME simejiIME = InputViewController.getInstance().getIme();
                    if (simejiIME != null) {
                        InputLogic inputLogic = simejiIME.getInputLogic();
                        if (inputLogic != null) {
                            inputLogic.resetComposingState();
                        }
                        simejiIME.getSuggestionStripController().clear();
                    }

                    VoiceInputLauncher.launch();
                } else if (key.getCode() == Key.CODE_SPACE) {
                    // Holding the space bar opens the language picker.
                    tracker.resetPointer();
                    InputViewController.getInstance().showLanguageDialog();
                    return;
                } else if (key.hasNoPanelAutoMoreKey()) {
                    // Sends the first more key as a complete press, input and release sequence,
                    // with -1 as both coordinates, and never opens a panel.
                    final int moreKeyCode = key.getMoreKeys()[0].code;
                    tracker.resetPointer();
                    listener.onPressKey(moreKeyCode, 0, true);
                    listener.onCodeInput(moreKeyCode, -1, -1, false);
                    listener.onReleaseKey(moreKeyCode, false);
                    return;
                }

                showMoreKeysPanel(key, tracker);

            }
        }
    }

    /**
     * Returns null when the key has no more keys. Otherwise it builds the more-keys layout once
     * per key and caches it in the weak map until setKeyboard or releaseResources. The single view
     * inside moreKeysContainer is then themed, loaded with that layout and measured.
     */
    private TouchEventListener getMoreKeysPanel(Key key, Context context) {
        if (key.getMoreKeys() == null) {
            return null;
        }
        KeyboardLayout moreKeysKeyboard = moreKeysKeyboards.get(key);
        if (moreKeysKeyboard == null) {
            MoreKeysKeyboardBuilder builder = new MoreKeysKeyboardBuilder(context, key, getKeyboard(),
                    getLabelPaint(key));
            moreKeysKeyboard = builder.build();
            moreKeysKeyboards.put(key, moreKeysKeyboard);
        }

        MoreKeysKeyboardView moreKeysKeyboardView = (MoreKeysKeyboardView)
                moreKeysContainer.findViewById(R.id.more_keys_keyboard_view);
        if (getTheme() != null) {
            moreKeysKeyboardView.setBackgroundDrawable(getTheme().getDrawable("keyboard", "more_pannel_background"));
        }
        moreKeysKeyboardView.setKeyboard(moreKeysKeyboard);

        moreKeysContainer.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        return moreKeysKeyboardView;
    }

    /**
     * True while a more-keys panel is tracking or any pointer tracker reports it is busy.
     */
    public boolean isBusy() {
        return isPanelShowing() || PointerTracker.isAnyTrackerBusy();
    }

    /**
     * Positions the panel and hands it the touch. Example: a key 100px wide at x=50 is near the
     * left edge, since 50<100, so the offset is +key_preview_offset_x. On a 1080px screen a key at
     * x=950 leaves 1080-950-100=30<100, so the offset is negative. The panel is then centred at
     * x+width/2+offset. The touch point's x is used instead only when touch-point placement is on
     * and no key preview would show.
     */
    private void showMoreKeysPanel(final Key parentKey, PointerTracker tracker) {
        final TouchEventListener moreKeysPanel = getMoreKeysPanel(parentKey, getContext());
        if (moreKeysPanel == null) {
            return;
        }
        final int[] lastCoords = CoordinateUtils.newInstance();
        tracker.getAbsoluteCoordinates(lastCoords);
        final boolean isSingleMoreKeyWithPreview = keyPreviewParams.isPopupEnabled() && !parentKey.noKeyPreview();
        int x1 = parentKey.getX();
        int width = parentKey.getWidth();
        int offset = 0;
        int screenWidth = DensityUtils.getScreenWidth();
        // Shift the panel inwards for keys at the screen edges.
        if (x1 < width) {
            offset = offset + (int) getContext().getResources().getDimension(R.dimen.key_preview_offset_x);
        } else if (screenWidth - x1 - width < width) {
            offset = offset - (int) getContext().getResources().getDimension(R.dimen.key_preview_offset_x);
        }
        final int pointX = (showMoreKeysAtTouchPoint && !isSingleMoreKeyWithPreview)
                ? CoordinateUtils.getX(lastCoords)
                : parentKey.getX() + parentKey.getWidth() / 2 + offset;
        // Vertically the panel is anchored at the key's top plus the preview's visible offset.
        final int pointY = parentKey.getY() + keyPreviewParams.getVisibleOffset();
        moreKeysPanel.dispatchTouch(this, this, pointX, pointY, keyboardActionListener);
        // The tracker owns the panel from here on, so handleTouchEvent keeps feeding it events
        // while other single touches are blocked.
        tracker.setMoreKeysPanel(moreKeysPanel);

        dismissKeyPreview(parentKey);
    }

    @Override
    public void onStateAttached(TouchEventListener handler) {
        updateKeyboardLocation();
        handler.attachToContainer(previewPlacer);
        currentPanel = handler;
    }

    public boolean isPanelShowing() {
        return currentPanel != null && currentPanel.isTracking();
    }

    @Override
    public void onStateReset() {
        PointerTracker.dismissAllMoreKeysPanels();
    }

    @Override
    public void onStateChanged() {
        if (isPanelShowing()) {
            currentPanel.cancelTracking();
            currentPanel = null;
        }
    }

    public void resetGestureState() {
        gestureHandler.resetGesture();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent me) {
        if (getKeyboard() == null) {
            return false;
        }

        if (multiTouchHandler != null) {
            if (me.getPointerCount() > 1 && gestureHandler.hasPendingGesture()) {
                gestureHandler.cancelPendingGesture();
            }
            multiTouchHandler.processMotionEvent(me, correctionKeyDetector);
        } else {
            return handleTouchEvent(me);
        }
        return true;
    }

    /**
     * Skips the event only when a panel is showing, this pointer's tracker is not the one showing
     * it, and exactly one pointer is active. It always returns true.
     */
    public boolean handleTouchEvent(MotionEvent me) {
        final int index = me.getActionIndex();
        final int id = me.getPointerId(index);
        PointerTracker tracker = PointerTracker.getPointerTracker(id);
        if (!isPanelShowing() || tracker.isShowingMoreKeysPanel() || PointerTracker.getActivePointerCount() != 1) {
            tracker.processMotionEvent(me, correctionKeyDetector, this, null);
        }

        return true;
    }

    /**
     * 彻底清空手势整个状态
     */
    public void cancelOngoingEvents() {
        gestureHandler.cancelAllMessages();
        moreKeysHandler.cancelAllMessages();
        cancelAllPreviews();
        startFloatingPreviewLinger();
        onHandlerReset();
        PointerTracker.dismissAllMoreKeysPanels();
        PointerTracker.cancelAllPointerTrackers();
    }

    public void releaseResources() {
        cancelOngoingEvents();
        // Unlike cancelOngoingEvents, this also discards the cached more-keys layouts.
        moreKeysKeyboards.clear();
    }

    /**
     * Closes the panel only if it is currently tracking.
     */
    public void closePanel() {
        onStateChanged();
    }

    @Override
    protected void drawKey(Key key, Canvas canvas, Paint keyBackgroundPaint, KeyDrawParams params) {
        super.drawKey(key, canvas, keyBackgroundPaint, params);
        if (key.isRedPointAvailable(getContext()) && redPointEnabled) {
            drawRedPoint(canvas, key);
        }
    }

    /**
     * The first red point after an attach checks the shown preference. If it is not yet set, it
     * records a statistic with the key's key value and marks the preference. The dot sits at (key
     * width minus offset, offset); for example a 100px key with a 4px offset gives (96, 4).
     */
    private void drawRedPoint(Canvas canvas, Key key) {
        if (emojiRedPointPending) {
            emojiRedPointPending = false;
            boolean redPointShowed = PreferenceHelper.getBooleanPreference(
                    getContext(), "red_point_key_emoji_showed", false);
            if (!redPointShowed) {
                StatisticReporter.recordStatisticWithDesc(200197, key.getKey());
                PreferenceHelper.saveBooleanPreference(getContext(), "red_point_key_emoji_showed", true);
            }
        }
        int centerX = key.getWidth() - redPointOffset;
        int centerY = redPointOffset;
        canvas.drawCircle(centerX, centerY, redPointRadius, redPointPaint);
    }

    @Override
    public void setTheme(@NonNull Theme myTheme) {
        if (keyPreviewPopup != null) {
            keyPreviewPopup.setTheme(myTheme);
        }
        if (gestureFloatingPreview != null) {
            gestureFloatingPreview.setTheme(myTheme);
        }
        if (slidingKeyInputPreview != null) {
            slidingKeyInputPreview.setTheme(myTheme);
        }
        super.setTheme(myTheme);
        if (!(myTheme instanceof CustomTheme)) {
            String tapEffect = myTheme.getString("keyboard", "tap_effect");
            setTapEffect(tapEffect, false, myTheme);
            String keyPreview = myTheme.getString("keyboard", "key_preview");
            setKeyPreview(TextUtils.isEmpty(keyPreview) || Boolean.valueOf(keyPreview));
        }
    }

    /**
     * The string is only checked for at least three colon-separated parts; the effect itself comes
     * from theme.applyTapEffect. "a:b:c" applies it, while "a:b" or an empty string resets it.
     * force also plays a short demonstration on random keys.
     */
    public void setTapEffect(String tapEffectStr, boolean force, @NonNull Theme theme) {
        if (tapEffect != null) {
            if (TextUtils.isEmpty(tapEffectStr)) {
                tapEffect.reset();
            } else {
                String[] split = tapEffectStr.split(":");
                if (split.length < 3) {
                    tapEffect.reset();
                } else {
                    theme.applyTapEffect(tapEffect);
                    if (force) {
                        showRandomKeyEffects(tapEffect.getKeyEffects());
                    }
                }
            }
        }
    }

    public void setRedPointEnabled(boolean enabled) {
        redPointEnabled = enabled;
    }

    /**
     * Picks three random key indexes, and repeats are possible. Each non-null key is posted 300ms
     * after the previous one, at 0, 300 and 600ms when all three are present. A null pick uses up
     * one of the three tries without advancing the delay.
     */
    private void showRandomKeyEffects(List<KeyEffect> keyEffects) {
        KeyboardLayout keyboard = getKeyboard();
        if (keyboard != null) {
            List<Key> keys = keyboard.getKeys();
            if (keys != null) {
                int i = 0;
                long delay = 0L;
                Random random = new Random();
                Handler handler = new Handler();
                while (i < 3) {
                    int n = random.nextInt(keys.size());
                    Key key = keys.get(n);
                    if (key != null) {
                        ShowKeyEffectRunnable showKeyEffectRunnable = new ShowKeyEffectRunnable(this, keyEffects, key);
                        handler.postDelayed(showKeyEffectRunnable, delay);
                        delay = delay + 300L;
                    }
                    i = i + 1;
                }
            }
        }
    }

    @Override
    public void onCoordinates(int x, int y) {
        if (tapEffect != null && previewPlacer != null) {
            updateKeyboardLocation();
            getLocationInWindow(keyboardOrigin);
            tapEffect.show(keyboardOrigin, x, y);
        }
    }

    public void setKeyPreview(boolean enabled) {
        keyPreviewEnabled = enabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Lets the preview manager adjust to the new keyboard size.
        super.onSizeChanged(w, h, oldw, oldh);
        keyPreviewManager.onKeyboardSizeChanged();
    }

}
