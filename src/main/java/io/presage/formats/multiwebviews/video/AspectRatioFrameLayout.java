/*
 * FrameLayout that brings its measured size to a set width-to-height ratio by shrinking one side
 * and measuring its children again with exact specs.
 */
package io.presage.formats.multiwebviews.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {

  private float aspectRatio;

  public AspectRatioFrameLayout(Context context) {
    super(context);
  }

  public AspectRatioFrameLayout(Context aContext, AttributeSet aAttrs) {
    super(aContext, aAttrs);
  }

  /** Set the aspect ratio that this {@link AspectRatioFrameLayout} should enforce. */
  public void setAspectRatio(float aAspectRatio) {
    // Only a changed value triggers a new layout pass; a value of 0 turns enforcement off.
    if (aspectRatio != aAspectRatio) {
      aspectRatio = aAspectRatio;
      requestLayout();
    }
  }

  @Override
  protected void onMeasure(int aWidthMeasureSpec, int aHeightMeasureSpec) {
    super.onMeasure(aWidthMeasureSpec, aHeightMeasureSpec);

    if (aspectRatio == 0) {
      // Aspect ratio not set.
      return;
    }

    int lWidth = getMeasuredWidth();
    int lHeight = getMeasuredHeight();
    float lViewAspectRatio = (float)lWidth / lHeight;
    // Deformation compares the target ratio with the measured one; within 1% the first measurement
    // stands.
    float lAspectDeformation = aspectRatio / lViewAspectRatio - 1;
    if (Math.abs(lAspectDeformation) <= 0.01f) {
      // We're within the allowed tolerance.
      return;
    }

    // Example: ratio 1.778 in 1000x1000 gives deformation 0.778, so height becomes 562; in
    // 1000x400 the view ratio 2.5 gives -0.289, so width becomes 711.
    if (lAspectDeformation > 0) {
      lHeight = (int) (lWidth / aspectRatio);
    } else {
      lWidth = (int) (lHeight * aspectRatio);
    }
    super.onMeasure(MeasureSpec.makeMeasureSpec(lWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lHeight, MeasureSpec.EXACTLY));
  }
}
