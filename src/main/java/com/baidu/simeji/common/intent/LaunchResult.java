/*
 * Carries an interceptor's outcome; handled becomes the launch result.
 */
package com.baidu.simeji.common.intent;

public class LaunchResult
{
	boolean handled;
}
