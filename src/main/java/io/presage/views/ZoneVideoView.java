package io.presage.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.presage.formats.multiwebviews.video.AspectRatioFrameLayout;
import io.presage.formats.multiwebviews.video.VideoPlayer;
import io.presage.long_.ViewUtil;
import io.presage.model.Zone;
import io.presage.ui.TouchClickListener;

/**
 * <p>
 * A view wrapping a {@link SurfaceView} on which the video of a {@link Zone}
 * is rendered by its {@link VideoPlayer}.
 * </p>
 */
public class ZoneVideoView extends FrameLayout implements
		MediaPlayer.OnVideoSizeChangedListener, ManagedView {

	/**
	 * Holds the surface and is resized to the video's ratio, so the picture keeps its proportions
	 * while centred in this view.
	 */
	private AspectRatioFrameLayout aspectRatioLayout;

	private SurfaceView surfaceView;

	private VideoPlayer videoController;

	ManagedView.OnClickViewListener onClickViewListener;

	private String name;

	private int backgroundColor;

	private OnTouchListener touchListener;

	private ZoneVideoView(final Context context) {
		super(context);
		// Touches are turned into clicks by TouchClickListener and passed on through
		// ViewClickListener to onClickViewListener.
		this.touchListener = new TouchClickListener(new ViewClickListener(this), 2);
	}

	/**
	 * <p>
	 * Creates a {@link ZoneVideoView} for the given zone and links a new
	 * {@link VideoPlayer} to its {@link SurfaceView}.
	 * </p>
	 * 
	 * @param context
	 *            The current {@link android.content.Context} needed by the
	 *            {@link android.view.View}.
	 * @param zone
	 *            The zone describing the video and the view's layout.
	 * @return A new instance of {@link ZoneVideoView}.
	 */
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public static ZoneVideoView create(Context context, Zone zone) {
		ZoneVideoView frameLayout = new ZoneVideoView(context);

		String color = zone.getBackground();
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse; a missing
		// background falls back to black.
		if (color != null) {
			frameLayout.backgroundColor = Color.parseColor(color);
		} else {
			frameLayout.backgroundColor = Color.BLACK;
		}
		frameLayout.setBackgroundColor(frameLayout.backgroundColor);

		frameLayout.setName(zone.getName());

		frameLayout.surfaceView = new SurfaceView(context);

		// The controller is given the surface, so the surface must exist before this call.
		frameLayout.videoController = new VideoPlayer(context, zone.getUrl(),
				zone.isVideoAutoPlay(), !zone.isVideoMuted(), frameLayout.surfaceView);
		frameLayout.videoController.setOnVideoSizeChangedListener(frameLayout);

		frameLayout.aspectRatioLayout = new AspectRatioFrameLayout(context);
		FrameLayout.LayoutParams aspectLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		aspectLayoutParams.gravity = Gravity.CENTER;

		frameLayout.aspectRatioLayout.addView(frameLayout.surfaceView);

		frameLayout.addView(frameLayout.aspectRatioLayout, aspectLayoutParams);

		frameLayout.setLayoutParams(ViewUtil.createFrameParams(
				context, zone));

		frameLayout.setOnTouchListener(frameLayout.touchListener);
		return frameLayout;
	}

	/**
	 * <p>
	 * Gets the {@link VideoPlayer} playing the video of this view.
	 * </p>
	 * 
	 * @return The {@link VideoPlayer} playing the video of this view.
	 */
	public VideoPlayer getVideoController() {
		return videoController;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnClickViewListener(ManagedView.OnClickViewListener onClickViewListener) {
		this.onClickViewListener = onClickViewListener;
	}

	/**
	 * Called by MediaPlayer once the video's size is known and whenever it changes.
	 */
	@Override
	public void onVideoSizeChanged(final MediaPlayer mp, int width, int height) {
		// Calculate the view's new aspect ratio.
		ViewGroup.LayoutParams parentParams = aspectRatioLayout
				.getLayoutParams();
		float viewAspectRatio = parentParams.width
				/ parentParams.height;
		// Calculate the content aspect ratio.
		float contentAspectRatio = (height == 0) ? 1 : ((float) width * viewAspectRatio)
				/ height;

		// Set the aspect ratio
		if (aspectRatioLayout != null) {
			aspectRatioLayout.setAspectRatio(contentAspectRatio);
		}

	}
}
