/*
 * Builds, and caches until dismissed, a full-screen dialog attached to the keyboard's input view
 * window, in which the user drags a handle to resize the keyboard. createDialog inflates the
 * layout and sizes its content area to the current total keyboard height, saving that value in
 * originalHeight. It then wires finish, restore, drag and dismiss listeners that each hold this
 * object. Those listeners read and write the package-visible fields as shared state. dismiss
 * clears the cached dialog, so the next createDialog builds a fresh one.
 */
package com.baidu.simeji.skins;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.inputview.InputView;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.inputview.InputViewController;
import com.simejikeyboard.R;

public class AdjustKeyboardDialog {
	public static final String TAG = AdjustKeyboardDialog.class.getSimpleName();

    private Context context;
    LinearLayout contentLayout;
	LinearLayout buttonLayout;
    private Dialog dialog;
	private TextView finishView;
	private TextView restoreView;
    /**
     * Y of the latest ACTION_DOWN on the drag handle, in that view's coordinates; the touch
     * listener resets it to 0 on release or cancel.
     */
    int touchStartY;
	/**
	 * Total keyboard height when the dialog was built; the dismiss listener compares the final
	 * height against it.
	 */
	int originalHeight;

    public AdjustKeyboardDialog(Context context) {
        this.context = context;
    }

    /**
     * Nulling the field makes createDialog rebuild next time, and makes a second call do nothing.
     */
    protected void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
    
    public Dialog createDialog() {
        InputView inputView = InputViewController.getInstance().getInputView();
		// The dialog needs the input view's window token, so without an input view there is no
		// dialog.
		if (null == inputView) {
			return null;
		}
        
		// An existing dialog is returned as is, without re-reading the keyboard height.
		if (dialog == null) {
			Context context = this.context;
			if (null == context) {
                return null;
            }
			View view = View.inflate(context, R.layout.adjust_keyboard_dialog_keyboard, null);
			contentLayout = (LinearLayout) view.findViewById(R.id.layout);
			RelativeLayout.LayoutParams contentLp =
					(RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
			contentLp.height = KeyboardHeightHelper.getTotalHeight(context);
			originalHeight = contentLp.height;
			contentLayout.setLayoutParams(contentLp);
			buttonLayout = (LinearLayout) view.findViewById(R.id.btn_layout);
			finishView = (TextView) view.findViewById(R.id.finish);
			finishView.setOnClickListener(new FinishClickListener(this));
			restoreView = (TextView) view.findViewById(R.id.restore);
			restoreView.setOnClickListener(new RestoreClickListener(this));
			// Smallest drag step, 3 dp in pixels, below which a move does not resize.
			final int minStep = DensityUtils.dp2px(context, 3f);
			view.findViewById(R.id.adjust).setOnTouchListener(new ResizeTouchListener(this, minStep));

			dialog = new Dialog(context, R.style.dialogNoTitle);
			dialog.setCanceledOnTouchOutside(false);
		    dialog.setContentView(view);
		    Window window = dialog.getWindow();
		    if (null == window) {
		    	return null;
		    }
			window.setWindowAnimations(0);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			// Attaching to the input view's window token lets this application-attached dialog sit
			// over the keyboard window.
			params.token = inputView.getWindowToken();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			window.setAttributes(params);
            // The window never takes key focus, and with FLAG_ALT_FOCUSABLE_IM added Android
            // treats it as not needing the input method.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			dialog.setOnDismissListener(new KeyboardDismissListener(this));
		}//if
		return dialog;
     }//createDialog

}//class
