package com.belbelix.androidsdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.vastparser.VideoEvents;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.DEBUG;
import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.ERROR;
import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.WARN;

/**
 * Static helpers shared across the SDK: hashing, stream copying, URL classification, view swapping
 * and visibility checks, video tracker mapping and the ad click redirect flow.
 */
public class Utils {

    static final String HTTP = "http";
    static final String HTTPS = "https";
    static final String MARKET = "market";
    static final String PLAY_GOOGLE_COM = "play.google.com";
    static final String MARKET_ANDROID_COM = "market.android.com";

    private static Pattern hexColorPattern = null;

    @Nullable
    public static String encrypt(String input) {
        // Null and empty input both return "" without hashing.
        if (TextUtils.isEmpty(input)) {
            BelbelixLogger.BelbelixLog(WARN, "Problem on encrypt, input is empty");
            return "";
        }
        String encryptPhrase = "";
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            mDigest.reset();
            mDigest.update(input.getBytes("UTF-8"));
            byte[] result = mDigest.digest();
            int len = result.length;
            for (int i = 0; i < len; ++i) {
                // Adding 0x100 forces three hex digits, and dropping the first keeps a zero-padded
                // pair. For example, 0x0a gives 266, which is "10a" and becomes "0a". The result
                // is 40 lowercase hex characters.
                encryptPhrase += Integer.toString((result[i] & 0xff) + 0x100, 16).substring(1);
            }
        } catch (NoSuchAlgorithmException ex) {
            BelbelixLogger.BelbelixLog(WARN, "Problem with udID: " + ex.toString());
        } catch (UnsupportedEncodingException ex) {
            BelbelixLogger.BelbelixLog(WARN, "Problem with udID: " + ex.toString());
        } catch (Exception ex) {
            BelbelixLogger.BelbelixLog(WARN, "Problem with udID: " + ex.toString());
        }
        // On a hashing failure the error is only logged, and the string built so far, normally
        // empty, is returned.
        return encryptPhrase;
    }

    /**
     * Converts dp to pixels based on device's density
     *
     * @param dp      measurement value to convert to pixels
     * @param context Context Object
     * @return pixels based on device's density or 0 if dp equals to 0.
     */
    public static int convertToPixels(final float dp, Context context) {
        // The 0.5f is just a little cheat to round up the integer value
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Validate the given HexString Color
     * has to have # in front and can be 3 or 6 digits long`
     *
     * @param color the HexString color to check
     * @return true if it is valid, false otherwise
     */
    public static boolean validateColor(String color) {
        if (color == null || color.isEmpty()) {
            return false;
        }
        // The pattern is compiled lazily once and then reused. "#fff" and "#A0B1C2" match; "fff",
        // "#ffff" and "#ffffffff" do not.
        if (hexColorPattern == null) {
            hexColorPattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
        }
        Matcher matcher = hexColorPattern.matcher(color);
        return matcher.matches();
    }

    /**
     * Returns a seventh of the memory class (large memory class when the application requests
     * a large heap) in bytes
     *
     * @return available bytes
     */
    public static int getAvailableMemoryCacheSizeBytes(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = activityManager.getMemoryClass();
        // getLargeMemoryClass is reached only through the Honeycomb wrapper, so older devices keep
        // the normal memory class.
        if (largeHeap && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            memoryClass = ActivityManagerHoneycomb.getLargeMemoryClass(activityManager);
        }
        // Example: a memory class of 64 MB gives 67108864 / 7 = 9586980 bytes.
        return 1024 * 1024 * memoryClass / 7;
    }

    public static void copyStreamTo(@NonNull final InputStream src, @NonNull final OutputStream dst) throws IOException {
        if (src == null || dst == null) {
            throw new IOException("Unable to copy from or to a null stream.");
        }
        // Neither stream is closed here; the caller owns both. dst is flushed before returning.
        byte[] store = new byte[16384];
        int read;
        while ((read = src.read(store)) != -1) {
            dst.write(store, 0, read);
        }
        dst.flush();
    }

    /**
     * Reads until end of stream and holds the whole content in memory. The stream is not closed.
     */
    public static byte[] readStream(final InputStream stream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];

        for (int bytesRead = 0; (bytesRead = stream.read(buffer, 0, buffer.length)) != -1; ) {
            baos.write(buffer, 0, bytesRead);
        }

        baos.flush();
        return baos.toByteArray();
    }

    /**
     * Null is ignored, and a close failure is logged rather than thrown.
     */
    public static void closeStream(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ex) {
            BelbelixLogger.BelbelixLog(WARN, "Unable to close stream: " + ex.toString());
        }
    }

    /**
     * Check if Activity exists on device for the Intent
     *
     * @param context Context Object
     * @param intent  Intent to resolve
     * @return true if there is at least one Activity attached to the Intent that may handle it.
     */
    static boolean isActivityAvailable(Context context, Intent intent) {
        try {
            // MATCH_DEFAULT_ONLY limits results to activities that startActivity would accept. Any
            // lookup failure counts as unavailable.
            return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        } catch (Exception ex) {
        }
        return false;
    }

    static boolean isHttpUrl(String url) {
        boolean isAllowed = false;
        if (url != null) {
            Uri uriUrl = Uri.parse(url);
            String urlScheme = uriUrl.getScheme();
            // The scheme is compared exactly, so only lowercase "http" and "https" match.
            isAllowed = HTTP.equals(urlScheme) || HTTPS.equals(urlScheme);
        }
        return isAllowed;
    }

    static boolean isGooglePlayStoreUrl(String url) {
        boolean isAllowed = false;
        if (url != null) {
            Uri uriUrl = Uri.parse(url);
            String urlScheme = uriUrl.getScheme();
            String host = uriUrl.getHost();
            // The host must match exactly, so subdomains do not match. A matching host is accepted
            // under any scheme, and the market scheme is accepted under any host.
            if (PLAY_GOOGLE_COM.equals(host) || MARKET_ANDROID_COM.equals(host)) {
                isAllowed = true;
            } else if (MARKET.equals(urlScheme)) {
                isAllowed = true;
            }
        }
        return isAllowed;
    }

    static boolean isDeepLink(String url) {
        // Null counts as a deep link, because it is neither a Play Store URL nor an http URL. Any
        // non-http scheme, and http Play Store links, also count.
        return isGooglePlayStoreUrl(url) || !isHttpUrl(url);
    }

    @Nullable
    public static final String md5(@Nullable final String s) {
        if (s == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            // Each byte is zero-padded to two digits, giving 32 lowercase hex characters. "" is
            // returned only when MD5 is unavailable.
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    static boolean classExists(String className) {
        boolean exists;
        try {
            Class.forName(className);
            exists = true;
        } catch (ClassNotFoundException throwable) {
            exists = false;
        } catch (Exception throwable) {
            exists = false;
        } catch (Error throwable) {
            exists = false;
        } catch (Throwable throwable) {
            exists = false;
        }
        return exists;
    }

    static void swapView(View oldView, View newView) throws Exception {
        if (oldView == null || newView == null) {
            throw new Exception("Could not replace null View");
        }
        if (oldView.getParent() == null) {
            throw new Exception("View doesn't include in layout");
        }
        ViewGroup parent = (ViewGroup) oldView.getParent();
        if (parent == null) {
            throw new Exception("View hasn't added in ViewGroup");
        }
        // The index and layout params are captured before removal so the new view takes the old
        // view's exact slot and sizing.
        int index = parent.indexOfChild(oldView);
        ViewGroup.LayoutParams params = oldView.getLayoutParams();
        parent.removeView(oldView);
        parent.addView(newView, index, params);
        // The old id is copied so that findViewById lookups now return the new view.
        newView.setId(oldView.getId());
        parent.requestLayout();
    }

    @NonNull
    static View createLoader(Context context) {
        RelativeLayout root = new RelativeLayout(context);
        // Falls back to the default ProgressBar constructor if creating it with the style
        // attribute throws.
        ProgressBar loader;
        try {
            loader = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        } catch (Exception e) {
            loader = new ProgressBar(context);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // -1 is RelativeLayout.TRUE, which enables the rule.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        root.addView(loader, params);
        return root;
    }

    /**
     * Maps the model's video trackers to the progress (in percent) at which they fire.
     * Progress events are given either as a percentage (e.g. progress_25%) or as a duration
     * (e.g. progress_00:55:153), which is converted to a percentage of the video duration.
     * Trackers with unknown keys are skipped.
     *
     * @param model Model to fetch Tracker
     * @return SparseArray with key Progress as int and value List with urls to trigger
     */
    @Nullable
    static SparseArray<List<String>> getProgressToTrigger(VideoModel model) {
        SparseArray<List<String>> result = null;

        if (model != null) {
            result = new SparseArray<>();
            Set<Map.Entry<String, List<String>>> trackers = model.trackers.entrySet();
            for (Map.Entry<String, List<String>> tracker : trackers) {
                String key = tracker.getKey();
                List<String> values = tracker.getValue();
                // Tracker lists from keys that map to the same percentage are merged under one
                // key, e.g. "midpoint" and "progress_50%".
                int progress = 0;
                if (VideoEvents.start.name().equalsIgnoreCase(key)) {
                    progress = 0;
                } else if (VideoEvents.firstQuartile.name().equalsIgnoreCase(key)) {
                    progress = 25;
                } else if (VideoEvents.midpoint.name().equalsIgnoreCase(key)) {
                    progress = 50;
                } else if (VideoEvents.thirdQuartile.name().equalsIgnoreCase(key)) {
                    progress = 75;
                } else if (VideoEvents.complete.name().equalsIgnoreCase(key)) {
                    progress = 100;
                } else if (key.startsWith(VideoEvents.progress.name())) {
                    // Example: "progress_25%" gives "25%", which gives 25. Other suffixes are
                    // treated as a duration and converted below.
                    String progressValueString = key.substring("progress_".length());
                    if (TextUtils.isEmpty(progressValueString)) {
                        continue;
                    }
                    if (progressValueString.endsWith("%")) {
                        String number = progressValueString.substring(0, progressValueString.length() - 1);
                        // A non-numeric percentage throws NumberFormatException out of this
                        // method. Fractions are truncated, so "33.9%" gives 33.
                        progress = Double.valueOf(number).intValue();
                    } else {
                        long targetProgressMs = com.belbelix.vastparser.Utils.convertDuration(progressValueString);
                        // Example: 15000 ms of a 60000 ms video gives 25.0, then 25. A zero
                        // duration gives Infinity, which intValue maps to Integer.MAX_VALUE, or
                        // NaN for 0 ms, which maps to 0.
                        double pos = Double.valueOf(targetProgressMs) / Double.valueOf(model.duration) * 100;
                        progress = Double.valueOf(pos).intValue();
                    }

                } else {
                    continue;
                }
                List<String> list = result.get(progress);
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (values != null) {
                    list.addAll(values);
                }
                result.put(progress, list);
            }
        }
        return result;
    }

    /**
     * Triggers click tracker urls and redirects user to ad's landing URL
     *
     * @param context     a valid Context object
     * @param destination ad's destination URL
     * @param trackers    click tracker urls
     * @param baseListener   a callback
     */
    static boolean redirectUser(@NonNull Context context, @NonNull String destination,
                                @NonNull List<String> trackers, @Nullable BaseListener baseListener) {
        return redirectUser(context, destination, trackers, null, baseListener, null);
    }

    /**
     * Triggers click tracker urls and redirects user to ad's landing URL
     *
     * @param context  a valid Context object
     * @param model    a BaseModel object
     * @param baseListener a callback
     */
    static boolean redirectUser(@NonNull Context context, @NonNull BaseModel model,
                                @NonNull BaseListener baseListener) {
        return redirectUser(context, model.getDestinationUrl(), model.getClickUrls(), model.getTrackers(), baseListener, model);
    }

    /**
     * Triggers click tracker urls and redirects user to ad's landing URL
     *
     * @param context     a valid Context object
     * @param destination ad's destination URL
     * @param trackers    click tracker urls
     * @param trackings   event trackers
     * @param baseListener   a callback
     * @param model       BaseModel object
     */
    static boolean redirectUser(@NonNull Context context, @NonNull String destination, @NonNull List<String> trackers,
                                HashMap<String, List<String>> trackings, @Nullable BaseListener baseListener, @Nullable BaseModel model) {


        boolean redirected = false;
        boolean redirectIntent = true;

        try {
            // The explicit RedirectActivity intent is tried first. If it does not resolve or fails
            // to start, redirectIntent stays true and an in-app fragment or a plain ACTION_VIEW is
            // used instead.
            Intent intent = new Intent(context, RedirectActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as an
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("URL", destination);
            intent.putExtra("urlTrackers", trackings);
            // The model must implement Parcelable for this cast. A null model passes through as a
            // null extra.
            intent.putExtra("AdObject", (Parcelable) model);

            // An explicit intent resolves only if RedirectActivity is declared in the host app's
            // manifest.
            if (Utils.isActivityAvailable(context, intent)) {
                try {
                    context.startActivity(intent);
                    BelbelixLogger.BelbelixLog(true, DEBUG, "Funnel|start RedirectActivity", null);
                    redirectIntent = false;
                } catch (ActivityNotFoundException ex) {
                    redirectIntent = true;
                }
            }

            if (redirectIntent) {
                boolean isSupportRedirectFragmentAvailable = false;
                try {
                    // classExists is checked first, so the instanceof test against FragmentActivity
                    // runs only when the support library class can be loaded.
                    isSupportRedirectFragmentAvailable = classExists("android.support.v4.app.FragmentActivity") && context instanceof FragmentActivity;
                } catch (Throwable t) {
                }

                if (isSupportRedirectFragmentAvailable) {
                    RedirectFragmentCompat fragment = RedirectFragmentCompat.newInstance(destination, trackings, model);
                    FragmentActivity activity = (FragmentActivity) context;
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .add(android.R.id.content, fragment, "BELBELIX_REDIRECT_FRAGMENT")
                            .commit();
                    BelbelixLogger.BelbelixLog(true, DEBUG, "Funnel|add RedirectFragmentCompat", null);

                } else if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    Activity activity = (Activity) context;
                    RedirectFragment fragment = RedirectFragment.newInstance(destination, trackings, model);
                    activity.getFragmentManager()
                            .beginTransaction()
                            .add(android.R.id.content, fragment, "BELBELIX_REDIRECT_FRAGMENT")
                            .commit();
                    BelbelixLogger.BelbelixLog(true, DEBUG, "Funnel|add RedirectFragment", null);
                } else {
                    Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(destination));
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newIntent);
                    BelbelixLogger.BelbelixLog(true, DEBUG, "Funnel|start Intent", null);

                    // The click count is reset only on the external browser path, where no
                    // redirect component takes over the click.
                    if (model != null) {
                        BaseController.getClickManager().getHandleClickCount().reset(model.getId());
                    }

                }
            }
            triggerTracker(trackers);
            if (baseListener != null) {
                baseListener.onAdClicked();
            }
            redirected = true;
        } catch (Exception e) {
            BelbelixLogger.BelbelixLog(ERROR, "Could not redirect to URL", e,
                    "url", destination);
        }
        return redirected;
    }

    /**
     * Triggers urls provided
     *
     * @param urls the array of urls to trigger
     */
    public static void triggerTracker(@NonNull List<String> urls) {
        // Null or empty lists start no thread. Otherwise each call starts one fire-and-forget
        // thread.
        if (urls != null && urls.size() > 0) {
            new Thread(new UrlTrackerThread(urls)).start();
        }
    }

    /**
     * Converts Belbelix Video events to VAST events
     *
     * @param vastEventToConvert event name to convert
     * @return VAST Event keyName
     */
    public static String convertBelbelixEventsToVast(String vastEventToConvert) {
        String result = vastEventToConvert;
        if (!TextUtils.isEmpty(result) && result.startsWith("video")) {
            // Example: "videoStart" becomes "start". Strings not starting with "video" are
            // returned unchanged.
            char[] chars = result.substring("video".length()).toCharArray();
            chars[0] = Character.toLowerCase(chars[0]);
            result = new String(chars);
        }
        return result;
    }

    /**
     * Fetches screen height of single device
     *
     * @param context a valid Context object
     * @return Device Screen Height
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Checks if all child View's parents includes visible
     *
     * @param view   a View
     * @param parent last parent to check
     * @return true if all parents of child including visible
     */
    public static boolean areAllAnchestorsVisible(View view, View parent) {
        boolean areVisible = false;
        if (parent != null && view != null) {
            // Walks up from view to parent, requiring every step to be VISIBLE, so INVISIBLE and
            // GONE both fail. If the top is reached, or a non-View parent is met, without finding
            // parent, the result is false.
            if (parent != view) {
                areVisible = view.getVisibility() == View.VISIBLE;
                do {
                    View v = null;
                    try {
                        v = (View) view.getParent();
                        areVisible = areVisible && (v.getVisibility() == View.VISIBLE);
                    } catch (Exception e) {
                        v = null;
                    }

                    if (v != null) {
                        if (v == parent) {
                            areVisible = areVisible && (v.getVisibility() == View.VISIBLE);
                            break;
                        } else {
                            view = v;
                        }
                    } else {
                        // the given parent was never reached
                        areVisible = false;
                        break;
                    }
                } while (true);
            } else {
                areVisible = view.getVisibility() == View.VISIBLE;
            }
        }
        return areVisible;
    }

    public static Rect getTextBoundsWithoutRender(TextView textView, String text) {
        Rect rect = new Rect();
        // Measures with the TextView's own paint, so its typeface and size apply, without needing
        // a layout pass.
        textView.getPaint().getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * Wraps {@link ActivityManager#getLargeMemoryClass()}, which is only available
     * from Honeycomb on.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    static final class ActivityManagerHoneycomb {

        private ActivityManagerHoneycomb() {
        }

        /**
         * Calls the getLargeMemoryClass function so we don't have to call it
         * directly.
         */
        static int getLargeMemoryClass(ActivityManager activityManager) {
            return activityManager.getLargeMemoryClass();
        }
    }
}
