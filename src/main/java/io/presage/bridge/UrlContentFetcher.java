/*
 * Reads text from a URL as a Callable that AdJavascriptInterface.getUrl runs through a FutureTask.
 * A file URL is canonicalized and read only when it lies inside the campaign cache directory under
 * the app's files directory. Any other URL is requested through the SdkManager tracker with a
 * text/xml Content-Type header, and its body is read. The lines are joined without separators, and
 * a malformed URL yields null.
 */
package io.presage.bridge;

import okhttp3.Headers;
import okhttp3.Response;

import io.presage.core.SdkManager;
import io.presage.long_.CampaignCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;

class UrlContentFetcher implements Callable {

    private String url;
    private File cacheDir;

    @Override
    public Object call() throws IOException {
        return fetchContent();
    }

    public UrlContentFetcher(String url, File filesDir) {
        this.url = url;
        // The path is plain string concatenation of the files directory and
        // CampaignCache.CACHE_DIR, with no separator inserted between them.
        this.cacheDir = new File(filesDir + CampaignCache.CACHE_DIR);
    }

    public String fetchContent() throws IOException {
        String result = "";

        URL urlObj;
        try {
            urlObj = new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }

        // Local files are read directly, only from the campaign cache; anything else goes through
        // the network client.
        BufferedReader in;
        if (urlObj.getProtocol().equals("file")) {
            // Canonicalizing resolves ".." segments and links before the prefix check, so a path
            // such as cache/../secret is judged by where it really points.
            File file = new File(urlObj.getPath()).getCanonicalFile();
            // The appended separator stops a sibling such as ".../cache2/x" from matching the
            // prefix ".../cache".
            if (!file.getPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Not in the campaign cache: " + url);
            }
            in = new BufferedReader(new FileReader(file));
        } else {
            Headers.Builder reqs = new Headers.Builder();

            reqs.add("Content-Type", "text/xml");

            Headers request = reqs.build();
            Response resp = SdkManager.getInstance().getTracker().execute(url, request, 0, "");
            in = new BufferedReader(new InputStreamReader(resp.body().byteStream()));
        }

        String inputLine;
        try {
            // readLine drops line terminators, so a body "a\nb" comes back as "ab", and an empty
            // body gives "".
            while ((inputLine = in.readLine()) != null)
                result = result.concat(inputLine);
        } finally {
            // The reader is closed even when reading throws.
            in.close();
        }

        return result;
    }
}
