/*
 * Plays the guide hint: bg slides in from 100 px to the right and 150 px below y while fading in,
 * starting after 500 ms. When that slide ends, SlideRestartListener starts animatorSet, which has
 * two 500 ms pulses that scale target and bg to 0.8 and back, the second pulse 400 ms after the
 * first. BreathRestartListener restarts the set each time it ends until cancelAnimation sets
 * cancelled.
 */
package com.baidu.simeji.settings.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;

public class GuideAnimator {
    AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Set by cancelAnimation: cancel() also ends the set, and the restart listeners must not start it
     * again then.
     */
    boolean cancelled;

    public void playGuideAnimation(ViewGroup target,ImageView bg, int y){
        // Stops any earlier loop before the field is replaced; that set's listeners see cancelled
        // and do not restart it.
        cancelAnimation();
        animatorSet = new AnimatorSet();
        // Cleared only after the cancel, so the new set's listeners may restart it.
        cancelled = false;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.8f, 1f);

        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(bg, "scaleX", 1f, 0.8f, 1f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(bg, "scaleY", 1f, 0.8f, 1f);


        AnimatorSet set = new AnimatorSet();
        AnimatorSet set2 = new AnimatorSet();
        set.play(scaleX).with(scaleY).with(scaleX2).with(scaleY2);
        // Both pulses are built from the same four animators, and animatorSet plays set and then
        // set2.
        set2.play(scaleX).with(scaleY).with(scaleX2).with(scaleY2);
        set.setDuration(500);
        set2.setDuration(500);
        set2.setStartDelay(400);
        animatorSet.play(set).before(set2);
        animatorSet.addListener(new BreathRestartListener(this));

        ObjectAnimator slide_x = ObjectAnimator.ofFloat(bg, "translationX", 100, 0);
        ObjectAnimator slide_y = ObjectAnimator.ofFloat(bg, "translationY", (y + 150), y);
        ObjectAnimator slide_alpha = ObjectAnimator.ofFloat(bg, "alpha", 0, 1);

        AnimatorSet slideSet = new AnimatorSet();
        slideSet.play(slide_x).with(slide_y).with(slide_alpha);
        slideSet.setDuration(500);
        slideSet.setStartDelay(500);
        slideSet.addListener(new SlideRestartListener(this));

        // Only the slide is started here; animatorSet first runs when SlideRestartListener sees
        // the slide end.
        slideSet.start();


    }
    public void cancelAnimation(){
        cancelled = true;
        animatorSet.cancel();
    }
}
