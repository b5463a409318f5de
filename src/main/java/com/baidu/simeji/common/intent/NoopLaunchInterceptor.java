/*
 * Interceptor that never claims a launch, so the normal path always runs.
 */
package com.baidu.simeji.common.intent;

import android.content.Context;
import android.content.Intent;

public class NoopLaunchInterceptor implements LaunchInterceptor
{
	@Override
	public boolean intercept(Context context, Intent intent, LaunchResult result)
	{
		return false;
	}
}
