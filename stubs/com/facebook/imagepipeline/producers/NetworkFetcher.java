// Stand-in for Fresco's NetworkFetcher, not the real library.
package com.facebook.imagepipeline.producers;

import android.net.Uri;

import java.io.IOException;

/**
 * Gets the bytes of an http(s) image. Called on a pipeline thread.
 */
public interface NetworkFetcher {
    byte[] fetch(Uri uri) throws IOException;
}
