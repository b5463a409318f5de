// Stand-in for Fresco's pipeline controller, not the real library.
package com.facebook.drawee.backends.pipeline;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * Loads its Uri when attached to a view and shows it there, unless it was detached meanwhile.
 */
public class PipelineDraweeController implements DraweeController {
    private final ImagePipeline pipeline;
    private final Uri uri;
    private final boolean autoPlayAnimations;
    private ImageView view;
    private Drawable drawable;

    PipelineDraweeController(ImagePipeline pipeline, Uri uri, boolean autoPlayAnimations) {
        this.pipeline = pipeline;
        this.uri = uri;
        this.autoPlayAnimations = autoPlayAnimations;
    }

    boolean isSameImage(Uri otherUri, boolean otherAutoPlay) {
        return autoPlayAnimations == otherAutoPlay && (uri == null ? otherUri == null : uri.equals(otherUri));
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public void onAttach(final ImageView target) {
        view = target;
        if (drawable != null) {
            show(target, drawable);
            return;
        }
        if (uri == null) {
            return;
        }
        pipeline.fetchDrawable(uri, target.getWidth(), target.getHeight(), new ImagePipeline.Callback() {
            @Override
            public void onLoaded(Drawable loaded) {
                drawable = loaded;
                if (view == target) {
                    show(target, loaded);
                }
            }

            @Override
            public void onFailed(Throwable error) {
                error.printStackTrace();
            }
        });
    }

    private void show(ImageView target, Drawable loaded) {
        target.setImageDrawable(loaded);
        if (autoPlayAnimations && loaded instanceof Animatable) {
            ((Animatable) loaded).start();
        }
    }

    @Override
    public void onDetach() {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        view = null;
    }
}
