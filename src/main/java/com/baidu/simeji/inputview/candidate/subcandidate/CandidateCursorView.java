/*
 * Drives the cursor and clipboard panel of the candidate area. Four arrow buttons move the caret
 * by sending D-pad key events, and the other buttons cut or select all, copy, paste and delete
 * through the IME's InputConnection. A select mode, toggled by the select button, wraps each arrow
 * key in a Shift down/up so that the movement extends the selection. Selection bounds arrive
 * through onRectChanged and decide whether the first button offers cut or select all. Attaching
 * fetches the IME and its connection and registers for bounds and theme changes; detaching removes
 * both registrations and resets the state.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.simeji.BoundsListener;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.ClipboardButtonClickRepeatView;
import com.baidu.simeji.widget.ClipboardButtonView;
import com.baidu.simeji.widget.RepeatClickImageView;
import com.baidu.simeji.widget.RepeatClickListener;
import com.baidu.simeji.widget.SelectedSectorCircleView;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

public class CandidateCursorView extends FrameLayout implements View.OnClickListener, BoundsListener, ThemeListener, RepeatClickListener {

    /**
     * 全选或者剪切按钮
     */
    private ClipboardButtonView allOrCutButton;
    /**
     * 粘贴按钮
     */
    ClipboardButtonView pasteButton;
    /**
     * 拷贝按钮
     */
    private ClipboardButtonView copyButton;
    /**
     * 删除按钮
     */
    private ClipboardButtonView deleteButton;
    /**
     * 左 光标移动按钮
     */
    private RepeatClickImageView leftButton;
    /**
     * 上 光标移动按钮
     */
    private RepeatClickImageView upButton;
    /**
     * 右 光标移动按钮
     */
    private RepeatClickImageView rightButton;
    /**
     * 下 光标移动按钮
     */
    private RepeatClickImageView downButton;

    /**
     * select mode 按钮
     */
    private TextView selectButton;

    /**
     * select mode 切换时 变色
     */
    private RepeatClickImageView[] arrowButtons;

    /**
     * 剪切图标
     */
    private Drawable cutIcon;

    /**
     * 全选图标
     */
    private Drawable selectAllIcon;

    /**
     * 当前select mode
     */
    boolean selectMode;

    /**
     * 选中出全选还是剪切状态
     */
    private boolean hasSelection;

    /**
     * 选中区域 开始坐标
     */
    private int selectionStart = 0;

    /**
     * 选中区域 结束坐标
     */
    private int selectionEnd = 0;

    /**
     * 图标颜色，select模式 关闭 的字体颜色
     */
    private int iconColor;

    /**
     * select模式 关闭 的字体底色
     */
    private int iconBackgroundColor;

    /**
     * select模式 开启 字体颜色
     */
    private int pressTextColor = Color.WHITE;

    /**
     * select模式 开启 高亮
     */
    private int highlightColor;

    /**
     * inputConnection 的 provider
     */
    private SimejiIME ime;

    /**
     * 方向盘
     */
    private SelectedSectorCircleView cursorPad;

    /**
     * Captured once in onAttachedToWindow and null when no IME or connection existed then, in
     * which case the clipboard buttons and the text-state checks do nothing; sendKeyCode asks the
     * IME for the connection afresh instead.
     */
    InputConnection inputConnection;

    /**
     * Ordered left, up, right, down to match the indices of arrowButtons, so updateSelectionColors
     * can pair drawable i with button i.
     */
    private int[] arrowResIds = new int[]{
            R.drawable.icn_move_left,
            R.drawable.icn_move_up,
            R.drawable.icn_move_right,
            R.drawable.icn_move_down,
    };


    /**
     * Whether one character exists just before or after the cursor, refreshed by updateTextState;
     * when nothing is selected, the arrow handlers use these flags to skip moves past either end
     * of the text.
     */
    private boolean hasTextBefore;
    private boolean hasTextAfter;

    /**
     * Built by updateColors: the normal set follows the pressed/default color list, and the
     * selected set is tinted only with the highlight color. updateSelectionColors swaps between
     * the two sets.
     */
    private Drawable[] arrowDrawables;
    private Drawable[] selectedArrowDrawables;

    /**
     * In select mode the D-pad key is sent between a left-Shift down and up, so the editor extends
     * the selection; otherwise the input logic finishes its input before the caret moves. Nothing
     * is sent unless an IME with a current connection exists.
     */
    private void sendKeyCode(int keyCode) {
        if (ime != null && ime.getCurrentInputConnection() != null) {
            if (selectMode) {
                ime.getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
            } else {
                ime.getInputLogic().finishInput();
            }
            if (ime != null) ime.sendDownUpKeyEvents(keyCode);
            if (selectMode) {
                ime.getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT));
            }
        }
    }

    public CandidateCursorView(Context context) {
        this(context, null);
    }

    public CandidateCursorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CandidateCursorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups must happen here, before attach, because updateColors and
        // updateSelectionColors dereference these buttons and arrowButtons.
        allOrCutButton = (ClipboardButtonView) findViewById(R.id.btn_cursor_all_or_cut);
        pasteButton = (ClipboardButtonView) findViewById(R.id.btn_cursor_paste);
        deleteButton = (ClipboardButtonView) findViewById(R.id.btn_cursor_delete);
        copyButton = (ClipboardButtonView) findViewById(R.id.btn_cursor_copy);

        selectButton = (TextView) findViewById(R.id.btn_cursor_select);

        leftButton = (RepeatClickImageView) findViewById(R.id.btn_cursor_left);
        upButton = (RepeatClickImageView) findViewById(R.id.btn_cursor_up);
        rightButton = (RepeatClickImageView) findViewById(R.id.btn_cursor_right);
        downButton = (RepeatClickImageView) findViewById(R.id.btn_cursor_down);

        allOrCutButton.setOnClickListener(this);
        pasteButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);

        leftButton.setOnClickRepeatListener(this);
        upButton.setOnClickRepeatListener(this);
        rightButton.setOnClickRepeatListener(this);
        downButton.setOnClickRepeatListener(this);

        findViewById(R.id.btn_cursor_copy).setOnClickListener(this);
        // The delete button is cast to its repeating subclass so that holding it deletes
        // repeatedly through a dedicated backspace listener; it is not routed through onClick.
        ClipboardButtonClickRepeatView bcrv = (ClipboardButtonClickRepeatView) findViewById(R.id.btn_cursor_delete);
        bcrv.setOnClickRepeatListener(new CandidateCursorBackspaceListener(this));

        cursorPad = (SelectedSectorCircleView) findViewById(R.id.sscv_game_control);// 方向盘
        // Direction 1 is the value restored when no arrow is held; onRepeatStart uses 2 to 5 for
        // left, up, right and down.
        cursorPad.setDirection(1);
        // The undrawn centre radius is half the select button dimension; for example, a 48px
        // button leaves 24px undrawn.
        cursorPad.setUnDrawRadius((int) (getResources().getDimensionPixelOffset(R.dimen.dimen_clipboard_select_btn_size) / 2));

        // Filled in the same left, up, right, down order as arrowResIds.
        arrowButtons = new RepeatClickImageView[4];
        arrowButtons[0] = leftButton;
        arrowButtons[1] = upButton;
        arrowButtons[2] = rightButton;
        arrowButtons[3] = downButton;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.getInstance().registerListener(this, true);
        ime = InputViewController.getInstance().getIme();
        if (ime != null) {
            inputConnection = ime.getCurrentInputConnection();
            ime.addBoundsListener(this);
        }
        if (inputConnection != null) {
            // A non-empty selected text (flag 1 requests styled text) means the editor already has
            // a selection, so the view also starts in select mode.
            hasSelection = !TextUtils.isEmpty(inputConnection.getSelectedText(1));
        }

        selectMode = hasSelection;

        // Must run before the three update calls below, which read cutIcon, selectAllIcon and the
        // arrow drawable arrays that updateColors creates.
        updateColors();

        updateCutSelectAllButton();

        updateSelectionColors();

        updateTextState();
    }

    private void updateColors() {
        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        // 读取结果未使用
        SimejiMultiProcessPreference.getIntPreference(getContext(), "key_current_theme_type", 1);

        // Every color is read from the current theme on each call; onThemeChanged calls this
        // method again, so only the fields and drawables assigned here carry the colors.
        int newIconColor = theme.getColor("convenient", "setting_icon_color");
        int highLightColor = theme.getColor("candidate", "highlight_color");
        int pressColor = theme.getColor("convenient", "bottom_background");

        int newPressTextColor = theme.getColor("convenient", "convenient_btn_press_text_color");
        int newIconBackgroundColor = theme.getColor("convenient", "setting_icon_background_color");

        this.iconColor = newIconColor;
        this.iconBackgroundColor = newIconBackgroundColor;
        this.pressTextColor = newPressTextColor;
        this.highlightColor = highLightColor;

        cursorPad.setNormalColor(pressColor);
        cursorPad.setSelectedColor(highLightColor);

        ((GradientDrawable) selectButton.getBackground()).setColor(iconBackgroundColor);

        // The pressed state uses the highlight color and every other state uses the icon color.
        // The same list tints the cut and select-all icons, the all-or-cut label and the normal
        // arrow icons.
        ColorStateList cutAndSelectAllIconColorList = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}
                },
                new int[]{highLightColor,
                        iconColor
                }
        );

        cutIcon = new TintedDrawable(getResources().getDrawable(R.drawable.icn_cut), cutAndSelectAllIconColorList);
        selectAllIcon = new TintedDrawable(getResources().getDrawable(R.drawable.icn_select_all), cutAndSelectAllIconColorList);

        allOrCutButton.setTextColor4TextView(cutAndSelectAllIconColorList);

        int copyAndPasteDeleteIconColor = iconColor;
        copyButton.setDrawableAndColors(getResources().getDrawable(R.drawable.icn_copy), iconColor, highLightColor);
        pasteButton.setDrawableAndColors(getResources().getDrawable(R.drawable.icn_paste), copyAndPasteDeleteIconColor, highLightColor);
        deleteButton.setDrawableAndColors(getResources().getDrawable(R.drawable.icn_backspace), copyAndPasteDeleteIconColor, highLightColor);
        ColorStateList arrowColor = new ColorStateList(
                new int[][]{new int[]{}
                },
                new int[]{highLightColor
                }
        );

        // New drawables are created on each call, so a theme change replaces the arrays that
        // updateSelectionColors reads rather than altering them.
        int len = arrowResIds.length;
        arrowDrawables = new Drawable[len];
        selectedArrowDrawables = new Drawable[len];
        for (int i = 0; i < len; i++) {
            selectedArrowDrawables[i] = new TintedDrawable(getResources().getDrawable(arrowResIds[i]), arrowColor);
            arrowDrawables[i] = new TintedDrawable(getResources().getDrawable(arrowResIds[i]), cutAndSelectAllIconColorList);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ime != null) ime.removeBoundsListener(this);
        ThemeManager.getInstance().unregisterListener(this);

        // Select mode and the stored bounds are reset, so the next attach starts from what the
        // editor reports instead of bounds from the previous session.
        this.selectMode = false;
        this.hasSelection = false;
        this.selectionStart = 0;
        this.selectionEnd = 0;
        if (cursorPad != null)
            cursorPad.reset();
    }


    @Override
    public void onRectChanged(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        // The before/after flags are refreshed first, then the new bounds are stored. For example,
        // start 3 and end 7 set hasSelection and switch the first button to cut, while 5 and 5
        // switch it back to select all.
        updateTextState();

        this.selectionStart = newSelStart;

        this.selectionEnd = newSelEnd;

        hasSelection = selectionStart != selectionEnd;
        updateCutSelectAllButton();
    }


    private void updateTextState() {
        if (inputConnection != null) {
            CharSequence t1 = inputConnection.getTextAfterCursor(1, 1);
            CharSequence t2 = inputConnection.getTextBeforeCursor(1, 1);
            hasTextBefore = !TextUtils.isEmpty(t2);
            hasTextAfter = !TextUtils.isEmpty(t1);
        }
    }

    @Override
    public void onClick(View view) {
        com.android.inputmethod.latin.FeedbackManager.getInstance().playKeyFeedback();
        // Clears the paste highlight on every click; only cut and copy set it again below, after
        // they have filled the clipboard.
        pasteButton.setPressed(false);
        int id = view.getId();
        if (id == R.id.btn_cursor_all_or_cut) {
            if (inputConnection != null) {
                // With a selection, the button cuts and leaves select mode. Without one, it
                // selects all and enters select mode only when there is a character next to the
                // cursor, so an empty field does not light up the select state.
                if (hasSelection) {
                    StatisticReporter.recordStatistic(100372);
                    inputConnection.performContextMenuAction(android.R.id.cut);
                    selectMode = false;
                    updateSelectionColors();
                    pasteButton.setPressed(true);
                } else {
                    StatisticReporter.recordStatistic(100371);
                    if (!isTextEmptyAroundCursor()) {
                        selectMode = true;
                        updateSelectionColors();
                    }
                    inputConnection.performContextMenuAction(android.R.id.selectAll);
                }
            }
        } else if (id == R.id.btn_cursor_copy) {
            if (inputConnection != null) {
                StatisticReporter.recordStatistic(100373);
                if (hasSelection) {
                    inputConnection.performContextMenuAction(android.R.id.copy);
                    pasteButton.setPressed(true);
                    // After copying, the caret collapses to the selection start, except when both
                    // stored bounds are 0, which is also the value detaching resets them to.
                    if (!(selectionStart == 0 && selectionEnd == 0) && ime != null) {
                        inputConnection.setSelection(selectionStart, selectionStart);
                    }
                }
                if(selectMode) {
                    selectMode = false;
                    updateSelectionColors();
                }
            }
        } else if (id == R.id.btn_cursor_paste) {
            if (inputConnection != null) {
                inputConnection.performContextMenuAction(android.R.id.paste);
                StatisticReporter.recordStatistic(100374);
                if(selectMode){
                    this.selectMode =!this.selectMode;
                    updateSelectionColors();
                }
            }
        } else if (id == R.id.btn_cursor_select) {
            if (selectMode) {
                StatisticReporter.recordStatistic(100378);
            } else {
                StatisticReporter.recordStatistic(100377);
            }
            // Leaving select mode while text is selected collapses the selection to its start; for
            // example, bounds 2..6 become a caret at 2.
            this.selectMode = !selectMode;
            updateSelectionColors();
            if (!selectMode && hasSelection && inputConnection != null) {
                inputConnection.setSelection(selectionStart, selectionStart);
            }
        }
    }

    /**
     * 光标前后的 字符都是空的
     */
    private boolean isTextEmptyAroundCursor(){
        // Reads one character on each side of the cursor; inputConnection must be non-null, which
        // the only caller checks.
        CharSequence t1 = inputConnection.getTextAfterCursor(1, 1);
        CharSequence t2 = inputConnection.getTextBeforeCursor(1, 1);
        return TextUtils.isEmpty(t1) && TextUtils.isEmpty(t2);

    }

    @Override
    public void onRepeatStart(View view) {
        // The button stays pressed for the whole hold while the pad points at the matching sector;
        // onRepeatEnd restores direction 1 and the unpressed state.
        view.setPressed(true);
        int id = view.getId();
        if (id == R.id.btn_cursor_left) {
            StatisticReporter.recordStatistic(100379);
            cursorPad.setDirection(2);
        } else if (id == R.id.btn_cursor_up) {
            StatisticReporter.recordStatistic(100368);
            cursorPad.setDirection(3);
        } else if (id == R.id.btn_cursor_right) {
            StatisticReporter.recordStatistic(100369);
            cursorPad.setDirection(4);
        } else if (id == R.id.btn_cursor_down) {
            StatisticReporter.recordStatistic(100370);
            cursorPad.setDirection(5);
        }
    }

    @Override
    public boolean onRepeatLongClick(View view) {
        // Runs for each repeat of a held arrow. Unless something is selected, left and up need
        // text before the cursor and right and down need text after it, so a caret at the start of
        // the field ignores left and up.
        com.android.inputmethod.latin.FeedbackManager.getInstance().playKeyFeedback();
        int id = view.getId();

        if (id == R.id.btn_cursor_left) {
            if (hasSelection || hasTextBefore) {
                sendKeyCode(KeyEvent.KEYCODE_DPAD_LEFT);
                updateCutSelectAllButton();
            }
        } else if (id == R.id.btn_cursor_up) {
            if (hasSelection || hasTextBefore) {
                sendKeyCode(KeyEvent.KEYCODE_DPAD_UP);
                updateCutSelectAllButton();
            }
        } else if (id == R.id.btn_cursor_right) {
            if (hasSelection || hasTextAfter) {
                sendKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT);
                updateCutSelectAllButton();
            }
        } else if (id == R.id.btn_cursor_down) {
            if (hasSelection || hasTextAfter) {
                sendKeyCode(KeyEvent.KEYCODE_DPAD_DOWN);
                updateCutSelectAllButton();
            }
        }
        return true;
    }

    /**
     * 更新  select mode 字体和背景的显示颜色
     *
     */
    final void updateSelectionColors() {
        int color;
        Drawable[] drawables;
        int textColor;
        // Select mode uses the highlight background, the press text color and the solid highlight
        // arrows; otherwise the normal background, the icon color and the state-tinted arrows are
        // used. The drawable arrays start null until updateColors has run.
        if (selectMode) {
            color = highlightColor;
            drawables = selectedArrowDrawables;
            textColor = pressTextColor;
        } else {
            color = iconBackgroundColor;
            drawables = arrowDrawables;
            textColor = iconColor;
        }

        ((GradientDrawable) selectButton.getBackground()).setColor(color);
        selectButton.setTextColor(textColor);

        int len = arrowButtons.length;
        for (int i = 0; i < len; i++) {
            arrowButtons[i].setImageDrawable(drawables[i]);
        }
    }

    /**
     * 更新 全选、剪切按钮 文字 图标
     *
     */
    private void updateCutSelectAllButton() {
        // The icon and the label always change together; both icons come from the last
        // updateColors call.
        if (hasSelection) {
            allOrCutButton.setImageDrawable4ImageView(cutIcon,false);
            allOrCutButton.setText4TextView(getResources().getString(R.string.candidate_cursor_cut));
        } else {
            allOrCutButton.setText4TextView(getResources().getString(R.string.candidate_cursor_select_all));
            allOrCutButton.setImageDrawable4ImageView(selectAllIcon, false);
        }
    }

    @Override
    public void onRepeatEnd(View view) {
        cursorPad.setDirection(1);
        view.setPressed(false);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // Colors are rebuilt before the two refreshes that read the new drawables, and the pad is
        // reset so that no sector stays lit from before the change.
        updateColors();
        updateCutSelectAllButton();
        updateSelectionColors();
        if (cursorPad != null) {
            cursorPad.reset();
            cursorPad.setDirection(1);
        }
    }
}
