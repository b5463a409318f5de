/*
 * Sends each tracking url on a background thread and retries the ones that fail. run makes up to
 * maxRetries passes over the shared list, holding its lock for a whole pass, and removes each url
 * that hitUrl reports as sent. It stops early once the list is empty. Urls still failing after the
 * last pass stay in the caller's list, but this runnable drops its reference to it.
 */
package com.belbelix.androidsdk;

import com.belbelix.androidsdk.logging.BelbelixLogger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

/**
 * Runnable responsible for seding a list of urls.
 */
public class UrlTrackerThread implements Runnable
{

    /**
     * Number of passes over the list, not extra attempts: 1 means one try per url, and 0 or less
     * means none.
     */
    int maxRetries = 1;

    List<String> urls;

    public UrlTrackerThread(List<String> urls, int retries)
    {
        this.urls = urls;
        maxRetries = retries;
    }

    public UrlTrackerThread(List<String> urls)
    {
        this(urls, DynamicConfiguration.getIntFallbackToDefault("general", DynamicConfiguration.Settings.trackerReqRetries));
    }

    @Override
    public void run()
    {

        retries:
        {
            for (int j = 0; j < maxRetries && urls != null; ++j)
            {
                // The list's monitor is held for the whole pass, including the network calls.
                synchronized (urls)
                {
                    Iterator<String> iter = urls.iterator();

                    while (iter.hasNext())
                    {

                        String url = iter.next();

                        if (hitUrl(url))
                        {
                            iter.remove();

                            BelbelixLogger.BelbelixLog(true, BelbelixLogger.Levels.DEBUG, "Funnel|UrlTracker track ", null, "url", url);
                        }
                    }

                    // no urls left
                    if (urls.isEmpty())
                    {
                        // Leaves the labeled block, skipping any remaining passes.
                        break retries;
                    }
                }
            }
        }

        urls = null;
    }

    /**
     *
     * @param url
     * @return false if connecting or reading the response failed, so the url should be retried
     */
    boolean hitUrl(String url)
    {

        // Only exceptions thrown after the connection object exists set this to false; a malformed
        // url or a failing openConnection is logged but still counts as sent, and so does an HTTP
        // error status, for example a 404 is logged and the url is removed.
        boolean ret = true;
        try
        {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            try
            {
                // Without a configured timeout the connection keeps its default timeouts.
                final Integer timeout = DynamicConfiguration.getInt("general", DynamicConfiguration.Settings.trackerReqTimeout);

                if (timeout != null)
                {
                    con.setConnectTimeout(timeout);
                    con.setReadTimeout(timeout);
                }

                con.connect();

                final int resCode = con.getResponseCode();

                if (resCode >= 400)
                {
                    log(new Exception("Server Response : " + resCode), url);
                }

            }
            catch (Exception e)
            {
                ret = false;
                log(e, url);
            }
            finally
            {
                con.disconnect();
            }
        }
        catch (Exception e)
        {
            log(e, url);
        }

        return ret;
    }

    void log(final Exception e, String url)
    {
        BelbelixLogger.BelbelixLog(true, BelbelixLogger.Levels.ERROR, "TrackerThread | Couldn't track url", e, "url", url);
    }
}
