package io.presage.network.retry;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import okhttp3.Request;

import io.presage.network.ApiClient;
import io.presage.util.Logger;

import java.util.HashSet;

/**
 * Process-wide singleton that runs retry attempts one at a time on its own HandlerThread.
 */
public class RetryManager {

    public static final String TAG = RetryManager.class.getSimpleName();
    /**
     * Eager creation starts the retry thread when the class is first used.
     */
    private static RetryManager instance = new RetryManager();
    ApiClient client;
    private HandlerThread retryThread;
    Looper looper;
    Handler handler;
    HashSet<String> pendingUrls = new HashSet<String>() {
        @Override
        public synchronized boolean add(String s) {
            return super.add(s);
        }

        @Override
        public synchronized boolean remove(Object o) {
            return super.remove(o);
        }

        @Override
        public synchronized boolean contains(Object o) {
            return super.contains(o);
        }
    };

    public static RetryManager getInstance() {
        return instance;
    }

    private RetryManager() {
        retryThread = new HandlerThread("Retry Thread");
        retryThread.start();
        // getLooper() waits until the started thread has prepared its looper, so the handler posts
        // to the retry thread.
        looper = retryThread.getLooper();
        handler = new Handler(looper);
    }

    public void setClient(ApiClient client) {
        this.client = client;
    }

    // A URL that is already being retried is ignored.
    public void schedule(Request request, Backoff backoff) {
        synchronized (pendingUrls) {
            if(pendingUrls.contains(request.url().toString())) {
                Logger.debug(TAG, "ignore " + request.url().toString());
                return;
            }

            RetryManager$RetryTask r = new RetryManager$RetryTask(this, request, backoff);
            // The URL is marked before posting, so a second schedule() for it is dropped while this
            // one is active.
            pendingUrls.add(request.url().toString());
            // The first attempt runs without delay.
            handler.post(r);
        }
    }
}
