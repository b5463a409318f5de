/*
 * Hook that may claim an activity launch before it starts.
 */
package com.baidu.simeji.common.intent;

import android.content.Context;
import android.content.Intent;

public interface LaunchInterceptor
{
	boolean intercept(Context context, Intent intent, LaunchResult result);
}
