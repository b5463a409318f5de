/*
 * Key detector that, when the layout was set with keyTextSize 0, shifts touches lying below
 * keyboard.keyHeight plus a 2-pixel offset up by 2 pixels and picks the nearest containing key;
 * all other touches use the standard KeyDetector lookup.
 */
package com.android.inputmethod.keyboard.a;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyDetector;
import com.android.inputmethod.keyboard.KeyboardLayout;

public class DistanceKeyDetector extends KeyDetector {
    private int slideOffset;
    private int slideThreshold;
    private boolean slidingEnabled;

    public DistanceKeyDetector(float keyHysteresisDistance, float keyHysteresisDistanceForSlidingModifier) {
        super(keyHysteresisDistance, keyHysteresisDistanceForSlidingModifier);
    }

    public void setKeyboardGeometry(KeyboardLayout keyboard, float keyWidth, float keyHeight, int keyTextSize) {
        super.setKeyboardGeometry(keyboard, keyWidth, keyHeight);
        this.slideThreshold = keyboard.keyHeight;
        this.slidingEnabled = keyTextSize == 0;
        this.slideOffset = this.slidingEnabled ? 2 : 0;
    }

    @Override
    public Key getKeyAt(int x, int y) {
        // Example: keyHeight 100 gives a threshold of 102, so y 102 goes to the parent while y 150
        // becomes 148 for the nearest-key search; y is clamped at 0.
        if (!this.slidingEnabled || y <= this.slideThreshold + this.slideOffset) {
            return super.getKeyAt(x, y);
        }
        y -= this.slideOffset;
        return findNearestKey(x, y <= 0 ? 0 : y);
    }

    // Picks the key whose edge is closest; on equal distance the higher key code wins.
    private Key findNearestKey(int x, int y) {
        Key result = null;
        KeyboardLayout keyboard = getKeyboard();
        if (keyboard != null) {
            int col = getColumnIndex(x);
            int row = getRowIndex(y);
            int minCost = Integer.MAX_VALUE;
            for (Key key : keyboard.getKeysNear(col, row)) {
                int cost;
                // Keys for which isOnKey is false are skipped, so the result is null when no
                // nearby key contains the point.
                if (key.isOnKey(col, row)) {
                    cost = key.squaredDistanceToEdge(col, row);
                    if (cost <= minCost) {
                        if (result == null || cost < minCost || key.getCode() > result.getCode()) {
                            minCost = cost;
                            result = key;
                        }
                    }
                }
            }
        }
        return result;
    }
}
