/*
 * A LinearLayout that hides itself with an animation. The three constructors chain to the styled
 * one, so it can be built from code or inflated from XML.
 */
package com.baidu.simeji.skins;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.simeji.common.util.AnimationUtils2;
import com.baidu.simeji.inputview.convenient.ConvenientLayout;
import com.baidu.simeji.inputview.InputViewController;

public class UpdateDialogKeyboard extends LinearLayout {
	public static final String CLASS_NAME = UpdateDialogKeyboard.class.getName();

	public UpdateDialogKeyboard(Context context) {
		this(context, null);
	}

	public UpdateDialogKeyboard(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UpdateDialogKeyboard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Unfreezes the convenient layout's category view, when the controller has one, before hiding
	 * this view through AnimationUtils2.
	 */
	public void hide() {
		ConvenientLayout layout = InputViewController.getInstance().getConvenientLayout();
		if (null != layout) {
			layout.setCategoryViewFrozen(false);
		}
		AnimationUtils2.hideView(this);
	}

}
