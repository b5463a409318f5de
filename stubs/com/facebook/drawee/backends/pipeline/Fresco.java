// Stand-in for Fresco (the image library), not the real library: its real pipeline needs Android
// native libraries that a JVM cannot load.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Entry point: set up once with initialize, then views load through the pipeline.
 */
public class Fresco {
    private static volatile ImagePipeline sImagePipeline;

    public static void initialize(Context context) {
        initialize(context, ImagePipelineConfig.newBuilder(context).build());
    }

    public static void initialize(Context context, ImagePipelineConfig config) {
        sImagePipeline = new ImagePipeline(config);
    }

    public static boolean hasBeenInitialized() {
        return sImagePipeline != null;
    }

    public static ImagePipeline getImagePipeline() {
        if (sImagePipeline == null) {
            throw new IllegalStateException("Fresco.initialize has not been called");
        }
        return sImagePipeline;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder(getImagePipeline());
    }
}
