/*
 * Builds ad views from a JSON layout description and fills them with an ad model's data.
 * onCreateView turns the stored JSON into a view whose tag is later read back as an
 * InstreamViewHolder. onBindView pushes the title, texts, images, media, ad choices and extra
 * fields into whichever holder slots are non-null, and sends clicks on the whole view to the
 * shared controller. clear drops the JSON, so it must not run before a later onCreateView that
 * needs it.
 */
package com.belbelix.androidsdk;

import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.ERROR;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.androidsdk.ui.AdChoicesView;
import com.belbelix.json2view.DynamicView;
import com.belbelix.json2view.DynamicViewId;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * {@link InstreamDynamicView} creates and binds views described by a JSON layout
 */
class InstreamDynamicView extends InstreamView {

    /**
     * Layout description read by onCreateView; clear sets it to null.
     */
    JSONObject jsonView;

    InstreamDynamicView(final BelbelixInstreamController _controller, JSONObject jsonView) {
        super(_controller);
        this.jsonView = jsonView;
    }


    @Override
    View onCreateView(final ViewGroup parent) {
        Context context = parent.getContext();

        Class<InstreamViewHolder> classRef = InstreamViewHolder.class;
        // The holder class is passed so that onBindView and containsVideoView can cast the created
        // view's tag to InstreamViewHolder.
        View dynamicView = DynamicView.createView(context, jsonView, parent, classRef);

        // A plain empty View replaces null so callers always get a view; its tag is null, so
        // binding it throws inside the try and is only logged.
        if (dynamicView == null) {
            BelbelixLogger.BelbelixLog(ERROR, "DynamicView | Could not create view", null);
            dynamicView = new View(context);
        }

        return dynamicView;
    }


    @Override
    View onBindView(View view, final BaseModel model) {
        try {
            final View parentView = view;
            // The tag must be the holder attached at creation; a missing tag makes the first field
            // access throw, which the catch below logs.
            final InstreamViewHolder holder = (InstreamViewHolder) view.getTag();

            if (holder.title != null)
                holder.title.setText(model.getTitle());

            if (holder.description != null)
                holder.description.setText(model.getDescription());

            if (holder.ctaBtn != null)
                holder.ctaBtn.setText(model.getCTAText());


            // parentView is captured because the listener's parameter shadows view; the controller
            // receives the bound root view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    belbelixInstreamController.handleClickOnAdView(model, parentView);
                }
            });

            if (holder.icon != null) {
                belbelixInstreamController.imageManager.loadImageInto(model.getIcon().getUrl(), holder.icon);
            }

            // Media slots are passed even when null, leaving the null handling to the controller.
            belbelixInstreamController.bindModelToMediaViews(model, holder.imageView, holder.videoView, holder.videoOnly);

            final ImageView ratingImageView = holder.rating;
            // A listener is used instead of a direct load so that a failed load hides the rating;
            // INVISIBLE keeps its space in the layout.
            if (ratingImageView != null && !TextUtils.isEmpty(model.getRatingImageUrl())) {
                ImageLoadListener ratingImageLoadListener = new ImageLoadListener() {
                    @Override
                    public void imageHasLoaded(String url, Bitmap bitmap) {
                        ratingImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void imageFailedToLoad(String url) {
                        ratingImageView.setVisibility(View.INVISIBLE);
                    }
                };

                belbelixInstreamController.imageManager.loadImageInto(model.getRatingImageUrl(), ratingImageLoadListener);
            }

            /* Ad choices view */
            belbelixInstreamController.bindAdChoice(holder.adChoicesView, model.getAdChoices());

            // Extra fields are matched through the holder's ids map, the only holder field without
            // a DynamicViewId annotation.
            belbelixInstreamController.connectExtraFieldsToView(view, holder.ids, model.getExtra());

        } catch (Exception e) {
            // An error stops the remaining steps, and the view is still returned, possibly partly
            // bound.
            BelbelixLogger.BelbelixLog(ERROR, "DynamicView | Could not bind view", e);
        }

        return view;
    }


    @Override
    void clear() {
        jsonView = null;
    }

    @Override
    boolean containsVideoView(View view) {
        InstreamViewHolder viewHolder = (InstreamViewHolder) view.getTag();
        // A null tag, as on the fallback view, reports no video.
        return viewHolder != null && viewHolder.videoView != null;
    }

    /**
     * Each annotated id links a field to an element of the JSON layout; fields left null are
     * skipped by onBindView.
     */
    public static class InstreamViewHolder {

        @DynamicViewId(id = "avo_title")
        public TextView title;

        @DynamicViewId(id = "avo_description")
        public TextView description;

        @DynamicViewId(id = "avo_icon")
        public ImageView icon;

        @DynamicViewId(id = "avo_cta_button")
        public TextView ctaBtn;

        @DynamicViewId(id = "avo_image")
        public ImageView imageView;

        @DynamicViewId(id = "avo_rating")
        public ImageView rating;

        @DynamicViewId(id = "avo_video")
        public VideoView videoView;

        @DynamicViewId(id = "avo_video_only")
        public View videoOnly;

        @DynamicViewId(id = "avo_adChoices")
        public AdChoicesView adChoicesView;

        public HashMap<String, Integer> ids;
    }

}
