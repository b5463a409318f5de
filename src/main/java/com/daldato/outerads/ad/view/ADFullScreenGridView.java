/*
 * Shows one grid item full screen: its title, call to action, description and icon, plus exactly
 * one media view. That media view is a video, a looping GIF, or a static cover with a shadow copy,
 * chosen from the URLs the item carries and from MediaUtils.isMediaEnabled. initView inflates the
 * layout once, sets both image option sets, and gives all media views one full-width size.
 * initADView reads gridItem from the base class and chooses which media view is visible.
 */
package com.daldato.outerads.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.outerads.CloudConfig;
import com.daldato.outerads.R;
import com.daldato.outerads.util.MediaUtils;
import com.daldato.outerads.video.gif.GifViewWithController;
import com.daldato.outerads.video.video.VideoViewWithController;
import com.dl.shell.grid.view.GridItemClicker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 格子样式的全屏卡片
 */
public class ADFullScreenGridView extends BaseGridView {
    /**
     * The media area is the full screen width; the height is that width divided by 1.9 and
     * truncated.
     */
    private int imageWidth;
    private int imageHeight;
    private ImageView shadowImage;

    /**
     * Order matters: the grid item is bound first, then the cloud display config is applied to
     * views that already hold data, then setupGrid runs.
     */
    public ADFullScreenGridView(Context context, GridItemClicker listener) {
        super(context, listener);
        initADView();
        setGridConfig(CloudConfig.getInstance(context).getGridDisplayConfig());
        setupGrid();
    }

    @Override
    protected void initView() {
        if (isInited) {
            return;
        }
        // Replaces both base option sets before any load. The icon gets the full-screen
        // placeholder for loading, empty and failed states, while the cover options set no
        // placeholder. Both use RGB_565 and cache on disk only.
        iconOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defualt_icon_fullscreen)
                .showImageForEmptyUri(R.drawable.defualt_icon_fullscreen)
                .showImageOnFail(R.drawable.defualt_icon_fullscreen)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();
        imageOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();

        imageWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, 1080 px wide gives 568 px tall.
        imageHeight = (int) (imageWidth / 1.9);

        contentView = inflate(context, R.layout.grid_fullscreen_card_layout, this);

        logoView = (ImageView) findViewById(R.id.outer_ad_left_logo);
        titleView = (TextView) contentView.findViewById(R.id.ad_title);
        descView = (TextView) findViewById(R.id.ad_desc);
        iconView = (ImageView) contentView.findViewById(R.id.ad_icon);
        callToActionView = (TextView) contentView.findViewById(R.id.ad_dl);
        videoView = (VideoViewWithController) contentView.findViewById(R.id.video_view);
        gifView = (GifViewWithController) contentView.findViewById(R.id.gif_view);
        coverView = (ImageView) contentView.findViewById(R.id.ad_image);
        shadowImage = (ImageView) contentView.findViewById(R.id.ad_image_shadow);

        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        coverView.setLayoutParams(layoutParams);
        // All four media views share one LayoutParams object, so they take the same size. initADView
        // shows only one of them at a time.
        shadowImage.setLayoutParams(layoutParams);
        // The shared size means switching between video, GIF and static cover does not move the
        // rest of the layout.
        videoView.setLayoutParams(layoutParams);
        gifView.setLayoutParams(layoutParams);

        isInited = true;
    }

    @Override
    protected void initADView() {
        // Builds the views if needed; the text fields and the icon are bound the same way for
        // every media type.
        initView();
        titleView.setText(gridItem.title);
        callToActionView.setText(gridItem.callToAction);
        descView.setText(gridItem.description);
        imageLoader.displayImage(gridItem.iconUrl, iconView, iconOptions);

        // Order of preference: video, then GIF, then the static image. An item with both video and
        // GIF URLs shows the video. With media disabled, the static image is shown even when a
        // video URL is present.
        if (!TextUtils.isEmpty(gridItem.videoUrl) && MediaUtils.isMediaEnabled()) {
            // 显示视频广告
            videoView.setVideoUrl(gridItem.videoUrl);
            // imageUrl serves as the video's cover only when it is not empty.
            if (!TextUtils.isEmpty(gridItem.imageUrl)) {
                videoView.setVideoCover(gridItem.imageUrl);
            }
            videoView.setVisibility(VISIBLE);
            videoView.startPlay();
            // INVISIBLE rather than GONE keeps the cover's space in the layout while it is hidden.
            coverView.setVisibility(INVISIBLE);
            shadowImage.setVisibility(GONE);
            gifView.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(gridItem.gifUrl) && MediaUtils.isMediaEnabled()) {
            // 展示GIF播放
            gifView.setCount(-1);
            // As with video, imageUrl is used as the GIF's cover only when it is present.
            gifView.setGifUrl(gridItem.gifUrl);
            if (!TextUtils.isEmpty(gridItem.imageUrl)) {
                gifView.setCoverUrl(gridItem.imageUrl);
            }
            gifView.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
            coverView.setVisibility(INVISIBLE);
            shadowImage.setVisibility(GONE);
        } else {
            // This fallback is also taken when media is disabled, and it loads imageUrl into both
            // the cover and its shadow.
            imageLoader.displayImage(gridItem.imageUrl, coverView, imageOptions);
            imageLoader.displayImage(gridItem.imageUrl, shadowImage, imageOptions);
            coverView.setVisibility(VISIBLE);
            shadowImage.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
            gifView.setVisibility(GONE);
        }
    }

    /**
     * Clicks on this view are not handled here.
     */
    @Override
    protected void onViewClick(View v) {

    }
}
