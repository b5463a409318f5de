/*
 * Retries HTTP requests on a dedicated background thread until one succeeds or its backoff says to
 * stop. schedule posts a RetryTask to the retry thread's handler and records the request URL in
 * pendingUrls, so a URL is not queued again while a task for it is pending. The task runs the
 * request through the shared ApiClient, then either removes the URL on success or reposts itself
 * after the next backoff delay. setClient has to be called before tasks run.
 */
package io.presage.network.retry;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import okhttp3.Request;
import okhttp3.Response;

import io.presage.network.ApiClient;
import io.presage.util.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RetryManager {

    public static final String TAG = RetryManager.class.getSimpleName();
    /**
     * Created eagerly when the class loads, so the retry thread starts the first time RetryManager
     * is used.
     */
    private static RetryManager instance = new RetryManager();
    ApiClient client;
    private HandlerThread retryThread;
    Looper looper;
    Handler handler;
    /**
     * URLs that have a task in flight; an entry is removed on success or when the backoff returns
     * -1.
     */
    Set<String> pendingUrls = Collections.synchronizedSet(new HashSet<String>());

    public static RetryManager getInstance() {
        return instance;
    }

    private RetryManager() {
        retryThread = new HandlerThread("Retry Thread");
        retryThread.start();
        // getLooper blocks until the started HandlerThread has a looper, so handler is usable once
        // the constructor returns.
        looper = retryThread.getLooper();
        handler = new Handler(looper);
    }

    public void setClient(ApiClient client) {
        this.client = client;
    }

    // A URL that is already being retried is ignored.
    public void schedule(Request request, Backoff backoff) {
        // Locking the set makes the contains check and the add a single atomic step across
        // threads.
        synchronized (pendingUrls) {
            if(pendingUrls.contains(request.url().toString())) {
                Logger.debug(TAG, "ignore " + request.url().toString());
                return;
            }

            RetryTask r = new RetryTask(this, request, backoff);
            pendingUrls.add(request.url().toString());
            handler.post(r);
        }
    }

    static class RetryTask implements Runnable {

        private Request request;
        private Backoff backoff;

        final RetryManager owner;

        public RetryTask(final RetryManager owner, Request request, Backoff backoff) {
            this.owner = owner;
            this.request = request;
            this.backoff = backoff;
        }

        @Override
        public void run() {
            // With no client, the task ends without rescheduling and its URL stays in pendingUrls,
            // so later schedule calls for that URL are ignored.
            if(owner.client != null) {
                Response response = null;
                try {
                    response = owner.client.execute(request);
                } catch(Exception e) {
                    Logger.error(RetryManager.TAG, "http call failed", e);
                } finally {
                    if(response != null) {
                        response.close();
                    }
                    // Only a non-null successful response ends the retries. Exceptions and null
                    // responses fall through to backoff.
                    if(response != null && response.isSuccessful()) {
                        owner.pendingUrls.remove(request.url().toString());
                        Logger.debug(RetryManager.TAG, "retry successfully");
                    } else {
                        long delay = backoff.nextBackoff();
                        // The cast requires that schedule was given an ExponentialBackoff; because
                        // this task reposts itself, the same object carries the interval and
                        // elapsed time across attempts.
                        ExponentialBackoff b = (ExponentialBackoff) backoff;
                        // Elapsed time, interval and delay are divided by 1000 so they are logged
                        // in seconds.
                        long elapsed = b.getElapsedMillis() / 1000;
                        Logger.debug("url:",request.url().toString());
                        Logger.debug("test", "total elapsed time: " + elapsed);
                        Logger.debug("test", "Interval: " + b.getInterval() / 1000);
                        Logger.debug("test", "backoff: " + delay / 1000);
                        if(delay != -1) {
                            // Reposting this same task keeps the request and backoff state, and
                            // the next attempt runs on the retry thread after delay milliseconds.
                            owner.handler.postDelayed(this, delay);
                        } else {
                            owner.pendingUrls.remove(request.url().toString());
                        }

                    }
                }
            }
        }
    }
}
