/*
 * Keeps process-wide state for the keyboard's FAQ tip views, reached through getInstance. showTips
 * inserts the emoji tip at the top of a container until its preference marks it seen.
 * createFontTipsView hands out the font tip once per instance, and only if that tip's preference
 * is not yet set. The mark methods write those preferences, while shown and checked live only in
 * memory.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.simejikeyboard.R;

/**
 * 管理Tips提示
 */

public class FaqTipsManager {

    /**
     * Set once showTips attaches a tip and never reset in this class, so after hideTips a later
     * showTips still returns early.
     */
    private boolean shown;

    private boolean checked;

    private CandidateFaqTipsView fontTipsView;
    private CandidateFaqTipsView pendingFontTipsView;

    FaqTipsManager() {
        // do nothing
    }

    private CandidateFaqTipsView createTipsView(Context context, int item) {
        return new IndexedFaqTipsView(this, context, item);
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isChecked() {
        return checked;
    }

    public static FaqTipsManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 显示字体提示
     */
    public void showTips(Context context, LinearLayout root) {
        if (isShown()) {
            return;
        }

        // The emoji tip (item 1), until it has been seen once.
        if (null == this.fontTipsView
                && !PreferenceHelper.getBooleanPreference(context, "key_keyboard_emoji_faq_tips", false)) {
            // An existing view is reused, so the preference is read only until a view has been
            // created.
            this.fontTipsView = createTipsView(context, 1);
        }

        if (null == this.fontTipsView) {
            return;
        }

        // The view is created before root is checked, so a null root still leaves a view ready for
        // a later call.
        if (root == null) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.alpha_fade_out);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        this.fontTipsView.setLayoutAnimation(controller);

        this.shown = true;

        root.addView(this.fontTipsView, 0);
    }

    public void hideTips(LinearLayout root) {
        if (root == null || this.fontTipsView == null) {
            return;
        }

        root.removeView(this.fontTipsView);
    }

    public void clearTips(LinearLayout root) {
        if (root == null || this.pendingFontTipsView == null) {
            return;
        }

        // Removes every child of root, not just the tip, and only once createFontTipsView has
        // created a font tip view.
        root.removeAllViews();
    }

    CandidateFaqTipsView createFontTipsView(Context context) {
        CandidateFaqTipsView view = null;
        if (!checked) {
            checked = PreferenceHelper.getBooleanPreference(context, "key_keyboard_font_faq_tips", false);
            if (!checked) {
                pendingFontTipsView = createTipsView(
                        context,
                        4);
                checked = true;
                view = pendingFontTipsView;
            }
        }

        return view;
    }

    /**
     * mark emoji tips seen
     */
    public void markEmojiTipsSeen() {
        PreferenceHelper.saveBooleanPreference(IMEManager.app, "key_keyboard_emoji_faq_tips", true);
    }
    
    public void markFontTipsSeen() {
    	PreferenceHelper.saveBooleanPreference(IMEManager.app, "key_keyboard_font_faq_tips", true);
    }
}
