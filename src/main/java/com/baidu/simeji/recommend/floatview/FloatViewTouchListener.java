package com.baidu.simeji.recommend.floatview;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap opens the guide. A drag moves the icon, and on release the icon snaps back to the right
 * edge.
 */
class FloatViewTouchListener implements View.OnTouchListener {
    int containerWidth;
    boolean dragging;
    float[] downPosition;
    int lastX;
    int lastY;
    final FloatViewManager manager;
    boolean pressed;

    FloatViewTouchListener(FloatViewManager manager) {
        this.manager = manager;
        this.dragging = false;
        this.pressed = false;
        this.downPosition = new float[]{0.0f, 0.0f};
        // Read once, when createViews builds the listener.
        this.containerWidth = manager.floatContainer.getWidth();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Down records the point inside the view and assumes a tap until a move leaves the
            // slop.
            case 0:
                this.downPosition[0] = event.getX();
                this.downPosition[1] = event.getY();
                this.pressed = true;
                this.dragging = false;
                this.manager.hideNote();
                this.manager.floatHeartView.stopAnimation();
                break;
            case 1:
                // A press with no drag counts as a tap.
                if (this.pressed) {
                    this.manager.openGuideActivity();
                    break;
                }
                if (this.dragging) {
                    this.lastX = (int) (event.getRawX() - this.downPosition[0]);
                    // lastY keeps the raw finger y minus the down offset inside the view.
                    this.lastY = (int) (event.getRawY() - this.downPosition[1]);
                    // Snap the icon back to the right screen edge
                    this.lastX = this.manager.screenWidth;
                    this.manager.updateFloatPosition(this.lastX, this.lastY);
                    // If the note has already auto-shown, only the heart restarts. Otherwise the
                    // shake resumes, and shakeCount is not reset, so only the remaining shakes
                    // run.
                    if (this.manager.noteAutoShown) {
                        this.manager.floatHeartView.startAnimation();
                        break;
                    }
                    if (this.manager.handler != null) {
                        this.manager.handler.sendEmptyMessage(111);
                    }
                }
                break;
            case 2:
                // Moves within the touch slop are not a drag yet
                if (!this.dragging && this.manager.isTouchInside(this.manager.floatContainer, event.getX(), event.getY())) {
                    break;
                }
                // From here every move repositions the icon. Clearing pressed keeps the release
                // from opening the guide.
                this.dragging = true;
                this.pressed = false;
                // Centers the icon horizontally under the finger and lifts it by moveOffsetY.
                this.lastX = (int) (event.getRawX() - ((float) (this.containerWidth / 2)));
                this.lastY = ((int) event.getRawY()) - this.manager.moveOffsetY;
                this.manager.updateFloatPosition(this.lastX, this.lastY);
                // Until the note auto-shows, a drag pauses the shake and note messages. Release
                // queues them again.
                if (!this.manager.noteAutoShown && this.manager.handler != null) {
                    this.manager.handler.removeMessages(111);
                    this.manager.handler.removeMessages(112);
                }
                break;
            case 3:
                this.pressed = false;
                break;
        }
        // Every event is consumed.
        return true;
    }
}
