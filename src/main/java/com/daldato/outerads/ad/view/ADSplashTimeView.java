/*
 * Shows a countdown of one to five seconds as images and calls a SplashTimeUpCallback when it
 * reaches zero. Each run call draws the image for secondsLeft, decrements it and reposts itself on
 * a main-thread handler one second later. pause and destroy remove every queued tick, and destroy
 * also drops the callback.
 */
package com.daldato.outerads.ad.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daldato.outerads.R;
import com.daldato.outerads.ad.splash.SplashTimeUpCallback;
import com.duapps.ad.base.LogHelper;

/**
 * 开机时间view
 */
public class ADSplashTimeView extends ImageView implements Runnable {
    private Handler handler = new Handler(Looper.getMainLooper());

    private int[] countdownDrawables = new int[]{
            R.drawable.ad_splash_time_1,
            R.drawable.ad_splash_time_2,
            R.drawable.ad_splash_time_3,
            R.drawable.ad_splash_time_4,
            R.drawable.ad_splash_time_5,
    };

    private SplashTimeUpCallback timeCallback;

    private int secondsLeft;

    public ADSplashTimeView(Context context) {
        this(context, null);
    }

    public ADSplashTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADSplashTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Converts milliseconds to whole seconds clamped to 1..5, which keeps
     * countdownDrawables[secondsLeft - 1] in range: 7000 gives 5, 3500 gives 3 and 400 gives 1.
     */
    public void setStartTime(long startTime) {

        if (startTime > 5000) {
            secondsLeft = 5;
        } else if (startTime < 1000) {
            secondsLeft = 1;
        } else {
            secondsLeft = (int) (startTime / 1000);
        }

    }

    public void setTimeCallback(SplashTimeUpCallback timeCallback) {
        this.timeCallback = timeCallback;
    }

    @Override
    public void run() {

        LogHelper.d("ADSplashTimeView", "time :" + secondsLeft);

        // With secondsLeft at 3, the images for 3, 2 and 1 show one second apart, and onTimeUp
        // fires on the fourth run, about three seconds after the first.
        if (secondsLeft > 0) {
            setImageDrawable(getResources().getDrawable(countdownDrawables[secondsLeft - 1]));
            secondsLeft--;
            handler.postDelayed(this, 1000);
        } else {
            // With no callback set, the countdown just stops here without reposting.
            if (timeCallback != null) {
                timeCallback.onTimeUp();
                destroy();
            }
        }
    }

    public void pause() {
        LogHelper.d("ADSplashTimeView", "pause");
        handler.removeCallbacksAndMessages(null);
    }

    public void restart() {
        LogHelper.d("ADSplashTimeView", "restart");
        handler.postDelayed(this, 1000);
    }

    public void destroy() {
        LogHelper.d("ADSplashTimeView", "destroy");
        timeCallback = null;
        handler.removeCallbacksAndMessages(null);
    }
}
