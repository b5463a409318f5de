/*
 * Downloads one image URL in the background, decodes it through ImageManager, and reports the
 * outcome to an ImageLoadTaskListener from onPostExecute. doInBackground returns a Bitmap on
 * success, a String message for an empty URL, or the caught Throwable, and onPostExecute chooses
 * the callback by that type. Connect and read timeouts come from the general imageReqTimeout
 * setting.
 */
package com.belbelix.androidsdk;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageLoadTask extends AsyncTask<String, Void, Object> {

    protected ImageLoadTaskListener mImageLoadListener = null;
    protected String url2load = null;

    public ImageLoadTask(ImageLoadTaskListener imageLoadListener) {
        mImageLoadListener = imageLoadListener;
    }


    @Override
    protected Object doInBackground(String... params) {
        Object retVal = null;
        // Only the first parameter is used; it is kept in a field so that onPostExecute can report
        // which URL the result belongs to.
        url2load = params[0];

        if (TextUtils.isEmpty(url2load)) {
            retVal = "Could not load empty url.";
        } else {
            try {
                URL url = new URL(url2load);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Returns null when the setting is not stored, and then the connection keeps its
                // own default timeouts rather than the Settings default.
                Integer int_TimeOut = DynamicConfiguration.getInt(DynamicConfiguration.GENERAL, DynamicConfiguration.Settings.imageReqTimeout);
                if (int_TimeOut != null) {
                    connection.setConnectTimeout(int_TimeOut);
                    connection.setReadTimeout(int_TimeOut);
                }

                connection.connect();

                BufferedInputStream stream = null;
                try {
                    stream = new BufferedInputStream(connection.getInputStream());
                    retVal = ImageManager.getBitmapUsingSampleTechnique(stream);

                } catch (Exception e) {
                    retVal = e;
                } finally {
                    Utils.closeStream(stream);
                    // The stream, the error stream and the connection are all released whatever
                    // the outcome.
                    InputStream errorStream = connection.getErrorStream();
                    if (errorStream != null) {
                        try {
                            errorStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    connection.disconnect();
                }

            } catch (Exception exc) {
                retVal = exc;
            } catch (Error err) {
                retVal = err;
            }
        }

        return retVal;
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the main thread; with no listener the result is dropped.
        if (mImageLoadListener != null) {
            if (result instanceof Bitmap) {
                mImageLoadListener.onSuccess(url2load, (Bitmap) result);
            } else if (result instanceof String) {
                mImageLoadListener.onFailure(url2load, (String) result, null);
            } else if (result instanceof Exception) {
                mImageLoadListener.onFailure(url2load, "Could not decode bitmap", (Exception) result);
            } else {
                mImageLoadListener.onFailure(url2load, "Could not decode bitmap", null);
            }

        }
    }

    public interface ImageLoadTaskListener {
        public void onSuccess(String imageUrl, Bitmap bitmap);

        public void onFailure(String imageUrl, String message, Throwable throwable);
    }
}
