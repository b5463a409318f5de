/*
 * Draws a ripple on a host view and delays its click until the ripple shows. The host forwards
 * touches to handleTouchEvent and calls drawRipple while drawing; each call paints one frame,
 * steps alpha, centre and radius by per-frame speeds and invalidates until the fade ends. A press
 * starts the ripple, a release inside posts ClickRunnable after 250 ms, and cancel or moving
 * outside reverses the ripple and drops any pending click.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

public class RippleTouchHelper
{
	/**
	 * Shared by all helpers: a release within 1000 ms of the previous inside release, on any
	 * instance, posts no click.
	 */
	private static long lastEventTime;
	private static int screenWidth;
	private RectF bounds;
	private int circleColor = 0;
	private int duration;
	private int fixedDuration = 800;
	private int height;
	private RippleListener listener;
	private Runnable pendingInvalidate;
	private int rectColor = 0;
	private int width;
	private float centerX;
	private float downY;
	private float maxRadius;
	private float radius;
	private float radiusSpeed;
	private float targetX;
	private float speedX;
	private float alpha;
	private float alphaSpeed;
	private float minAlpha;
	private int releaseDuration;
	private int expandDuration;
	private float cornerRadius;
	private boolean enabled = true;
	private boolean useFixedDuration = false;
	/**
	 * Package-visible so ClickRunnable can reset them; pressed stays set from a release until the
	 * click runs and blocks new ripples meanwhile.
	 */
	boolean active;
	boolean pressed;
	boolean clickFired = false;
	final View view;
	private final Paint paint;
	private Runnable clickTask;
	public RippleTouchHelper(View view) {
		view.setClickable(true);
		this.view = view;
		paint = new Paint();
		paint.setAntiAlias(true);

		clickTask = new ClickRunnable(this, this);
	}

	public static void triggerClick(RippleTouchHelper rippleTouchHelper) {
		rippleTouchHelper.performItemClick();
	}

	/**
	 * True only when a visible, clickable, non-group direct child strictly contains (x, y) in the
	 * parent's coordinates; a point on a child's edge counts as outside.
	 */
	private boolean isPointInChildren(ViewGroup parent, float x, float y) {
		int len = parent.getChildCount();
		if (len > 0) {
			for (int i = 0; i < len; ++i) {
				View child = parent.getChildAt(i);
				if (child.getVisibility() == View.VISIBLE) {
					if (child instanceof ViewGroup) {
						if (x >= child.getRight() || x <= child.getLeft()
								|| y >= child.getBottom() || y <= child.getTop()) {
							continue;
						}
						// the result for a nested group is not used
						isPointInChildren((ViewGroup) child, x - child.getLeft(), y - child.getTop());
					} else {
						if (child.isClickable() && x < child.getRight() && x > child.getLeft() && y < child.getBottom() && y > child.getTop()) {
							return true;
						}
					}
				}
			}
			return false;

		} else {
			return false;
		}
	}


	public static View getView(RippleTouchHelper rippleTouchHelper) {
		return rippleTouchHelper.view;
	}

	private void reverseBounce() {
		// Acts only while expanding: alpha drops to 0.1 and fades toward 0, and both speeds scale
		// by duration / releaseDuration, about 3.3 for 1000 ms.
		if (active && alphaSpeed > 0.0F) {
			alpha = 0.1F;
			alphaSpeed = -alphaSpeed;
			minAlpha = 0.0F;
			speedX = speedX * duration / releaseDuration;
			radiusSpeed = radiusSpeed * duration / releaseDuration;
		}
	}

	private void performItemClick() {
		try {
			// Only a direct child of an AdapterView gets an item click, as a row tap would; any
			// exception is printed and swallowed.
			View parentView = (View) view.getParent();
			if (parentView instanceof AdapterView) {
				AdapterView adapterView = (AdapterView) parentView;
				int position = adapterView.getPositionForView(view);
				AdapterView.OnItemClickListener onItemClickListener = adapterView.getOnItemClickListener();
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(adapterView, view, position, adapterView.getItemIdAtPosition(position));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCornerRadius(float cornerRadius) {
		this.cornerRadius = cornerRadius;
	}

	public void setRectColor(int rectColor) {
		this.rectColor = rectColor;
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
	}

	public final  void drawRipple(Canvas canvas) {
		if (active && enabled) {
			canvas.save();
			int scrollX = view.getScrollX();
			int scrollY = view.getScrollY();
			if (scrollX != 0 || scrollY != 0) {
				canvas.translate(scrollX, scrollY);
			}

			paint.reset();
			paint.setAntiAlias(true);
			paint.setColor(rectColor);
			paint.setAlpha((int) (alpha * 255.0F));
			if (cornerRadius == 0.0F) {
				canvas.drawRect(0.0F, 0.0F, width, height, paint);
			} else {
				canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
			}

			// While expanding, minAlpha is the ceiling 0.1, reached after 20 frames at 2 / 400 per
			// frame; while fading it is the floor 0, and reaching it ends the ripple.
			alpha += alphaSpeed;
			if (alphaSpeed < 0.0F) {
				if (alpha < minAlpha) {
					alpha = minAlpha;
					active = false;
					pressed = false;
				}
			} else if (alpha > minAlpha) {
				alpha = minAlpha;
			}

			if (cornerRadius == 0.0F) {
				// setColor replaces the alpha set above, so the circle is drawn with circleColor's
				// own alpha rather than the animated one.
				paint.setColor(circleColor);
				canvas.drawCircle(centerX, downY, radius, paint);
			} else {
				// SRC_IN inside the saved layer keeps only circle pixels over the rounded mask,
				// clipping the ripple to the corners.
				int saved = canvas.saveLayer(bounds, paint, 31);
				paint.setColor(-1);
				canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
				paint.setColor(circleColor);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawCircle(centerX, downY, radius, paint);
				canvas.restoreToCount(saved);
			}

			// The circle drifts horizontally toward the view's middle and stops there; downY never
			// changes.
			centerX += speedX;
			if (speedX < 0.0F) {
				if (centerX < targetX) {
					centerX = targetX;
				}
			} else if (centerX > targetX) {
				centerX = targetX;
			}

			radius += radiusSpeed;
			if (radius > maxRadius) {
				radius = maxRadius;
			}

			canvas.restore();
			view.invalidate();
		}
	}

	public final  void handleTouchEvent(MotionEvent event) {
		if (enabled) {
			// Cleared on each event, so wasClicked only reports a click fired since the last touch
			// event.
			clickFired = false;
			switch (event.getAction()) {
			case 0:
				startRipple(event);
				break;
			case 1:
				handleRelease(event);
				break;
			case 2:
				cancelIfOutside(event);
				break;

			case 3:
				cancelRipple();
				break;

			default:
				useFixedDuration = false;
				break;
			}
		}
	}

	private void startRipple(MotionEvent event) {
		if (!pressed && view.isEnabled()) {
			// A press on a clickable child is left to that child, with no ripple.
			boolean touchInChildren = view instanceof ViewGroup && isPointInChildren((ViewGroup) view, event.getX(), event.getY());
			if (!touchInChildren) {
				active = true;
				downY = event.getY();

				if (screenWidth == 0) {
					screenWidth = ((WindowManager) view.getContext().getSystemService("window")).getDefaultDisplay().getWidth();
				}

				width = view.getWidth();
				height = view.getHeight();
				if (bounds == null) {
					bounds = new RectF(0.0F, 0.0F, width, height);
				}

				if (!useFixedDuration) {
					// Wider views get longer ripples: 540 of a 1080-pixel screen gives 1000 ms,
					// the full width 2000 ms, and anything under 1000 is raised to it.
					duration = (int) (2000.0F * width / screenWidth);
					if (duration < 1000) {
						duration = 1000;
					}
				} else {
					duration = fixedDuration;
				}

				releaseDuration = 300;
				expandDuration = 400;
				centerX = event.getX();
				targetX = width >> 1;
				// Speeds cover the whole distance in duration / 20 frames, which is 50 frames for
				// 1000 ms.
				speedX = (targetX - centerX) * 20.0F / duration;
				radius = 0.0F;
				// The reach runs from the horizontal middle to the vertical edge farther from the
				// touch, times 1.5: width 400, height 100 and a touch at y 80 give about 323.
				if (downY >= height >> 1) {
					maxRadius = (float) Math.sqrt(Math.pow(width >> 1, 2.0) + Math.pow(downY, 2.0)) * 1.5F;
				} else {
					double x = Math.pow(width >> 1, 2.0);
					double y = Math.pow(height - downY, 2.0);
					maxRadius = (float) Math.sqrt(x + y) * 1.5F;
				}

				radiusSpeed = (maxRadius - radius) * 20.0F / duration;
				alpha = 0.0F;
				minAlpha = 0.1F;
				alphaSpeed = 2.0F / expandDuration;
				pendingInvalidate = new InvalidateRunnable(this);
				view.postDelayed(pendingInvalidate, 100L);
			}
		}
	}

	private void cancelIfOutside(MotionEvent event) {
		float eventX = event.getX();
		float eventY = event.getY();
		if (eventX < 0.0F || eventX > width || eventY < 0.0F || eventY > height) {
			cancelRipple();
		}

	}

	private void cancelRipple() {
		// reverseBounce must run while active is still set, since it checks it; removing clickTask
		// also cancels a click posted by an earlier release.
		reverseBounce();
		view.removeCallbacks(pendingInvalidate);
		view.removeCallbacks(clickTask);
		pendingInvalidate = null;
		active = false;
		pressed = false;
		view.clearFocus();
	}

	private void handleRelease(MotionEvent event) {
		reverseBounce();
		float eventX = event.getX();
		float eventY = event.getY();
		if (!(eventX < 0.0F) && !(eventX > width) && !(eventY < 0.0F) && !(eventY > height)) {
			long curTime = System.currentTimeMillis();
			// lastEventTime advances on every inside release, even throttled ones, so releases at
			// 0, 600 and 1400 ms post a click only at 0.
			if (Math.abs(curTime - lastEventTime) > 1000L) {
				pressed = true;
				view.postDelayed(clickTask, 250L);
			}

			lastEventTime = curTime;
		}
	}

	public final boolean wasClicked() {
		return clickFired;
	}

	public void setSize(int w, int h) {
		width = w;
		height = h;
		if (bounds == null) {
			bounds = new RectF(0.0F, 0.0F, width, height);
		} else {
			bounds.set(0.0F, 0.0F, width, height);
		}

	}

	public void setListener(RippleListener rippleListener) {
		listener = rippleListener;
	}
}
