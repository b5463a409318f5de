/*
 * Shows every emotion as rows of three in a dialog fixed to the bottom of the keyboard's window,
 * opened from an EmotionSuggestionView passed in as the anchor. show() resets scrolling and sizes
 * the window before the base show runs. While attached, the dialog hides the anchor and follows
 * theme changes; on detach it shows the anchor again and clears the backgrounds it touched on the
 * keyboard and candidate containers. Taps on the content area, the arrow button or outside the
 * window, or a loss of focus, dismiss it, while taps on the top strip are swallowed.
 */
package com.baidu.simeji.emotion;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.KeyboardContainer;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.inputview.candidate.CandidateContainer;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.DeleteBackgroundDecoration;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

import java.util.List;

public class EmotionListDialog extends Dialog implements View.OnClickListener, ThemeListener {

    private RecyclerView recyclerView;
    private View contentView;
    private EmotionAdapter adapter;
    private DeleteBackgroundDecoration decoration;
    private ImageView emotionButton;
    private View topContainer;
    private View anchorView;
    private Drawable backgroundDrawable, candidateBackground;

    public EmotionListDialog(@NonNull Context context, View anchorView) {
        super(context, R.style.dialogNoTitle);
        this.anchorView = anchorView;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_emotion_list, null);
        // A tap on the bare content area reaches the default branch of onClick, which dismisses
        // the dialog.
        contentView.setOnClickListener(this);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EmotionAdapter(context);
        recyclerView.setAdapter(adapter);
        decoration = new DeleteBackgroundDecoration();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setPadding(0, 0, 0, 0);
        // A starting grey that onThemeChanged replaces with the theme's colour or drawable.
        recyclerView.setBackgroundColor(Color.parseColor("#eeeeee"));

        emotionButton = (ImageView) findViewById(R.id.emotion_button);
        emotionButton.setOnClickListener(this);
        topContainer = findViewById(R.id.top_container);
        // The top strip takes the screen width and the same height each adapter row uses.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(KeyboardHeightHelper.getScreenWidth(context),
                KeyboardHeightHelper.getBottomHeight(context));
        topContainer.setLayoutParams(lp);
        // Giving the strip a click listener makes it clickable, so its taps are consumed by the
        // empty top_container case and never reach contentView, which would dismiss the dialog.
        topContainer.setOnClickListener(this);
    }

    private void updateWindowLayout() {
        Window window = getWindow();
        if (window != null) {
            // Zero means no window animation, so the dialog appears and disappears at once.
            window.setWindowAnimations(0);
            MainKeyboardView mainKeyboardView = InputViewController.getInstance().getMainKeyboardView();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The attached-dialog type needs the keyboard view's window token to stack this window
            // on the input method window; getWindowToken returns null while that view is not
            // attached.
            layoutParams.token = mainKeyboardView.getWindowToken();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            layoutParams.gravity = Gravity.BOTTOM;
            // The window is not focusable, so the field being edited keeps input focus.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.width = KeyboardHeightHelper.getScreenWidth(getContext());
            // The window covers the keyboard body plus the strip: a body of 600px and a strip of
            // 120px give 720px.
            layoutParams.height = KeyboardHeightHelper.getBodyHeight(getContext()) + KeyboardHeightHelper.getBottomHeight(getContext());
            window.setAttributes(layoutParams);
            // The content view and strip params are changed in place to match the window before
            // show() lays them out.
            ViewGroup.LayoutParams viewParams = contentView.getLayoutParams();
            viewParams.height = layoutParams.height;
            viewParams.width = layoutParams.width;
            viewParams = topContainer.getLayoutParams();
            viewParams.height = KeyboardHeightHelper.getBottomHeight(getContext());
            viewParams.width = layoutParams.width;
        }
    }

    public void setListener(@NonNull KeyboardActionListener listener) {
        adapter.setListener(listener);
    }

    public void setData(List<String> data) {
        adapter.setData(data);
        // Needed because EmotionAdapter.setData does not notify the recycler itself.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregisterListener in onDetachedFromWindow, so theme callbacks arrive only
        // while the dialog is attached.
        ThemeManager.getInstance().registerListener(this, true);
        if (anchorView != null) {
            // The anchor row is hidden while the dialog covers it and made visible again on
            // detach.
            anchorView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.getInstance().unregisterListener(this);
        if (anchorView != null) {
            anchorView.setVisibility(View.VISIBLE);
        }
        // backgroundDrawable is set only when the theme had no convenient background colour; in
        // that case the keyboard container's background is cleared and refreshed.
        if (backgroundDrawable != null) {
            KeyboardContainer container = (KeyboardContainer) InputViewController
                    .getInstance().keyboardRegion.findViewById(R.id.keyboard_view_container);
            if (container != null) {
                container.setBackgroundDrawable(null);
                container.refreshBackground(true);
            }
        }
        // candidateBackground is assigned on every non-null theme change, so after any theme the
        // candidate container is cleared and switched back to its default background.
        if (candidateBackground != null) {
            CandidateContainer container = InputViewController.getInstance().getCandidateView().getCandidateContainer();
            if (container != null) {
                container.setBackgroundDrawable(null);
                container.setUseDefaultBackground(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_container:
                break;
            case R.id.emotion_button:
                StatisticReporter.recordStatistic(100394);
                if (isShowing()) {
                    dismiss();
                }
                break;
            default:
                // The only other view with this listener is the content view, so taps on it close
                // the dialog.
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        if (theme == null) {
            return;
        }
        candidateBackground = theme.getDrawable("candidate", "background");
        topContainer.setBackgroundDrawable(candidateBackground);
        int color = theme.getColor("convenient", "background");
        // A colour of 0 counts as absent, and the theme's drawable is used instead.
        if(color!=0){
            recyclerView.setBackgroundColor(color);
        }
        else{
            backgroundDrawable = theme.getDrawable("convenient", "background");
            recyclerView.setBackgroundDrawable(backgroundDrawable);
        }
        decoration.setColor(theme.getColor("convenient", "delete_background"));

        ColorStateList colorStateList = theme.getColorStateList("candidate", "suggestion_text_color");
        // Reduces the theme's text colours to two: the enabled colour for normal and the selected
        // colour for pressed.
        int normal = colorStateList.getColorForState(new int[]{android.R.attr.state_enabled}, 0);
        int pressed = colorStateList.getColorForState(new int[]{android.R.attr.state_selected}, 0);
        // Pressed is listed first because a ColorStateList uses the first matching entry, and a
        // pressed button is also enabled; in the other order the pressed colour would never show.
        ColorStateList colorStateList2 = new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_enabled}}, new int[]{pressed, normal});
        Drawable drawable2 = getContext().getResources().getDrawable(R.drawable.icon_arrow_up);
        TintedDrawable tintedDrawable2 = new TintedDrawable(drawable2, colorStateList2);
        emotionButton.setImageDrawable(tintedDrawable2);
    }

    @Override
    public void show() {
        // Reopening always starts at the first page.
        recyclerView.scrollToPosition(0);
        // Must run before super.show() so the token, type and size are in place when the window is
        // added.
        updateWindowLayout();
        super.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            try {
                // Any exception from dismiss() here is ignored.
                if (isShowing()) {
                    dismiss();
                }
            } catch (Exception e) {
            }
        }
    }
}
