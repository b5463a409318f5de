/*
 * Callback run just before a launch; it hides the input method view.
 */
package com.baidu.simeji.common.intent;

import com.baidu.simeji.inputview.InputViewController;

final class PostLaunchTask implements Runnable
{
	@Override
	public void run()
	{
		InputViewController.getInstance().hideIme();
	}
}
