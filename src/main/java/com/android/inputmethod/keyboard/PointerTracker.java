package com.android.inputmethod.keyboard;

import android.content.res.TypedArray;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.android.inputmethod.latin.InputPointers;
import com.android.inputmethod.latin.utils.CoordinateUtils;
import com.simejikeyboard.R;

import java.util.ArrayList;

/**
 * Follows one finger on the main keyboard: which key it is on, sliding between keys, key repeat,
 * long press (more keys), the more-keys panel it drives, and gestures (a swipe across letters,
 * sent to the listener as batch input). One tracker per pointer id; the statics hold what all
 * trackers share.
 */
public final class PointerTracker {
    private static final ArrayList<PointerTracker> trackers = new ArrayList<>();
    private static KeyboardActionListener listener = KeyboardActionListener.EMPTY_LISTENER;
    private static KeyDetector defaultKeyDetector = new KeyDetector();
    private static KeyEventHandler keyEventHandler;
    private static PointerTrackerListener timer;
    private static TouchSettings touchSettings;
    private static int gestureRecognitionMinimumTime;
    private static float gestureDistanceRatio = 1.0f;
    private static boolean gestureHandlingEnabledByUser = true;
    private static boolean mainDictionaryAvailable;
    /** When the last gesture ended; key previews stay off for a moment after it. */
    private static long lastBatchInputTime;

    public final int pointerId;
    private KeyDetector keyDetector = defaultKeyDetector;
    private Key currentKey;
    private final int[] downCoordinates = CoordinateUtils.newInstance();
    private int lastX;
    private int lastY;
    private long downTime;
    /** The key was already typed by repeat or handled by a long press; its up types nothing. */
    private boolean keyAlreadyProcessed;
    private int currentRepeatingKeyCode = Key.CODE_UNSPECIFIED;
    private boolean isInSlidingKeyInput;
    private boolean isSlidingFromModifier;
    private TouchEventListener moreKeysPanel;

    private boolean isDetectingGesture;
    private boolean isInGesture;
    private float gestureDistance;
    /** The gesture in keyboard coordinates, for the IME. */
    private final InputPointers batchPointers = new InputPointers(128);
    /** The gesture in view coordinates, for the trail. */
    private final InputPointers gestureTrail = new InputPointers(128);

    private PointerTracker(int id) {
        pointerId = id;
    }

    /**
     * Reads the touch settings from the main keyboard view's attributes.
     */
    public static void init(TypedArray mainKeyboardViewAttr, PointerTrackerListener timerListener) {
        touchSettings = new TouchSettings(mainKeyboardViewAttr);
        gestureRecognitionMinimumTime = mainKeyboardViewAttr.getInt(
                R.styleable.MainKeyboardView_gestureRecognitionMinimumTime, 0);
        gestureDistanceRatio = mainKeyboardViewAttr.getFraction(
                R.styleable.MainKeyboardView_gestureDynamicDistanceThresholdTo, 1, 1, 1.0f);
        timer = timerListener;
    }

    public static void setListener(KeyboardActionListener actionListener) {
        listener = actionListener == null ? KeyboardActionListener.EMPTY_LISTENER : actionListener;
    }

    public static void setKeyDetector(KeyDetector detector) {
        defaultKeyDetector = detector;
        for (PointerTracker tracker : trackers) {
            tracker.keyDetector = detector;
        }
    }

    public static void setKeyEventHandler(KeyEventHandler handler) {
        keyEventHandler = handler;
    }

    public static void setMainDictionaryAvailability(boolean available) {
        mainDictionaryAvailable = available;
    }

    public static void setGestureHandlingEnabledByUser(boolean enabled) {
        gestureHandlingEnabledByUser = enabled;
    }

    public static PointerTracker getPointerTracker(int id) {
        for (int i = trackers.size(); i <= id; i++) {
            trackers.add(new PointerTracker(i));
        }
        return trackers.get(id);
    }

    /**
     * @return how many fingers are on a key or a panel now.
     */
    public static int getActivePointerCount() {
        int count = 0;
        for (PointerTracker tracker : trackers) {
            if (tracker.isActive()) {
                count++;
            }
        }
        return count;
    }

    /**
     * @return true while a finger slides between keys or draws a gesture.
     */
    public static boolean isAnyTrackerBusy() {
        for (PointerTracker tracker : trackers) {
            if (tracker.isInSlidingKeyInput || tracker.isInGesture) {
                return true;
            }
        }
        return false;
    }

    public static void dismissAllPreviews() {
        for (PointerTracker tracker : trackers) {
            tracker.isInSlidingKeyInput = false;
        }
        if (keyEventHandler != null) {
            keyEventHandler.onHandlerReset();
        }
    }

    public static void dismissAllMoreKeysPanels() {
        for (PointerTracker tracker : trackers) {
            tracker.dismissMoreKeysPanel();
        }
    }

    public static void cancelAllPointerTrackers() {
        for (PointerTracker tracker : trackers) {
            tracker.cancelTracking();
        }
    }

    private boolean isActive() {
        return currentKey != null || moreKeysPanel != null || isInGesture;
    }

    public Key getKey() {
        return currentKey;
    }

    public boolean isShowingMoreKeysPanel() {
        return moreKeysPanel != null;
    }

    public boolean isInSlidingKeyInput() {
        return isInSlidingKeyInput && isSlidingFromModifier;
    }

    public boolean isInGesture() {
        return isInGesture;
    }

    /**
     * @return the gesture's path in keyboard view coordinates.
     */
    public InputPointers getGestureTrail() {
        return gestureTrail;
    }

    public void getDownCoordinates(int[] outCoords) {
        CoordinateUtils.copy(outCoords, downCoordinates);
    }

    public void getLastCoordinates(int[] outCoords) {
        CoordinateUtils.set(outCoords, lastX, lastY);
    }

    /**
     * @param outCoords the last touch point, in keyboard view coordinates.
     */
    public void getAbsoluteCoordinates(int[] outCoords) {
        getLastCoordinates(outCoords);
    }

    /**
     * Handles one event of this tracker's pointer.
     *
     * @param stateListener told to drop more-keys panels when the touch is cancelled; may be
     *                      null.
     * @param touchOffset   added to the event's coordinates when not null.
     */
    public void processMotionEvent(MotionEvent me, KeyDetector detector,
                                   TouchStateListener stateListener, int[] touchOffset) {
        final int action = me.getActionMasked();
        final long eventTime = me.getEventTime();
        if (action == MotionEvent.ACTION_MOVE) {
            // A move event carries every pointer; each tracker takes its own.
            for (int i = 0; i < me.getPointerCount(); i++) {
                final PointerTracker tracker = getPointerTracker(me.getPointerId(i));
                tracker.onMoveEvent(offsetX(me.getX(i), touchOffset), offsetY(me.getY(i), touchOffset),
                        eventTime);
            }
            return;
        }
        final int index = me.getActionIndex();
        final int x = offsetX(me.getX(index), touchOffset);
        final int y = offsetY(me.getY(index), touchOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onDownEvent(x, y, eventTime, detector);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                onUpEvent(x, y, eventTime);
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelAllPointerTrackers();
                if (stateListener != null) {
                    stateListener.onStateReset();
                }
                break;
            default:
                break;
        }
    }

    private static int offsetX(float x, int[] offset) {
        return (int) x + (offset == null ? 0 : CoordinateUtils.x(offset));
    }

    private static int offsetY(float y, int[] offset) {
        return (int) y + (offset == null ? 0 : CoordinateUtils.y(offset));
    }

    public void onDownEvent(int x, int y, long eventTime, KeyDetector detector) {
        if (detector != null) {
            keyDetector = detector;
        }
        CoordinateUtils.set(downCoordinates, x, y);
        lastX = x;
        lastY = y;
        downTime = eventTime;
        keyAlreadyProcessed = false;
        isInSlidingKeyInput = false;
        isSlidingFromModifier = false;
        currentRepeatingKeyCode = Key.CODE_UNSPECIFIED;
        final Key key = keyDetector.getKeyAt(x, y);
        final boolean isSinglePointer = getActivePointerCount() == 0;
        // A gesture may only start on a letter, with one finger, on a letters keyboard.
        isDetectingGesture = key != null && isGestureEnabled() && Character.isLetter(key.getCode())
                && isSinglePointer;
        gestureDistance = 0;
        batchPointers.reset();
        gestureTrail.reset();
        if (isDetectingGesture) {
            addGesturePoint(x, y, eventTime);
        }
        currentKey = key;
        if (key != null) {
            listener.onPressKey(key.getCode(), 0, isSinglePointer);
            setPressedKeyGraphics(key, eventTime);
            startRepeatKey(key);
            startLongPressTimer(key);
        }
        if (keyEventHandler != null) {
            keyEventHandler.onCoordinates(x, y);
        }
    }

    private boolean isGestureEnabled() {
        final KeyboardLayout keyboard = keyDetector.getKeyboard();
        return gestureHandlingEnabledByUser && mainDictionaryAvailable && keyboard != null
                && keyboard.id.isAlphabetKeyboard() && !keyboard.id.passwordInput()
                && (keyboard.id.mode == KeyboardId.MODE_TEXT || keyboard.id.mode == KeyboardId.MODE_IM);
    }

    public void onMoveEvent(int x, int y, long eventTime) {
        if (moreKeysPanel != null) {
            lastX = x;
            lastY = y;
            moreKeysPanel.onPointerMove(moreKeysPanel.getColumnIndex(x),
                    moreKeysPanel.getRowIndex(y), pointerId, eventTime);
            return;
        }
        if (isInGesture) {
            addGesturePoint(x, y, eventTime);
            lastX = x;
            lastY = y;
            if (keyEventHandler != null) {
                keyEventHandler.onKeyEnd(this, true);
            }
            return;
        }
        if (isDetectingGesture) {
            addGesturePoint(x, y, eventTime);
            if (shouldStartGesture(eventTime)) {
                lastX = x;
                lastY = y;
                startBatchInput();
                return;
            }
        }
        onMoveToKey(x, y, eventTime);
        lastX = x;
        lastY = y;
    }

    private void onMoveToKey(int x, int y, long eventTime) {
        final Key oldKey = currentKey;
        Key newKey = keyDetector.getKeyAt(x, y);
        if (newKey == oldKey) {
            return;
        }
        // Small moves off the key keep it, so a trembling finger does not change keys.
        if (oldKey != null && newKey != null) {
            final int touchX = keyDetector.getColumnIndex(x);
            final int touchY = keyDetector.getRowIndex(y);
            if (oldKey.squaredDistanceToEdge(touchX, touchY)
                    < keyDetector.getKeyHysteresisDistanceSquared(isSlidingFromModifier)) {
                return;
            }
        }
        if (touchSettings != null && !touchSettings.keySelectionByDraggingFinger
                && oldKey != null && !oldKey.isModifier()) {
            return;
        }
        if (oldKey != null) {
            if (timer != null) {
                timer.onPointerLeave(this);
            }
            setReleasedKeyGraphics(oldKey);
            listener.onReleaseKey(oldKey.getCode(), true);
            if (!isInSlidingKeyInput) {
                isSlidingFromModifier = oldKey.isModifier();
            }
            isInSlidingKeyInput = true;
        }
        currentKey = newKey;
        keyAlreadyProcessed = false;
        currentRepeatingKeyCode = Key.CODE_UNSPECIFIED;
        if (newKey != null) {
            listener.onPressKey(newKey.getCode(), 0, true);
            setPressedKeyGraphics(newKey, eventTime);
            startLongPressTimer(newKey);
        }
        if (keyEventHandler != null) {
            lastX = x;
            lastY = y;
            keyEventHandler.onKeyStart(this);
        }
    }

    public void onUpEvent(int x, int y, long eventTime) {
        lastX = x;
        lastY = y;
        if (timer != null) {
            timer.onPointerLeave(this);
        }
        if (moreKeysPanel != null) {
            moreKeysPanel.onPointerUp(moreKeysPanel.getColumnIndex(x), moreKeysPanel.getRowIndex(y),
                    pointerId, eventTime);
            dismissMoreKeysPanel();
            currentKey = null;
            return;
        }
        if (isInGesture) {
            endBatchInput(eventTime);
            return;
        }
        isDetectingGesture = false;
        final Key key = currentKey;
        currentKey = null;
        if (key != null) {
            setReleasedKeyGraphics(key);
        }
        if (keyAlreadyProcessed) {
            // A repeating key was typed while held; only its release is told.
            if (key != null && currentRepeatingKeyCode == key.getCode()) {
                listener.onReleaseKey(key.getCode(), false);
            }
        } else if (key != null) {
            detectAndSendKey(key, x, y);
        } else if (!isInSlidingKeyInput) {
            listener.onCancelInput();
        }
        if (isInSlidingKeyInput) {
            listener.onFinishSlidingInput();
            isInSlidingKeyInput = false;
            isSlidingFromModifier = false;
        }
        if (keyEventHandler != null) {
            keyEventHandler.onHandlerReset();
        }
        currentRepeatingKeyCode = Key.CODE_UNSPECIFIED;
    }

    /**
     * Types the key: its output text, or its code, then tells the release.
     */
    private void detectAndSendKey(Key key, int x, int y) {
        final int code = key.getCode();
        if (code == Key.CODE_OUTPUT_TEXT && key.getOutputText() != null) {
            listener.onKeyTextInput(key.getOutputText());
        } else if (code != Key.CODE_UNSPECIFIED) {
            listener.onCodeInput(code, x, y, false);
        }
        listener.onReleaseKey(code, false);
        if (timer != null) {
            timer.onKeyDetected(key);
        }
    }

    private void setPressedKeyGraphics(Key key, long eventTime) {
        key.onPressed();
        if (keyEventHandler == null) {
            return;
        }
        keyEventHandler.onKeyPress(key);
        final boolean suppressPreview = touchSettings != null
                && eventTime - lastBatchInputTime < touchSettings.suppressKeyPreviewDuration;
        if (!suppressPreview) {
            keyEventHandler.onKeyRelease(key);
        }
    }

    private void setReleasedKeyGraphics(Key key) {
        key.onReleased();
        if (keyEventHandler != null) {
            keyEventHandler.onKeyPress(key);
            keyEventHandler.onKeyRepeat(key);
        }
    }

    private void startRepeatKey(Key key) {
        if (timer != null && touchSettings != null && key.isRepeatable() && !isInSlidingKeyInput) {
            timer.onPointerPosition(this, 1, touchSettings.keyRepeatStartTimeout);
        }
    }

    /**
     * Called by the timer: types the held key again.
     */
    public void onKeyRepeat(int repeatCount, int code) {
        final Key key = currentKey;
        if (key == null || key.getCode() != code) {
            currentRepeatingKeyCode = Key.CODE_UNSPECIFIED;
            return;
        }
        currentRepeatingKeyCode = code;
        keyAlreadyProcessed = true;
        isDetectingGesture = false;
        listener.onPressKey(code, repeatCount, true);
        listener.onCodeInput(code, lastX, lastY, true);
        if (timer != null && touchSettings != null) {
            timer.onPointerPosition(this, repeatCount + 1, touchSettings.keyRepeatInterval);
        }
    }

    private void startLongPressTimer(Key key) {
        if (timer == null || touchSettings == null) {
            return;
        }
        if (key.isShift()) {
            timer.onPointerProgress(this, touchSettings.longPressShiftLockTimeout);
        } else if (key.isLongPressEnabled() && !key.isRepeatable()) {
            timer.onPointerProgress(this, ViewConfiguration.getLongPressTimeout());
        }
    }

    /**
     * Called by the timer when the key was held long enough. Holding shift locks it; other keys
     * go to the view (more keys), and their up types nothing.
     */
    public void onLongPressed() {
        isDetectingGesture = false;
        final Key key = currentKey;
        if (key != null && key.isShift()) {
            listener.onCodeInput(Key.CODE_CAPSLOCK, -1, -1, false);
            resetPointer();
            return;
        }
        if (key != null && key.isLongPressEnabled()) {
            keyAlreadyProcessed = true;
        }
    }

    /**
     * Lets go of the key without typing it, after its long press was handled.
     */
    public void resetPointer() {
        keyAlreadyProcessed = true;
        isDetectingGesture = false;
        if (currentKey != null) {
            setReleasedKeyGraphics(currentKey);
        }
    }

    /**
     * The view opened a more-keys panel for this pointer: from now on its moves and up go to the
     * panel.
     */
    public void setMoreKeysPanel(TouchEventListener panel) {
        if (currentKey != null) {
            setReleasedKeyGraphics(currentKey);
        }
        keyAlreadyProcessed = true;
        isDetectingGesture = false;
        moreKeysPanel = panel;
        panel.onPointerDown(panel.getColumnIndex(lastX), panel.getRowIndex(lastY), pointerId,
                SystemClock.uptimeMillis());
    }

    private void dismissMoreKeysPanel() {
        if (moreKeysPanel != null) {
            final TouchEventListener panel = moreKeysPanel;
            moreKeysPanel = null;
            panel.dismissAll();
        }
    }

    private void cancelTracking() {
        if (isInGesture) {
            isInGesture = false;
            listener.onCancelBatchInput();
            if (timer != null) {
                timer.onPointerRelease(this);
            }
        }
        if (timer != null) {
            timer.onPointerLeave(this);
        }
        if (currentKey != null) {
            setReleasedKeyGraphics(currentKey);
            currentKey = null;
        }
        isDetectingGesture = false;
        isInSlidingKeyInput = false;
        isSlidingFromModifier = false;
        keyAlreadyProcessed = false;
        currentRepeatingKeyCode = Key.CODE_UNSPECIFIED;
    }

    // Gestures.

    private void addGesturePoint(int x, int y, long eventTime) {
        final int size = gestureTrail.getPointerSize();
        if (size > 0) {
            final int dx = x - gestureTrail.getXCoordinates()[size - 1];
            final int dy = y - gestureTrail.getYCoordinates()[size - 1];
            gestureDistance += (float) Math.sqrt(dx * dx + dy * dy);
        }
        final int time = (int) (eventTime - downTime);
        gestureTrail.addPointer(x, y, pointerId, time);
        batchPointers.addPointer(keyDetector.getColumnIndex(x), keyDetector.getRowIndex(y),
                pointerId, time);
    }

    /**
     * A gesture starts once the finger has travelled about a key's width, after the minimum
     * time, and is no longer on the key it went down on.
     */
    private boolean shouldStartGesture(long eventTime) {
        final KeyboardLayout keyboard = keyDetector.getKeyboard();
        if (keyboard == null || eventTime - downTime < gestureRecognitionMinimumTime) {
            return false;
        }
        if (gestureDistance < keyboard.keyWidth * gestureDistanceRatio) {
            return false;
        }
        final int last = gestureTrail.getPointerSize() - 1;
        final Key key = keyDetector.getKeyAt(gestureTrail.getXCoordinates()[last],
                gestureTrail.getYCoordinates()[last]);
        return key != currentKey;
    }

    private void startBatchInput() {
        isDetectingGesture = false;
        isInGesture = true;
        if (timer != null) {
            timer.onGestureCancel();
        }
        if (currentKey != null) {
            setReleasedKeyGraphics(currentKey);
            currentKey = null;
        }
        isInSlidingKeyInput = false;
        listener.onStartBatchInput();
        if (timer != null) {
            timer.onPointerStart(this);
        }
        if (keyEventHandler != null) {
            keyEventHandler.onKeyEnd(this, true);
        }
    }

    /**
     * Called by the timer while the gesture goes on: the IME updates its suggestions.
     */
    public void updateBatchInputByTimer(long eventTime) {
        if (isInGesture) {
            final InputPointers pointers = new InputPointers(batchPointers.getPointerSize());
            pointers.set(batchPointers);
            listener.onUpdateBatchInput(pointers);
        }
    }

    private void endBatchInput(long eventTime) {
        isInGesture = false;
        lastBatchInputTime = eventTime;
        if (timer != null) {
            timer.onPointerRelease(this);
            timer.onGestureEnd();
        }
        final InputPointers pointers = new InputPointers(batchPointers.getPointerSize());
        pointers.set(batchPointers);
        listener.onEndBatchInput(pointers);
        if (keyEventHandler != null) {
            keyEventHandler.onKeyEnd(this, false);
        }
    }
}
