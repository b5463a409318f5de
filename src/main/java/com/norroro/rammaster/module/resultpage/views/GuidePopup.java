/*
 * Shows a popup beside an EmojiHeartView that invites the user into the keyboard guide, and hides
 * it again after a delay. create builds a wrap-content PopupWindow with a transparent background.
 * setAnchor must run before show, because show measures and places the popup against the anchor,
 * and the anchor also acts as the dismiss listener. show posts a HideTask through RamMasterApp,
 * and hide removes that pending task before dismissing, so an early hide leaves no later dismiss
 * queued. canShowGuide gates the feature on AppConfig flags and on IMEManager.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.baidu.simeji.IMEManager;
import com.norroro.rammaster.AppConfig;
import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.utils.DimenUtils;
import com.speedbooster.optimizer.R;

class GuidePopup {
    private EmojiHeartView anchor;
    private Runnable hideTask;
    private Activity activity;
    private PopupWindow popup;

    GuidePopup(Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        popup = popupWindow;
    }

    static GuidePopup create(Context context, View contentView) {
        PopupWindow popup = new PopupWindow(context);
        popup.setContentView(contentView);
        popup.setOutsideTouchable(false);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAnimationStyle(R.style.Animations_PopUpMenu_Right);
        // Context.getDrawable(int) exists only from API 21, so older devices load the drawable
        // through Resources.
        Drawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? context.getDrawable(R.drawable.popup_window_transparent)
                : context.getResources().getDrawable(R.drawable.popup_window_transparent);
        popup.setBackgroundDrawable(drawable);
        // The cast requires the context to be an Activity; show and hide check isFinishing on it.
        return new GuidePopup((Activity) context, popup);
    }

    GuidePopup setAnchor(EmojiHeartView heart) {
        anchor = heart;
        popup.setOnDismissListener(anchor);
        return this;
    }

    boolean canShowGuide() {
        // True only when the guide was not clicked, is not suppressed, is enabled, and IMEManager
        // still reports that the guide is needed.
        return !(AppConfig.isImeGuideClicked() || AppConfig.isImeGuideSuppressed() || !AppConfig.isImeGuideEnabled() || !IMEManager.getInstance().needIMEGuide());
    }

    void show(long duration) {
        if (activity != null && !activity.isFinishing()) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int heightDiff = anchor.getHeight();
            View view = popup.getContentView();
            // measure(0, 0) passes UNSPECIFIED specs, which gives the content's natural size
            // before the popup is shown.
            view.measure(0, 0);
            int popupHeight = view.getMeasuredHeight();
            int popupWidth = view.getMeasuredWidth();

            // place the popup to the left of the anchor, vertically centered on it
            int offsetX = -popupWidth;
            // For example, a popup height of 120 and an anchor height of 40 give an offsetY of
            // -40. That puts the popup's centre at 20, level with the anchor's centre.
            int offsetY = -(popupHeight - heightDiff) / 2;

            // The 15dp margin shifts the popup back to the right, so its right edge overlaps the
            // anchor's left edge by that amount.
            int marginX = DimenUtils.dpToPx(anchor.getContext(), 15f);
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + offsetX + marginX, location[1] + offsetY);

            hideTask = new HideTask(this);
            RamMasterApp.postDelayed(hideTask, duration);
        }
    }

    void hide() {
        if (hideTask != null) {
            RamMasterApp.removeCallbacks(hideTask);
            hideTask = null;
        }

        // The pending task is cleared even when the activity is finishing and the dismiss is
        // skipped.
        if (activity != null && !activity.isFinishing())
            popup.dismiss();
    }

    void onGuideClick(View v) {
        // Stores the click through AppConfig before launching the IME guide and reporting the
        // click.
        AppConfig.setImeGuideClicked();
        IMEManager.getInstance().startIMEGuide(activity, 5);
        IMEManager.reportOpenKeyboardRecommend("click", 5);
    }
}
