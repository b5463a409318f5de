package com.fenvevo.emergency.download;

import android.net.Uri;

import com.fenvevo.emergency.EmergencyConfigHolder;
import com.fenvevo.emergency.common.DownloadState;
import com.fenvevo.emergency.data.DownloadInfoStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL to the external files folder on a thread of its own, telling the URL's
 * listeners its progress.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, List<DownloadListener>> listeners = new HashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(String url, DownloadListener listener) {
        List<DownloadListener> list = listeners.get(url);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(url, list);
        }
        list.add(listener);
    }

    public synchronized void removeListener(String url, DownloadListener listener) {
        List<DownloadListener> list = listeners.get(url);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void start(final String url) {
        final String fileName = Uri.parse(url).getLastPathSegment();
        report(url, new DownloadProgress(190, 0, -1, fileName));
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, fileName);
            }
        }, "EmergencyDownload").start();
    }

    private void download(String url, String fileName) {
        long done = 0;
        long total = -1;
        int status;
        File file = new File(FileUtils.getFilePath(fileName, null));
        try (Response response = EmergencyConfigHolder.getInstance().getClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            total = response.body().contentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    report(url, new DownloadProgress(192, done, total, fileName));
                }
            }
            status = 200;
        } catch (IOException e) {
            file.delete();
            status = 491;
        }
        DownloadInfoStore.put(url, new DownloadInfo(status, fileName));
        report(url, new DownloadProgress(status, done, total > 0 ? total : done, fileName));
    }

    private void report(String url, DownloadProgress progress) {
        DownloadState.setState(progress.status);
        List<DownloadListener> targets;
        synchronized (this) {
            List<DownloadListener> list = listeners.get(url);
            targets = list == null ? new ArrayList<DownloadListener>() : new ArrayList<>(list);
        }
        for (DownloadListener listener : targets) {
            listener.onDownloadProgress(progress);
        }
    }
}
