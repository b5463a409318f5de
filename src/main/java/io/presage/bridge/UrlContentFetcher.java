package io.presage.bridge;

import okhttp3.Headers;
import okhttp3.Response;

import io.presage.core.SdkManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;

class UrlContentFetcher implements Callable {

    private String url;

    @Override
    public Object call() throws IOException {
        return fetchContent();
    }

    public UrlContentFetcher(String url) {
        this.url = url;
    }

    public String fetchContent() throws IOException {
        String result = "";

        URL urlObj;
        try {
            urlObj = new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }

        // Local files are read directly, anything else goes through the network client.
        BufferedReader in;
        if (urlObj.getProtocol().equals("file")) {
            in = new BufferedReader(new FileReader(urlObj.getPath()));
        } else {
            Headers.Builder reqs = new Headers.Builder();

            reqs.add("Content-Type", "text/xml");

            Headers request = reqs.build();
            Response resp = SdkManager.getInstance().getTracker().execute(url, request, 0, "");
            in = new BufferedReader(new InputStreamReader(resp.body().byteStream()));
        }

        String inputLine;
        try {
            while ((inputLine = in.readLine()) != null)
                result = result.concat(inputLine);
        } finally {
            in.close();
        }

        return result;
    }
}
