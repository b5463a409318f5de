/*
 * Forwards icon, title, icon-click listener and hiding to the ActionbarView given at construction.
 * Hiding sets View.GONE, so the bar also gives up its layout space instead of leaving a blank
 * area.
 */
package com.baidu.simeji.components.actionbar;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.simeji.widget.ActionbarView;

public class ActionbarController {
	
	/**
	 * Set once in the constructor and never null-checked, so every method needs a non-null view.
	 */
	private ActionbarView actionbar;
	
	public ActionbarController(ActionbarView actionbar) {
		this.actionbar = actionbar;
	}
	
	public void setIcon(Drawable ddDrawable){
		this.actionbar.setIcon(ddDrawable);
	}
	
	public void setTitle(CharSequence title){
		this.actionbar.setTitle(title);
	}
	
	public void hide(){
		this.actionbar.setVisibility(View.GONE);
	}
	
	public void setIconClickListener(View.OnClickListener listner){
		this.actionbar.setIconClickListener(listner);
	}

}
