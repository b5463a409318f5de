package com.baidu.simeji.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.baidu.simeji.common.resource.ResourceInterceptor;
import com.baidu.simeji.common.resource.ZipResourceInterceptor;
import com.baidu.simeji.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's one HTTP client (OkHttp 3) and the calls built on it: plain downloads to a file,
 * gzip posts and the connectivity checks. Every request passes {@link StubServerInterceptor}, so
 * the system property {@code stub.server} points all of them at the local stand-in server.
 */
public class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    /**
     * Two downloads run at once; the queue hands out priority downloads first, then in the order
     * they were asked for.
     */
    private static final int DOWNLOAD_THREADS = 2;

    private static volatile OkHttpClient sClient;
    private static volatile InitInfo sInitInfo;
    private static Handler sMainHandler;

    private static final ThreadPoolExecutor sDownloadExecutor = new ThreadPoolExecutor(
            DOWNLOAD_THREADS, DOWNLOAD_THREADS, 60L, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    // Daemon, so a queued download never keeps the process from ending.
                    Thread thread = new Thread(runnable, "NetworkUtils-download");
                    thread.setDaemon(true);
                    return thread;
                }
            });
    /**
     * Downloads queued or running, so a second request for the same link and path is not queued
     * twice and a cancel can find the one to stop.
     */
    private static final List<DownloadTask> sTasks = new ArrayList<>();
    private static final AtomicLong sTaskSequence = new AtomicLong();

    /**
     * Bytes sent and received per host since the last postTrafficStatistics().
     */
    private static final Map<String, AtomicLong> sTraffic = new ConcurrentHashMap<>();

    /**
     * What the app hands over when it sets up the network layer.
     */
    public static class InitInfo {
        public Context context;
        public String userId;
        /**
         * Folder under the app's files dir where traffic statistics are written.
         */
        public String trafficDir;
        /**
         * Logs every request and its reply.
         */
        public boolean debug;
        public int appVersion;
    }

    /**
     * What a download is: where from, where to, and how the result is checked.
     */
    public static class DownloadInfo {
        /**
         * Caller's own data, handed back untouched in the callbacks.
         */
        public Object data;
        public String link;
        public String path;
        /**
         * Queued ahead of downloads without priority.
         */
        public boolean priority;
        /**
         * The downloaded file must have the md5 below, or it is dropped and the download fails.
         */
        public boolean checkMd5;
        public String md5;
        /**
         * Locale of the download, for callers that show it per language.
         */
        public String local;
        /**
         * Downloads even when a file with the expected md5 is already at path.
         */
        public boolean force;
        public DownloadCallbackImpl callback;

        public DownloadInfo() {
        }

        public DownloadInfo(String link, DownloadCallbackImpl callback) {
            this.link = link;
            this.callback = callback;
        }
    }

    /**
     * Download progress and result, always delivered on the main thread. Override what you need.
     */
    public static class DownloadCallbackImpl {
        public void onPending(DownloadInfo info) {
        }

        /**
         * @param persent 0 to 100
         */
        public void onDownloading(DownloadInfo info, double persent) {
        }

        public void onSuccess(DownloadInfo info) {
        }

        public void onFailed(DownloadInfo info) {
        }

        public void onCanceled(DownloadInfo info) {
        }
    }

    /**
     * Builds the client: local resource URLs first, then the caller's interceptor, then the
     * stand-in server redirect, which must come last so it sees the final request.
     */
    public static synchronized void init(InitInfo info, Interceptor interceptor) {
        sInitInfo = info;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (info != null && info.context != null) {
            builder.addInterceptor(new ResourceInterceptor(info.context));
            builder.addInterceptor(new ZipResourceInterceptor(info.context));
        }
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        if (info != null && info.debug) {
            builder.addInterceptor(new LogInterceptor());
        }
        builder.addInterceptor(new StubServerInterceptor());
        builder.addNetworkInterceptor(new TrafficInterceptor());
        sClient = builder.build();
    }

    public static boolean isInitialied() {
        return sClient != null && sInitInfo != null;
    }

    /**
     * The client set up by init; before init a plain one that still honours stub.server.
     */
    public static OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            synchronized (NetworkUtils.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .addInterceptor(new StubServerInterceptor())
                            .addNetworkInterceptor(new TrafficInterceptor())
                            .build();
                }
            }
        }
        return sClient;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Stops every queued or running download (each gets onCanceled) and every call in flight.
     */
    public static void cancelAll() {
        List<DownloadTask> tasks;
        synchronized (sTasks) {
            tasks = new ArrayList<>(sTasks);
        }
        for (DownloadTask task : tasks) {
            cancelTask(task);
        }
        if (sClient != null) {
            sClient.dispatcher().cancelAll();
        }
    }

    /**
     * Posts bytes that are already gzipped. True only on a 2xx reply.
     */
    public static boolean postGzip(String url, byte[] data) {
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .header("Content-Encoding", "gzip")
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data))
                    .build();
            try (Response response = getOkHttpClient().newCall(request).execute()) {
                return response.isSuccessful();
            }
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.errorTagged(TAG, "postGzip " + url, e);
            return false;
        }
    }

    /**
     * Writes the bytes counted per host since the last call to the traffic folder, one line per
     * host, and starts counting again.
     */
    public static void postTrafficStatistics() {
        InitInfo info = sInitInfo;
        StringBuilder lines = new StringBuilder();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, AtomicLong> entry : sTraffic.entrySet()) {
            long bytes = entry.getValue().getAndSet(0);
            if (bytes > 0) {
                lines.append(now).append('\t').append(entry.getKey()).append('\t').append(bytes).append('\n');
            }
        }
        if (lines.length() == 0) {
            return;
        }
        LogUtils.debugTagged(TAG, "traffic:\n" + lines);
        if (info == null || info.context == null || info.trafficDir == null) {
            return;
        }
        File dir = new File(info.context.getFilesDir(), info.trafficDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "traffic.txt"), true)) {
            writer.write(lines.toString());
        } catch (IOException e) {
            LogUtils.errorTagged(TAG, "postTrafficStatistics", e);
        }
    }

    /**
     * Downloads on the calling thread. True when the file is at info.path (and has the md5 when
     * asked). The callback, if any, hears the result on the main thread.
     */
    public static boolean syncDownload(DownloadInfo info) {
        DownloadTask task = new DownloadTask(info);
        boolean success = download(task);
        notifyResult(task, success);
        return success;
    }

    /**
     * Queues the download; a download of the same link to the same path already queued or
     * running is not queued again.
     */
    public static void asyncDownload(DownloadInfo info) {
        DownloadTask task = new DownloadTask(info);
        synchronized (sTasks) {
            for (DownloadTask queued : sTasks) {
                if (queued.matches(info)) {
                    return;
                }
            }
            sTasks.add(task);
        }
        notifyPending(info);
        sDownloadExecutor.execute(task);
    }

    /**
     * Cancels the download of the same link to the same path, queued or running. The caller asked
     * for it, so its callback hears no more of it; cancelAll reports onCanceled.
     */
    public static void cancelDownload(DownloadInfo info) {
        List<DownloadTask> found = new ArrayList<>();
        synchronized (sTasks) {
            for (DownloadTask task : sTasks) {
                if (task.matches(info)) {
                    found.add(task);
                }
            }
        }
        for (DownloadTask task : found) {
            task.silent = true;
            cancelTask(task);
        }
    }

    private static void cancelTask(DownloadTask task) {
        task.canceled = true;
        Call call = task.call;
        if (call != null) {
            call.cancel();
        }
        // A task still in the queue never runs, so it is finished here.
        if (sDownloadExecutor.remove(task)) {
            finish(task, false);
        }
    }

    private static void finish(DownloadTask task, boolean success) {
        synchronized (sTasks) {
            if (!sTasks.remove(task)) {
                return;
            }
        }
        notifyResult(task, success);
    }

    /**
     * Fetches to path + ".tmp" and renames only a complete (and md5-checked) file, so path never
     * holds half a download.
     */
    private static boolean download(DownloadTask task) {
        DownloadInfo info = task.info;
        if (info == null || info.link == null || info.path == null) {
            return false;
        }
        File file = new File(info.path);
        if (!info.force && info.checkMd5 && file.isFile() && md5Matches(file, info.md5)) {
            return true;
        }
        File tmp = new File(info.path + ".tmp");
        File parent = tmp.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try {
            Call call = getOkHttpClient().newCall(new Request.Builder().url(info.link).build());
            task.call = call;
            if (task.canceled) {
                return false;
            }
            // Under way from here on, no longer pending, though no byte has come yet.
            notifyDownloading(info, 0);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    LogUtils.debugTagged(TAG, "download " + info.link + " failed: " + response.code());
                    return false;
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        done += count;
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                notifyDownloading(info, percent);
                            }
                        }
                    }
                }
            }
            if (info.checkMd5 && !md5Matches(tmp, info.md5)) {
                LogUtils.debugTagged(TAG, "download " + info.link + ": md5 mismatch");
                tmp.delete();
                return false;
            }
            if (file.exists()) {
                file.delete();
            }
            return tmp.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.errorTagged(TAG, "download " + info.link, e);
            tmp.delete();
            return false;
        }
    }

    private static boolean md5Matches(File file, String md5) {
        if (md5 == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return md5.equalsIgnoreCase(hex.toString());
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    private static void notifyPending(final DownloadInfo info) {
        if (info.callback == null) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                info.callback.onPending(info);
            }
        });
    }

    private static void notifyDownloading(final DownloadInfo info, final double percent) {
        if (info.callback == null) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                info.callback.onDownloading(info, percent);
            }
        });
    }

    private static void notifyResult(final DownloadTask task, final boolean success) {
        final DownloadInfo info = task.info;
        if (info == null || info.callback == null || task.silent) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (task.canceled) {
                    info.callback.onCanceled(info);
                } else if (success) {
                    info.callback.onSuccess(info);
                } else {
                    info.callback.onFailed(info);
                }
            }
        });
    }

    /**
     * One queued download; priority ones sort first, the rest keep their order.
     */
    private static final class DownloadTask implements Runnable, Comparable<DownloadTask> {
        final DownloadInfo info;
        final long sequence = sTaskSequence.incrementAndGet();
        volatile boolean canceled;
        /** Canceled through cancelDownload: no result is reported. */
        volatile boolean silent;
        volatile Call call;

        DownloadTask(DownloadInfo info) {
            this.info = info;
        }

        boolean matches(DownloadInfo other) {
            return other != null && equal(info.link, other.link) && equal(info.path, other.path);
        }

        private static boolean equal(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }

        @Override
        public void run() {
            boolean success = !canceled && download(this);
            finish(this, success);
        }

        @Override
        public int compareTo(DownloadTask other) {
            if (info.priority != other.info.priority) {
                return info.priority ? -1 : 1;
            }
            return Long.compare(sequence, other.sequence);
        }
    }

    /**
     * Counts the bytes of each exchange per host, as the headers give them.
     */
    private static final class TrafficInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            long bytes = 0;
            if (request.body() != null && request.body().contentLength() > 0) {
                bytes += request.body().contentLength();
            }
            if (response.body() != null && response.body().contentLength() > 0) {
                bytes += response.body().contentLength();
            }
            String host = request.header("Host") != null ? request.header("Host") : request.url().host();
            sTraffic.putIfAbsent(host, new AtomicLong());
            sTraffic.get(host).addAndGet(bytes);
            return response;
        }
    }

    /**
     * Debug only: logs each request with its status, time and body. The body is read here, so the
     * reply goes on with a buffered copy.
     */
    private static final class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.currentTimeMillis();
            Response response = chain.proceed(request);
            ResponseBody body = response.body();
            if (body == null) {
                return response;
            }
            byte[] bytes = body.bytes();
            LogUtils.debugTagged(TAG, request.method() + " " + request.url() + " -> " + response.code()
                    + " in " + (System.currentTimeMillis() - start) + " ms, " + bytes.length + " bytes");
            return response.newBuilder().body(new BufferedResponseBody(body, bytes)).build();
        }
    }
}
