package com.belbelix.androidsdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.androidsdk.logging.BelbelixLogger.Levels;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Image Manager has a cache and a set methods to manage images
 */
public class ImageManager implements ImageLoadTask.ImageLoadTaskListener {
    /**
     * Define max memory bytes that a bitmap can occupy (2Mb)
     */
    private static final int MAX_BITMAP_SIZE = 2 * 1024 * 1024;

    /**
     * The cache manager for our images
     */
    CacheManager cacheManager;
    /**
     * The max width supported by the device (which is min(widht,height))
     */
    static int maxWidth;

    static {
        // System display metrics are read once per process. The shorter side is used so the limit
        // holds in both orientations, e.g. 1080x1920 gives 1080.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        maxWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * This HashMap keeps track of all images loading right now, and the listeners to inform when they've loaded
     */
    protected HashMap<String, List<ImageLoadListener>> mCurrentImageLoaders = new HashMap<String, List<ImageLoadListener>>();
    /**
     * This HashMap keeps track of all images loading right now, and the image views to fill when they've loaded
     */
    protected HashMap<String, Set<ImageView>> mCurrentImageViews = new HashMap<String, Set<ImageView>>();

    /**
     * Initialises necessary variables, if they need to be refreshed
     *
     * @param context The context required for establishing the cache manager
     */
    public ImageManager(Context context) {
        cacheManager = new CacheManager(context);

        // fall back to the window manager's metrics when the system metrics gave no size
        if (ImageManager.maxWidth == 0) {
            // maxWidth is static, so this fallback runs only while it is still zero, and its
            // result then applies to every instance.
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);

            ImageManager.maxWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        }
    }

    /**
     * Loads an image into the cache, after the bitmap is retrieved from the correct url
     *
     * @param url The url of the bitmap
     */
    public void loadImageInto(String url) {
        loadImageInto(url, null, null);
    }

    /**
     * Loads an image from the correct url, and after it's retrieved it will call the listener method
     *
     * @param url      The url of the bitmap
     * @param listener the Class of the listener that will be called when the creative is loaded
     */
    public void loadImageInto(String url, ImageLoadListener listener) {
        loadImageInto(url, null, listener);
    }

    /**
     * Loads an image to the correct ImageView, after the bitmap is retrieved from the correct url
     *
     * @param url       The url of the bitmap
     * @param imageView The ImageView where this bitmap should be loaded
     */
    public void loadImageInto(String url, ImageView imageView) {
        loadImageInto(url, imageView, null);
    }

    /**
     * Loads an image to the correct ImageView, after the bitmap is retrieved from the correct url, and after it's retrieved it will call the listener method
     *
     * @param url       The url of the bitmap
     * @param imageView The ImageView where this bitmap should be loaded
     * @param listener  he Class of the listener that will be called when the creative is loaded
     */
    public void loadImageInto(String url, ImageView imageView, ImageLoadListener listener) {

        // After clear() there is no cache, so every load request is ignored and only logged.
        if (cacheManager == null) {
            BelbelixLogger.BelbelixLog(Levels.INFO, "Cannot use ImageManager After clear()");
            return;
        }

        // The view is blanked first so a reused view never shows its previous bitmap while the new
        // one loads.
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }

        // On a cache hit the view and the listener are served at once on the calling thread, and
        // no task is started.
        Bitmap b = cacheManager.getBitmapFromMemCache(url);

        if (b != null) {
            if (imageView != null) {
                imageView.setImageBitmap(b);
                if (imageView.getParent() instanceof View && ((View) imageView.getParent()).getTag() instanceof ProgressBar) {
                    imageView.setTag(url);
                    updateImageViewByRemovingSpinner(imageView);
                }
            }
            if (listener != null) {
                listener.imageHasLoaded(url, b);
            }
        } else {

            // A url found in either map already has a task in flight, so no second task is
            // started. The new view or listener just joins the waiting entries.
            boolean isAlreadyInQueue = false;
            if (mCurrentImageLoaders != null && mCurrentImageLoaders.containsKey(url)) {
                isAlreadyInQueue = true;
            } else if (mCurrentImageViews != null && mCurrentImageViews.containsKey(url)) {
                isAlreadyInQueue = true;
            }

            // Only a view that is attached gets a spinner and is registered. A detached view is
            // never added to mCurrentImageViews, so it will not receive the bitmap later.
            if (imageView != null && imageView.getParent() != null) {
                // display spinner in image view
                ProgressBar progressBar = null;

                // A view already wrapped by an earlier load has a parent whose tag is its
                // ProgressBar. That spinner is reused so the view is not wrapped a second time.
                if (imageView.getParent() instanceof View) {
                    Object viewParentTag = ((View) (imageView.getParent())).getTag();
                    if (viewParentTag instanceof ProgressBar) {
                        progressBar = (ProgressBar) viewParentTag;
                    }
                }

                if (progressBar == null) {
                    // After wrapping, the image view's parent is the new RelativeLayout, so the
                    // spinner is stored as the tag of that wrapper.
                    progressBar = (ProgressBar) replaceImageViewByAddingSpinner(imageView);
                    ((View) (imageView.getParent())).setTag(progressBar);
                }

                progressBar.setVisibility(View.VISIBLE);

                addImageView(url, imageView);
            }

            if (listener != null) {
                addLoadListener(url, listener);
            }

            if (!isAlreadyInQueue) {
                // On API 11 and above execute() runs tasks one at a time, so the thread pool
                // executor is used to let downloads run in parallel.
                if (Build.VERSION.SDK_INT >= 11) {
                    new ImageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
                } else {
                    new ImageLoadTask(this).execute(url);
                }

            }
        }
    }

    /**
     * Appends to the list for url and creates the list on first use. After clear() the map is null
     * and the listener is dropped.
     */
    protected void addLoadListener(String url, ImageLoadListener listener) {

        if (mCurrentImageLoaders != null) {
            List<ImageLoadListener> listeners;
            if (mCurrentImageLoaders.containsKey(url)) {
                listeners = mCurrentImageLoaders.get(url);
            } else {
                listeners = new ArrayList<ImageLoadListener>();
            }

            listeners.add(listener);
            mCurrentImageLoaders.put(url, listeners);
        }
    }

    /**
     * A null image means failure. An exception from one listener is ignored so the others are
     * still called. The entry is removed afterwards, so each listener is called at most once per
     * load.
     */
    protected void updateAllLoadListener(String url, Bitmap image) {

        if (mCurrentImageLoaders != null && mCurrentImageLoaders.containsKey(url)) {
            // remove array list of listeners before informing them, so a listener may request the url again
            List<ImageLoadListener> listeners = mCurrentImageLoaders.remove(url);
            // inform all listeners that the image is loaded
            for (ImageLoadListener l : listeners) {
                try {
                    if (image != null) {
                        l.imageHasLoaded(url, image);
                    } else {
                        l.imageFailedToLoad(url);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Views are held in a weak set so waiting does not keep a discarded view alive. The url tag
     * marks the latest request, and a later call for another url overwrites it.
     */
    protected void addImageView(String url, ImageView imageView) {
        if (mCurrentImageViews != null) {
            Set<ImageView> imageViews;
            if (mCurrentImageViews.containsKey(url)) {
                imageViews = mCurrentImageViews.get(url);
            } else {
                imageViews = Collections.newSetFromMap(new WeakHashMap<ImageView, Boolean>());
            }

            imageView.setTag(url);
            imageViews.add(imageView);
            mCurrentImageViews.put(url, imageViews);
        }
    }

    /**
     * Only views whose tag still equals url get the bitmap. A view reused for another url in the
     * meantime is skipped and keeps its spinner for that later load.
     */
    protected void updateAllImageViews(String url, Bitmap image) {
        if (mCurrentImageViews != null && mCurrentImageViews.containsKey(url)) {
            // set the image on all image views waiting for it
            for (ImageView imageView : mCurrentImageViews.get(url)) {
                try {
                    // if imageView has not been matched with another URL
                    if (imageView != null &&
                            imageView.getTag() != null && TextUtils.equals((String) imageView.getTag(), url)) {
                        imageView.setImageBitmap(image);

                        updateImageViewByRemovingSpinner(imageView);
                    }
                } catch (Exception e) {

                }
            }

            // remove set of image views
            mCurrentImageViews.remove(url);
        }
    }

    /**
     * The bitmap is cached before anyone is notified, so a listener that asks for the same url
     * again gets a cache hit.
     */
    @Override
    public void onSuccess(String key, Bitmap savedBitmap) {
        if (cacheManager != null) {
            // add the image to our cache manager
            cacheManager.addBitmapToMemoryCache(key, savedBitmap);
        }

        // inform all listeners that the image is loaded
        updateAllLoadListener(key, savedBitmap);
        updateAllImageViews(key, savedBitmap);
    }

    /**
     * Listeners get imageFailedToLoad, while waiting views get the error image and lose their
     * spinner.
     */
    @Override
    public void onFailure(String key, String failedUrl, Throwable exception) {
        // Waiting views are served first, so a listener that requests the url again starts a new
        // load.
        updateAllImageViews(key, getErrorImage());
        // inform all listeners there was an error loading the image
        updateAllLoadListener(key, null);

        BelbelixLogger.BelbelixLog(Levels.ERROR, "Could not load image", exception, "url", key);
    }

    /**
     * Clears all internal state, clears all resources
     */

    public void clear() {
        // Nulling cacheManager makes later loads return early, and the null maps make add and
        // update calls no-ops. A second call fails on the null maps and is only logged.
        try {
            cacheManager = null;
            mCurrentImageLoaders.clear();
            mCurrentImageLoaders = null;
            mCurrentImageViews.clear();
            mCurrentImageViews = null;
        } catch (Exception e) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "ImageManager, clear", e);
        }
    }

    /**
     * Puts a RelativeLayout, holding a centred spinner and the view, in the view's place at the
     * same index with the same layout params. Returns null when the view or its parent is null.
     */
    public View replaceImageViewByAddingSpinner(ImageView imageView) {
        ProgressBar progressBar = null;

        if (imageView != null) {
            ViewGroup imageViewParent = (ViewGroup) (imageView.getParent());
            if (imageViewParent != null) {
                Context context = imageView.getContext();

                int imageViewIndex = imageViewParent.indexOfChild(imageView);
                LayoutParams imageViewLayoutParams = imageView.getLayoutParams();

                // remove image view from its parent
                imageViewParent.removeView(imageView);

                // create relative layout that will contain the spinner and the image view
                RelativeLayout relativeLayout = new RelativeLayout(context);

                try {
                    progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
                } catch (Exception e) {
                    progressBar = new ProgressBar(context);
                }

                RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // -1 is RelativeLayout.TRUE, which enables the rule.
                progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                // add progressbar as the image loads
                relativeLayout.addView(progressBar, progressBarLayoutParams);

                // A view without layout params is given wrap_content in both directions.
                if (imageViewLayoutParams == null) {
                    imageViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }

                relativeLayout.setLayoutParams(imageViewLayoutParams);

                // add imageView to relative layout
                RelativeLayout.LayoutParams imageViewLayoutParamsPrev = new RelativeLayout.LayoutParams(imageViewLayoutParams.width, imageViewLayoutParams.height);
                // Only width and height carry over to the view's params inside the wrapper.
                imageViewLayoutParamsPrev.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                relativeLayout.addView(imageView, imageViewLayoutParamsPrev);

                // add relative layout to its parent
                imageViewParent.addView(relativeLayout, imageViewIndex);
                relativeLayout.requestLayout();

                // The wrapper takes the view's id, so lookups by that id in the outer layout find
                // the wrapper.
                relativeLayout.setId(imageView.getId());
            }
        }

        return progressBar;
    }

    /**
     * Undoes the wrapping: the view goes back at the wrapper's index with the wrapper's params,
     * which are the view's original ones. The spinner is dropped along with the wrapper.
     */
    public void updateImageViewByRemovingSpinner(ImageView imageView) {
        if (imageView != null) {
            ViewGroup imageViewParent = (ViewGroup) (imageView.getParent());

            if (imageViewParent instanceof RelativeLayout) {
                RelativeLayout relativeLayout = (RelativeLayout) imageViewParent;
                ViewParent outerLayout = relativeLayout.getParent();

                if (outerLayout instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) outerLayout;

                    int relativeLayoutIndex = vg.indexOfChild(relativeLayout);
                    LayoutParams previousLayoutParams = relativeLayout.getLayoutParams();
                    vg.removeView(relativeLayout);
                    relativeLayout.removeView(imageView);
                    vg.addView(imageView, relativeLayoutIndex, previousLayoutParams);
                    vg.requestLayout();
                }
            }
        }
    }

    /**
     * The Error Image weak reference (because errror images may be discarded by the garbage collector)
     */
    protected WeakReference<Bitmap> weakErrorImage = null;

    /**
     * Utility method to get the Error image
     *
     * @return The static Error image
     */
    Bitmap getErrorImage() {
        // The weak reference lets the error image be collected; it is then decoded again on the
        // next failure. On IOException null is returned, and the old reference is left unchanged.
        if (weakErrorImage == null || weakErrorImage.get() == null) {
            Bitmap bitmap = null;
            try {
                bitmap = getBitmapUsingSampleTechnique(Assets.getErrorImage());
                weakErrorImage = new WeakReference<Bitmap>(bitmap);
            } catch (IOException e) {
                return bitmap;
            }
        }

        return weakErrorImage.get();
    }

    /**
     * Returns null on any failure.
     */
    public static Bitmap getAdChoiceImage() {
        Bitmap bitmap = null;
        try {
            bitmap = getBitmapUsingSampleTechnique(Assets.getAdChoiceImage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Loads a bitmap using the sample technique: the bounds are decoded first to pick a sample size,
     * then the bitmap is decoded and scaled down to the max width if needed
     *
     * @param is the InputStream to decode
     * @return The bitmap image
     */

    public static Bitmap getBitmapUsingSampleTechnique(InputStream is) throws IOException {
        if (is != null) {
            byte[] image = Utils.readStream(is);

            BitmapFactory.Options options = new BitmapFactory.Options();

            // The bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(image, 0, image.length, options);

            options.inSampleSize = calculateInSampleSize(options.outWidth, ImageManager.maxWidth);

            // Doubling continues until the estimate fits in 2 MB. For example, 2000x2000 needs
            // 16,000,000 bytes at sample 1, 4,000,000 at 2, and 1,000,000 at 4, where the loop
            // stops.
            while (getMemBytes(options) > MAX_BITMAP_SIZE) {
                options.inSampleSize *= 2;
            }

            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length, options);

            if (bitmap != null) {
                // Sampling only divides by powers of two, so the result may still be wider than
                // maxWidth. It is then scaled to exactly maxWidth, keeping its aspect ratio, e.g.
                // 1500x1000 becomes 1080x720. The unscaled bitmap is recycled.
                if (bitmap.getWidth() > ImageManager.maxWidth) {
                    double finalHeight = (((double) bitmap.getHeight()) * ((double) ImageManager.maxWidth)) / ((double) bitmap.getWidth());
                    Bitmap finalBitmap = Bitmap.createScaledBitmap(bitmap, ImageManager.maxWidth, (int) finalHeight, true);
                    bitmap.recycle();
                    return finalBitmap;
                } else {
                    return bitmap;
                }
            }
        }

        // A null stream or data that cannot be decoded gives null.
        return null;
    }

    private static long getMemBytes(BitmapFactory.Options options) {
        int bytesPerPixel = 4;
        // 4 bytes per pixel as for ARGB_8888. The product is computed in long so that large sizes
        // do not overflow int. The sample divides both dimensions, hence the two divisions.
        return (long) bytesPerPixel * options.outWidth * options.outHeight / options.inSampleSize / options.inSampleSize;
    }

    /**
     * Calculates the correct sample size that our bitmap will use
     *
     * @param width             The width of the final bitmap
     * @param reqWidthIfNotZero The requested max image width
     * @return The integer memeber by which the bitmap will be divided
     */

    public static int calculateInSampleSize(int width, int reqWidthIfNotZero) {
        // Yields the largest power of two that keeps the width at least reqWidthIfNotZero. For
        // example, width 3000 and requested 1080 give 2, since 1500/2 = 750 is below 1080. A
        // requested width of 0 means no limit and gives 1.
        int inSampleSize = 1;

        if (reqWidthIfNotZero != 0 && width > reqWidthIfNotZero) {

            int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps the
            // width at least as large as the requested width.
            while ((halfWidth / inSampleSize) >= reqWidthIfNotZero) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
