/*
 * Inflates an app-supplied XML layout and binds an ad model into it. The constructor stores a
 * layout resource and child view ids, where -1 means the slot is unused. onCreateView inflates the
 * layout, looks up each configured id into an InstreamViewHolder and stores that holder as the
 * view's tag. onBindView reads the tag back, fills the title, description, media, icon,
 * call-to-action and ad choices, and sends clicks on the root to the controller. A view whose tag
 * is not this holder type gets a blank view in its place.
 */
package com.belbelix.androidsdk;

import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.ERROR;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.androidsdk.ui.AdChoicesView;

import java.util.WeakHashMap;

/**
 * {@link InstreamXMLView} creates and binds an XML Layout
 */
class InstreamXMLView extends InstreamView {

    /**
     * -1 marks an id as not configured; onCreateView skips the lookup for each such id.
     */
    int resourceLayout = -1;
    int iconId = -1;
    int imageId = -1;
    int containerId = -1;
    int ctaId = -1;
    int titleId = -1;
    int descriptionId = -1;
    int videoId = -1;
    int adChoices = -1;
    WeakHashMap<BaseModel, View> cachedView = new WeakHashMap<>();

    InstreamXMLView(final BelbelixInstreamController _controller, @LayoutRes int _resourceLayout,
                    @IdRes int _containerId, @IdRes int _titleId, @IdRes int _descriptionId,
                    @IdRes int _iconId, @IdRes int _imageId, @IdRes int _ctaId, @IdRes int _videoId, @IdRes int adChoices) {
        super(_controller);
        this.resourceLayout = _resourceLayout;
        this.iconId = _iconId;
        this.imageId = _imageId;
        this.containerId = _containerId;
        this.ctaId = _ctaId;
        this.titleId = _titleId;
        this.descriptionId = _descriptionId;
        this.videoId = _videoId;
        this.adChoices = adChoices;
    }

    /**
     * Overload with no video slot: it passes -1 for videoId, so no video view is looked up.
     */
    InstreamXMLView(final BelbelixInstreamController _controller, @LayoutRes int _resourceLayout,
                    @IdRes int _containerId, @IdRes int _titleId, @IdRes int _descriptionId,
                    @IdRes int _iconId, @IdRes int _imageId, @IdRes int _ctaId, @IdRes int adChoices) {
        this(_controller, _resourceLayout, _containerId, _titleId, _descriptionId, _iconId, _imageId, _ctaId, -1, adChoices);
    }


    @Override
    View onCreateView(final ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the parent supplies only layout params and the caller adds the
        // view itself.
        View view = inflater.inflate(resourceLayout, parent, false);

        // The blank fallback has no holder tag, so onBindView will return yet another blank view
        // for it.
        if (view == null) {
            BelbelixLogger.BelbelixLog(ERROR, "InstreamXMLView | Could not inflate view", null);
            view = new View(parent.getContext());
        } else {
            // findViewById yields null for an id missing from the layout, and null slots are
            // skipped at bind time; a child of the wrong type makes its cast throw here, outside
            // any catch.
            InstreamViewHolder holder = new InstreamViewHolder();
            // look up the child views by their configured ids
            if (titleId != -1)
                holder.title = (TextView) view.findViewById(titleId);
            if (descriptionId != -1)
                holder.description = (TextView) view.findViewById(descriptionId);
            if (imageId != -1)
                holder.imageView = (ImageView) view.findViewById(imageId);
            if (videoId != -1)
                holder.videoView = (VideoView) view.findViewById(videoId);
            if (iconId != -1)
                holder.icon = (ImageView) view.findViewById(iconId);
            if (ctaId != -1)
                holder.ctaBtn = (TextView) view.findViewById(ctaId);
            if (videoId != -1)
                holder.videoView = (VideoView) view.findViewById(videoId);
            if (adChoices != -1)
                holder.adChoicesView = (AdChoicesView) view.findViewById(adChoices);

            // onBindView and containsVideoView read this tag; without it, binding returns a blank
            // view.
            view.setTag(holder);
        }
        return view;
    }


    @Override
    View onBindView(View view, final BaseModel model) {
        // Rejects views not made by onCreateView, such as the fallback; the caller then gets a
        // fresh blank view instead of the one passed in.
        if (!(view.getTag() instanceof InstreamXMLView.InstreamViewHolder))
            return new View(view.getContext());

        final View parentView = view;
        final InstreamXMLView.InstreamViewHolder holder = (InstreamXMLView.InstreamViewHolder) view.getTag();

        try {
            //now we can bind the Ad
            if (null != holder.title) {
                holder.title.setText(model.getTitle());
            }
            if (null != holder.description) {
                holder.description.setText(model.getDescription());
            }

            belbelixInstreamController.bindModelToMediaViews(model, holder.imageView, holder.videoView, holder.videoOnly);

            if (holder.icon != null) {
                // If getIcon() returns null this line throws, and the catch skips the
                // call-to-action, ad choices and click listener.
                belbelixInstreamController.imageManager.loadImageInto(model.getIcon().getUrl(), holder.icon);
            }

            if (holder.ctaBtn != null) {
                holder.ctaBtn.setText(model.getCTAText());
            }

            belbelixInstreamController.bindAdChoice(holder.adChoicesView, model.getAdChoices());

            /** On Ad click listener */
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    belbelixInstreamController.handleClickOnAdView(model, parentView);
                }
            });

        } catch (Exception e) {
            BelbelixLogger.BelbelixLog(ERROR, "InstreamXMLView | Could not bind view", e);
        }

        return view;
    }

    /**
     * No state is released; the stored ids stay usable for later onCreateView calls.
     */
    @Override
    void clear() {
    }

    @Override
    boolean containsVideoView(View view) {
        InstreamViewHolder viewHolder = (InstreamViewHolder) view.getTag();
        // A view with no tag reports no video; a tag of another type would make the cast throw.
        return viewHolder != null && viewHolder.videoView != null;
    }

    /**
     * Filled only by onCreateView's id lookups; a field stays null when its id is -1 or missing
     * from the layout.
     */
    public static class InstreamViewHolder {
        public TextView title;
        public TextView description;
        public ImageView icon;
        public TextView ctaBtn;
        public ImageView imageView;
        public ImageView rating;
        public VideoView videoView;
        public View videoOnly;
        public AdChoicesView adChoicesView;
    }
}
