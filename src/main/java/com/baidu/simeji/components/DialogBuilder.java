/*
 * A fluent builder that records dialog options in fields; create() reads them to produce a Dialog
 * styled with NoTitleDialog. create uses a list layout when an adapter is set and the default
 * layout otherwise. It fixes the window width and fills in the title, message and up to three
 * buttons, each wrapped in a DialogClickListener that dismisses before calling back. With scroll
 * lines enabled, create sets showBottomLine and attaches a DialogScrollListener. That listener
 * reads showBottomLine and calls isLastItemVisible and isListAtTop to toggle divider lines while
 * the list scrolls.
 */
package com.baidu.simeji.components;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.simejikeyboard.R;

public class DialogBuilder {

    private Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence okText;
    private CharSequence cancelText;
    /**
     * Boxed so that null means "keep the layout's colour"; cancelTextColor works the same way.
     */
    private Integer okTextColor;
    private Integer cancelTextColor;
    private CharSequence middleButtonText;
    private BaseAdapter adapter;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener middleListener;

    /**
     * Package-visible because DialogScrollListener reads it. create only ever sets it to true, so
     * once set it stays true for any later create call on the same builder.
     */
    boolean showBottomLine;
    private boolean scrollLinesEnabled;
    private boolean hideButtons;
    private int textSize;
    private int selectorRes;
    /**
     * 0 is Gravity.NO_GRAVITY. create applies titleGravity to the title every time, so a title set
     * without a gravity receives 0, not the layout's gravity.
     */
    private int titleGravity = 0;
    private View customView;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Null keeps the dialog theme's behaviour.
     */
    private Boolean cancelable;
    /**
     * As with cancelable, null leaves the theme's behaviour in place.
     */
    private Boolean canceledOnTouchOutside;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setTitleRes(int titleRes) {
        // The string is resolved immediately, so later configuration changes do not affect the
        // stored title; the other *Res setters behave the same way.
        return setTitle(context.getResources().getString(titleRes));
    }

    public DialogBuilder setTitleWithGravity(CharSequence title, int gravity) {
        this.title = title;
        this.titleGravity = gravity;
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setMessageRes(int messageRes){
        return setMessage(context.getResources().getString(messageRes));
    }

    public DialogBuilder setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogBuilder setCancelTextRes(int cancelTextRes) {
        return setCancelText(context.getResources().getString(cancelTextRes));
    }

    public DialogBuilder setOkText(CharSequence okText) {
        this.okText = okText;
        return this;
    }

    public DialogBuilder setOkTextRes(int okTextRes) {
        return setOkText(context.getResources().getString(okTextRes));
    }

    public DialogBuilder setOkTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
        return this;
    }

    public DialogBuilder setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public DialogBuilder setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public DialogBuilder setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public DialogBuilder setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public DialogBuilder setMiddleListener(View.OnClickListener middleListener) {
        this.middleListener = middleListener;
        return this;
    }

    public DialogBuilder setMiddleTextRes(int res) {
        // The text alone does not show the middle button; create only reveals it when a middle
        // listener is also set.
        this.middleButtonText = context.getResources().getString(res);
        return this;
    }

    public DialogBuilder setHideButtons(boolean hideButtons) {
        this.hideButtons = hideButtons;
        return this;
    }

    public DialogBuilder setSelectorRes(int selectorRes) {
        this.selectorRes = selectorRes;
        return this;
    }

    public DialogBuilder setScrollLinesEnabled(boolean enabled) {
        this.scrollLinesEnabled = enabled;
        return this;
    }

    public DialogBuilder setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public Dialog create() {
        final Dialog dialog = new Dialog(context, R.style.NoTitleDialog);
        // Cancel flags are applied only when explicitly set, so unset builders keep the
        // NoTitleDialog theme defaults.
        if (cancelable != null) {
            dialog.setCancelable(cancelable);
        }
        if (canceledOnTouchOutside != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        if (customView != null) {
            dialog.setContentView(customView);
        } else {

            if (adapter != null) {
                dialog.setContentView(R.layout.dialog_list);
                ListView listView = (ListView) dialog.findViewById(R.id.dialog_list);
                // 0 means no selector was given, so the list keeps its default selector.
                if (selectorRes != 0) {
                    listView.setSelector(selectorRes);
                }
                listView.setAdapter(adapter);
                // Item clicks go straight to the given listener and do not dismiss the dialog. A
                // null listener clears item click handling.
                listView.setOnItemClickListener(itemClickListener);

                if (scrollLinesEnabled) {
                    int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.dialog_list_item_height);
                    int listMaxHeight = context.getResources().getDimensionPixelSize(R.dimen.dialog_list_max_height);
                    // For example, with an item height of 48 px, 5 items and a max height of 200
                    // px, 240 > 200, so the bottom divider starts visible and showBottomLine
                    // becomes true. With 4 items, 192 ≤ 200 and neither happens.
                    if ((itemHeight * adapter.getCount()) > listMaxHeight) {
                        dialog.findViewById(R.id.line_bottom).setVisibility(View.VISIBLE);
                        showBottomLine = true;
                    }
                    // The scroll listener is attached even when the list fits. In that case
                    // showBottomLine stays false and the first scroll event hides both dividers.
                    listView.setOnScrollListener(new DialogScrollListener(this, dialog));
                }
            } else {
                dialog.setContentView(R.layout.dialog_default);
            }

            // 固定dialog的大小
            Resources resources = context.getResources();
            // Width is the screen width minus a margin on each side, capped at the maximum. For
            // example, 1080 − 2×24 = 1032 is capped to 900, while a 720-pixel screen gives 672.
            int width = Math.min(resources.getDisplayMetrics().widthPixels
                            - resources.getDimensionPixelOffset(R.dimen.dialog_default_margin) * 2,
                    resources.getDimensionPixelOffset(R.dimen.dialog_max_width));
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = width;
            // Writing the attributes back is what makes the new width take effect on the window.
            dialog.getWindow().setAttributes(lp);

            if (title != null) {
                TextView view = (TextView) dialog.findViewById(android.R.id.title);
                view.setText(title);
                view.setGravity(titleGravity);
                view.setVisibility(View.VISIBLE);

            }

            if (message != null) {
                TextView view = (TextView) dialog.findViewById(android.R.id.message);
                view.setText(message);
                view.setVisibility(View.VISIBLE);
                if (textSize > 0) {
                    view.setTextSize(textSize);
                }
            }

            // The ok button appears if either text or a listener is set. Without text it keeps the
            // layout's label, and a click still dismisses even when okListener is null.
            if (okText != null || okListener != null) {
                TextView view = (TextView) dialog.findViewById(R.id.dialog_ok);
                if (okText != null) {
                    view.setText(okText);
                }
                view.setOnClickListener(new DialogClickListener(this, okListener, dialog));
                view.setVisibility(View.VISIBLE);
            }

            // Hiding the buttons skips colour, middle and cancel setup entirely and collapses the
            // whole button container.
            if (hideButtons) {
                dialog.findViewById(R.id.dialog_buttons).setVisibility(View.GONE);
            } else {
                // Colours are applied whether or not the button is later made visible.
                if (okTextColor != null) {
                    TextView view = (TextView) dialog.findViewById(R.id.dialog_ok);
                    if (okTextColor != null) {
                        view.setTextColor(okTextColor);
                    }
                }

                if (cancelTextColor != null) {
                    TextView view = (TextView) dialog.findViewById(R.id.dialog_cancel);
                    if (cancelTextColor != null) {
                        view.setTextColor(cancelTextColor);
                    }
                }

                if(middleListener != null){
                    TextView view = (TextView) dialog.findViewById(R.id.dialog_middle);
                    // If no middle text was set, setText(null) leaves the button with empty text.
                    view.setText(middleButtonText);
                    view.setOnClickListener(new DialogClickListener(this, middleListener, dialog));
                    view.setVisibility(View.VISIBLE);
                }

                // The cancel button follows the same visibility and dismiss rules as the ok
                // button.
                if (cancelText != null || cancelListener != null) {
                    TextView view = (TextView) dialog.findViewById(R.id.dialog_cancel);
                    if (cancelText != null) {
                        view.setText(cancelText);
                    }
                    view.setOnClickListener(new DialogClickListener(this, cancelListener, dialog));
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        return dialog;
    }

    /**
     * Returns true only when the adapter's last item is on screen and its bottom edge lies within
     * the list height. getChildAt indexes visible children, so the child index is last minus first
     * visible. For example, first 3 and last 7 with count 8 gives child 4.
     */
    boolean isLastItemVisible(AbsListView absListView) {
        boolean result = false;
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            final View bottomChildView = absListView.getChildAt(absListView.getLastVisiblePosition() - absListView.getFirstVisiblePosition());
            result = (absListView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    /**
     * Returns true only when the first item is showing with its top flush at 0. The null check
     * makes an empty list report false.
     */
    boolean isListAtTop(AbsListView view) {
        boolean result = false;
        if (view.getFirstVisiblePosition() == 0) {
            View topChildView = view.getChildAt(0);
            result = topChildView != null && topChildView.getTop() == 0;
        }
        return result;
    }

}
