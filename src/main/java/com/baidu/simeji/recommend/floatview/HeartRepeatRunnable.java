/*
 * Each run restarts both heart animators, the second after a 650 ms delay, and schedules itself
 * again 2200 ms later, so the cycle repeats until stopAnimation removes it.
 */
package com.baidu.simeji.recommend.floatview;

class HeartRepeatRunnable implements Runnable {
    private final FLoatHeartView owner;

    HeartRepeatRunnable(FLoatHeartView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Drops any other queued copy so only one run stays pending.
        owner.removeCallbacks(this);
        owner.secondAnimator.setStartDelay(650);
        owner.secondAnimator.start();
        owner.firstAnimator.start();
        owner.postDelayed(this, 2200);
    }
}
