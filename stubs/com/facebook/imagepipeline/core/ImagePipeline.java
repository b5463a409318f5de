// Stand-in for Fresco's ImagePipeline, not the real library.
package com.facebook.imagepipeline.core;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.cache.disk.DiskCacheConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image for a Uri and hands the drawable back on the main thread. Handles res://
 * (resource id as the last path segment), asset:///path, file://, content:// and http(s)://;
 * network images go through the config's fetcher and are kept in the disk cache, whose size is
 * held to the config's limit by dropping the oldest files.
 */
public class ImagePipeline {
    /**
     * Result of one load, on the main thread.
     */
    public interface Callback {
        void onLoaded(Drawable drawable);

        void onFailed(Throwable error);
    }

    private static final long LOW_DISK_SPACE = 400L * 1024 * 1024;
    private static final long VERY_LOW_DISK_SPACE = 100L * 1024 * 1024;

    private final Context context;
    private final ImagePipelineConfig config;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImagePipeline(ImagePipelineConfig config) {
        this.config = config;
        this.context = config.getContext();
        int threads = Math.max(1, config.getPoolFactory().getFlexByteArrayPoolMaxNumThreads());
        executor = Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, "FrescoStandIn");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * @param width  target width in pixels for downsampling, 0 when not known
     * @param height target height in pixels for downsampling, 0 when not known
     */
    public void fetchDrawable(final Uri uri, final int width, final int height, final Callback callback) {
        if ("res".equals(uri.getScheme()) || "android.resource".equals(uri.getScheme())) {
            // Resources may be XML drawables, which only the Resources object can build.
            mainHandler.post(() -> {
                try {
                    int id = Integer.parseInt(uri.getLastPathSegment());
                    callback.onLoaded(context.getResources().getDrawable(id, context.getTheme()));
                } catch (RuntimeException e) {
                    callback.onFailed(e);
                }
            });
            return;
        }
        executor.execute(() -> {
            try {
                Bitmap bitmap = decode(load(uri), width, height);
                if (bitmap == null) {
                    throw new IOException("not an image: " + uri);
                }
                final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                mainHandler.post(() -> callback.onLoaded(drawable));
            } catch (final IOException | RuntimeException e) {
                mainHandler.post(() -> callback.onFailed(e));
            }
        });
    }

    private byte[] load(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return loadNetwork(uri);
        }
        InputStream in;
        if ("asset".equals(scheme)) {
            String path = uri.getPath();
            in = context.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
        } else if ("file".equals(scheme) || scheme == null) {
            in = new FileInputStream(uri.getPath());
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("no content for " + uri);
            }
        } else {
            throw new IOException("unsupported uri: " + uri);
        }
        try (InputStream stream = in) {
            return readAll(stream);
        }
    }

    private byte[] loadNetwork(Uri uri) throws IOException {
        File cached = cacheFile(uri);
        if (cached != null && cached.isFile()) {
            cached.setLastModified(System.currentTimeMillis());
            try (InputStream in = new FileInputStream(cached)) {
                return readAll(in);
            }
        }
        byte[] bytes = config.getNetworkFetcher().fetch(uri);
        if (cached != null) {
            File dir = cached.getParentFile();
            if (dir.isDirectory() || dir.mkdirs()) {
                try (FileOutputStream out = new FileOutputStream(cached)) {
                    out.write(bytes);
                }
                trimCache(dir);
            }
        }
        return bytes;
    }

    private File cacheFile(Uri uri) {
        DiskCacheConfig cache = config.getMainDiskCacheConfig();
        File base = cache.getBaseDirectoryPathSupplier() == null ? null : cache.getBaseDirectoryPathSupplier().get();
        if (base == null) {
            return null;
        }
        return new File(new File(base, cache.getBaseDirectoryName()), md5(uri.toString()) + ".cnt");
    }

    /**
     * Drops the least recently used files until the folder fits the limit for the disk's free
     * space.
     */
    private synchronized void trimCache(File dir) {
        DiskCacheConfig cache = config.getMainDiskCacheConfig();
        long free = dir.getUsableSpace();
        long limit = free < VERY_LOW_DISK_SPACE ? cache.getMinimumSizeLimit()
                : free < LOW_DISK_SPACE ? cache.getLowDiskSpaceSizeLimit() : cache.getDefaultSizeLimit();
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > limit; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private Bitmap decode(byte[] bytes, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (config.isDownsampleEnabled() && width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
