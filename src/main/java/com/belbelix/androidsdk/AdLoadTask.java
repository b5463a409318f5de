package com.belbelix.androidsdk;

import android.content.Context;
import android.os.AsyncTask;

import com.baidu.simeji.common.network.StubServerInterceptor;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs one ad request (the JSON of {@link BaseAdRequest}) to the ad server and reads the answer
 * into a {@link BaseAdResponse}, which also updates the configuration; a layout in the answer goes
 * to {@link DynamicLayoutManager}. With the system property stub.server set, the request goes to
 * that stand-in server ({@link StubServerInterceptor}).
 */
class AdLoadTask extends AsyncTask<Void, Void, Object> {

    static final String SERVER_URL = "https://ads.belbelix.example/v1/ads";
    static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    final String apiKey;
    final BaseAdRequest request;
    final AdLoadTaskListener listener;
    final WeakReference<Context> weakContext;

    AdLoadTask(String apiKey, BaseAdRequest request, AdLoadTaskListener listener, Context context) {
        this.apiKey = apiKey;
        this.request = request;
        this.listener = listener;
        this.weakContext = new WeakReference<Context>(context);
    }

    @Override
    protected Object doInBackground(Void... voids) {
        try {
            int timeout = DynamicConfiguration.getIntFallbackToDefault("general", DynamicConfiguration.Settings.adReqTimeout);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .addInterceptor(new StubServerInterceptor())
                    .build();
            Request httpRequest = new Request.Builder()
                    .url(SERVER_URL)
                    .header("X-Api-Key", apiKey == null ? "" : apiKey)
                    .post(RequestBody.create(JSON, request.getJsonObject().toString()))
                    .build();
            Response response = client.newCall(httpRequest).execute();
            try {
                if (!response.isSuccessful()) {
                    return new NetworkException("Ad server response " + response.code());
                }
                BaseAdResponse adResponse = new BaseAdResponse(new JSONObject(response.body().string()));
                DynamicLayoutManager.instance().update(weakContext.get(), request.placementName,
                        adResponse.getDynamicLayout());
                return adResponse;
            } finally {
                response.close();
            }
        } catch (java.io.IOException e) {
            return new NetworkException(e.toString());
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (listener == null) {
            return;
        }
        if (result instanceof BaseAdResponse) {
            listener.onLoadAdSuccess(request, (BaseAdResponse) result);
        } else {
            listener.onLoadAdFailure(request,
                    result instanceof NetworkException ? AdError.NETWORK : AdError.GENERIC, (Exception) result);
        }
    }

    /**
     * The ad server could not be reached or answered with an HTTP error.
     */
    static class NetworkException extends Exception {
        NetworkException(String message) {
            super(message);
        }
    }

    /**
     * Both callbacks come on the main thread.
     */
    interface AdLoadTaskListener {

        void onLoadAdSuccess(BaseAdRequest request, BaseAdResponse response);

        void onLoadAdFailure(BaseAdRequest request, AdError error, Exception exception);
    }
}
