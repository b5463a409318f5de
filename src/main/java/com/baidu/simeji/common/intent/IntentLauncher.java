/*
 * Launches an intent and hides the input method just before starting it.
 */
package com.baidu.simeji.common.intent;

import android.content.Context;
import android.content.Intent;

public class IntentLauncher
{
	public static void launch(Context context, Intent intent)
	{
		ActivityLauncher.launchWithCallback(context, intent, new PostLaunchTask());
	}
}
