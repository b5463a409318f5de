package com.android.inputmethod.keyboard;

import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.android.inputmethod.keyboard.internal.KeyboardLayoutParams;
import com.android.inputmethod.keyboard.internal.KeyboardRow;
import com.baidu.simeji.theme.Theme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A built keyboard: its keys and rows, the gaps and paddings they were laid out with, and the id
 * it was built for. Immutable once built, except for the theme's per-key sounds.
 */
public class KeyboardLayout {
    public final KeyboardId id;
    public final KeyboardLayoutParams params;

    /** Total size including the paddings. */
    public final int occupiedWidth;
    public final int occupiedHeight;
    /** The most common key size, used by the detectors and the more-keys panels. */
    public final int keyWidth;
    public final int keyHeight;
    public final int horizontalGap;
    public final int verticalGap;
    public final int leftPadding;
    public final int topPadding;
    public final List<KeyboardRow> rows;

    private final List<Key> keys;
    private final HashMap<Integer, Key> keyByCode = new HashMap<>();
    /**
     * Keys whose hit box is within this distance of a point count as near it.
     */
    private final int proximityDistance;

    public KeyboardLayout(KeyboardLayoutParams params) {
        this.params = params;
        this.id = params.id;
        this.occupiedWidth = params.occupiedWidth;
        this.occupiedHeight = params.occupiedHeight;
        this.horizontalGap = params.horizontalGap;
        this.verticalGap = params.verticalGap;
        this.leftPadding = params.leftPadding;
        this.topPadding = params.topPadding;
        this.rows = Collections.unmodifiableList(new ArrayList<>(params.rows));
        this.keys = Collections.unmodifiableList(new ArrayList<>(params.keys));
        this.keyWidth = mostCommon(params.keys, true, params.defaultKeyWidth);
        this.keyHeight = mostCommon(params.keys, false, params.defaultRowHeight);
        for (Key key : keys) {
            if (!keyByCode.containsKey(key.getCode())) {
                keyByCode.put(key.getCode(), key);
            }
        }
        this.proximityDistance = (int) (Math.max(keyWidth, keyHeight) * 1.2f);
    }

    private static int mostCommon(List<Key> keys, boolean width, int fallback) {
        final HashMap<Integer, Integer> counts = new HashMap<>();
        int best = fallback;
        int bestCount = 0;
        for (Key key : keys) {
            final int size = width ? key.getHitBox().width() : key.getHitBox().height();
            final Integer old = counts.get(size);
            final int count = old == null ? 1 : old + 1;
            counts.put(size, count);
            if (count > bestCount) {
                bestCount = count;
                best = size;
            }
        }
        return best;
    }

    public List<Key> getKeys() {
        return keys;
    }

    /**
     * @return the first key typing this code, or null.
     */
    public Key getKey(int code) {
        return keyByCode.get(code);
    }

    /**
     * @return the keys whose hit box lies near the point (in keyboard coordinates), nearest
     * first.
     */
    public List<Key> getKeysNear(int x, int y) {
        final ArrayList<Key> near = new ArrayList<>();
        final long limit = (long) proximityDistance * proximityDistance;
        for (Key key : keys) {
            if (squaredDistanceToHitBox(key, x, y) <= limit) {
                near.add(key);
            }
        }
        Collections.sort(near, (a, b) -> Long.compare(squaredDistanceToHitBox(a, x, y),
                squaredDistanceToHitBox(b, x, y)));
        return near;
    }

    private static long squaredDistanceToHitBox(Key key, int x, int y) {
        final android.graphics.Rect box = key.getHitBox();
        final int dx = x < box.left ? box.left - x : (x >= box.right ? x - box.right + 1 : 0);
        final int dy = y < box.top ? box.top - y : (y >= box.bottom ? y - box.bottom + 1 : 0);
        return (long) dx * dx + (long) dy * dy;
    }

    /**
     * @return true for the last (bottom) row, whose key backgrounds reach down to the keyboard
     * bottom.
     */
    public boolean isLastRow(int rowIndex) {
        return rowIndex == rows.size() - 1;
    }

    /**
     * Takes the label sizes from this layout's key height and the colours and per-key sounds from
     * the theme. A colour the theme lacks keeps the view's default.
     */
    public void applyTheme(Theme theme, KeyDrawParams drawParams) {
        drawParams.updateSizes(keyHeight - verticalGap, params.letterRatio, params.labelRatio,
                params.hintLetterRatio, params.previewTextRatio);
        if (theme == null) {
            return;
        }
        drawParams.textColor = themeColor(theme, "key_color", drawParams.textColor);
        drawParams.functionalTextColor = themeColor(theme, "function_key_color",
                drawParams.textColor);
        drawParams.hintLetterColor = themeColor(theme, "hint_color", drawParams.hintLetterColor);
        drawParams.previewTextColor = themeColor(theme, "preview_key_color",
                drawParams.previewTextColor);
        for (Key key : keys) {
            key.setSoundResources(theme.getString("keyboard",
                    "sound_" + (key.getIconName() != null ? key.getIconName() : "key")));
        }
    }

    private static int themeColor(Theme theme, String name, int fallback) {
        final int color = theme.getColor("keyboard", name);
        return color == 0 ? fallback : color;
    }

    @Override
    public String toString() {
        return "KeyboardLayout{" + id + " " + occupiedWidth + "x" + occupiedHeight + "}";
    }
}
