// Stand-in for Fresco's controller builder, not the real library.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * Builds the controller that loads one Uri into a view. An old controller for the same image is
 * reused rather than replaced.
 */
public class PipelineDraweeControllerBuilder {
    private final ImagePipeline pipeline;
    private Uri uri;
    private DraweeController oldController;
    private boolean autoPlayAnimations;

    PipelineDraweeControllerBuilder(ImagePipeline pipeline) {
        this.pipeline = pipeline;
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(String uriString) {
        this.uri = uriString == null ? null : Uri.parse(uriString);
        return this;
    }

    public PipelineDraweeControllerBuilder setOldController(DraweeController controller) {
        this.oldController = controller;
        return this;
    }

    /**
     * Starts an animated image as soon as it is shown.
     */
    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        this.autoPlayAnimations = autoPlay;
        return this;
    }

    public PipelineDraweeController build() {
        if (oldController instanceof PipelineDraweeController
                && ((PipelineDraweeController) oldController).isSameImage(uri, autoPlayAnimations)) {
            return (PipelineDraweeController) oldController;
        }
        return new PipelineDraweeController(pipeline, uri, autoPlayAnimations);
    }
}
