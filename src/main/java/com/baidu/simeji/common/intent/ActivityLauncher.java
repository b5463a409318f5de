/*
 * Starts activities through one static entry point. A process-wide interceptor may claim the
 * launch first; otherwise the optional callback runs and then startActivity is called. Any
 * exception is reported and turns into a false result.
 */
package com.baidu.simeji.common.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.simeji.common.util.ErrorReporter;

public class ActivityLauncher
{
	private static LaunchInterceptor interceptor;

	public static void setInterceptor(LaunchInterceptor interceptor)
	{
		ActivityLauncher.interceptor = interceptor;
	}

	public static boolean launch(Context context, Intent intent)
	{
		return launchWithCallback(context, intent, null);
	}

	public static boolean launchWithCallback(Context context, Intent intent, Runnable callback)
	{
		boolean result = false;
		try
		{
			// A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			if (interceptor != null)
			{
				LaunchResult launchResult = new LaunchResult();
				// When the interceptor returns true, its handled flag becomes the result and
				// nothing is started; the flag stays false unless the interceptor sets it.
				if (interceptor.intercept(context, intent, launchResult))
					return launchResult.handled;
			}

			if (callback != null)
				callback.run();

			context.startActivity(intent);
			result = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ErrorReporter.report(e);
		}
		return result;
	}
}
