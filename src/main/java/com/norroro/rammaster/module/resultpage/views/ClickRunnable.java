/*
 * Posted click action for RippleTouchHelper: clears the owner's active and pressed flags, marks
 * clickFired, dispatches an AdapterView item click, then calls performClick on the view.
 */
package com.norroro.rammaster.module.resultpage.views;

public final class ClickRunnable implements Runnable
{
	public ClickRunnable(RippleTouchHelper owner, RippleTouchHelper helper) {
		this.owner = owner;
		this.helper = helper;
	}
	final RippleTouchHelper owner;
	private final RippleTouchHelper helper;
	public final  void run() {
		this.owner.active = false;
		this.owner.clickFired = true;
		this.owner.pressed = false;
		RippleTouchHelper.triggerClick(this.helper);
		RippleTouchHelper.getView(this.helper).performClick();
	}
}
