/*
 * Parses a model's VAST tag off the main thread, downloads the first valid media file that fits
 * under a size cap into the output directory, and hands the result to a Listener on the main
 * thread. doInBackground returns either the enriched model or the inner Exception, which carries
 * an error code and tracker urls. onPostExecute chooses the callback by the result's type and
 * fires the error trackers before onFailure. executeAllVersions runs the task on a pool shared by
 * all instances where the platform allows it.
 */
package com.belbelix.androidsdk;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.vastparser.BelbelixVastValidationException;
import com.belbelix.vastparser.ErrorCodes;
import com.belbelix.vastparser.Vast;
import com.belbelix.vastparser.VastParser;
import com.belbelix.vastparser.model.MediaFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.ERROR;

class VastParseAndVideoDownloadTask extends AsyncTask<BaseModel, Void, Object> {


    /**
     * Shared by every instance, so at most three tasks run their background work at the same time.
     */
    static final Executor Executor = Executors.newFixedThreadPool(3);

    @NonNull
    final Listener listener;
    @NonNull
    final VastParser vastParser;
    @NonNull
    final File outputDir;
    final BaseListener baseListener;
    /**
     * 25 MiB, i.e. 26,214,400 bytes; checked against the Content-Length header before reading and
     * against the running byte total while copying.
     */
    final int MAX_VIDEO_FILE_SIZE = 25 * 1024 * 1024;


    /**
     * Creates a AsyncTask to Parse and Cache the Video of provided VastTag
     *
     * @param listener     the listener to interact with the parsing result
     * @param outputDir    the directory the video is downloaded to
     * @param baseListener the listener handed to the model along with the parsed VAST data
     */
    public VastParseAndVideoDownloadTask(@NonNull Listener listener, @NonNull File outputDir, BaseListener baseListener) {
        this.listener = listener;
        this.outputDir = outputDir;
        this.baseListener = baseListener;
        // Each task builds its own parser, with a maximum redirection count read from the
        // "general" configuration section.
        vastParser = new VastParser(DynamicConfiguration.getIntFallbackToDefault("general", DynamicConfiguration.Settings.maxRedirections));
    }

    @Override
    protected Object doInBackground(BaseModel... tasks) {
        // The result is typed Object because it holds either the enriched BaseModel or an inner
        // Exception, and onPostExecute tells them apart with instanceof.
        Object result = null;
        if (tasks != null && tasks.length >= 1) {
            // Only the first model is processed; any further arguments are ignored.
            BaseModel baseModel = tasks[0];
            Vast vast = null;
            try {
                if (baseModel.hasVastTag()) {
                    vast = vastParser.parse(baseModel.getVastTag());
                    // The boolean result is discarded, so this call only has an effect if it
                    // throws.
                    vast.isValid();
                } else {
                    return new Exception(baseModel, "BaseModel doesn't contain any vasttag", null, null);
                }
            } catch (BelbelixVastValidationException e) {
                // If parse itself threw, vast is still null and the failure carries no error urls.
                return new Exception(baseModel, e.getMessage(),
                        vast != null ? ErrorCodes.getURLs(vast.getError(), e.errorCode) : null, e.errorCode);
            } catch (TrackException e) {
                return new Exception(baseModel, e.getMessage(), e.trackers, e.errorCodes);
            }

            MediaFile selectedMediaFile = null;
            String selectedPath = null;
            boolean sizeExceed = false;
            // Media files are tried in VAST order, and the loop stops at the first successful
            // download. A size failure on any file sets sizeExceed, which makes VIDEO_SIZE the
            // reported code over NOT_FOUND_SUPPORTED_MEDIA_FILE even if other files failed for
            // other reasons.
            for (MediaFile mediaFile : vast.getMediaFile()) {
                if (Vast.isMediaFileValid(mediaFile)) {
                    try {
                        selectedPath = downloadVideoUrl(mediaFile.getUrl());
                        if (selectedPath != null) {
                            selectedMediaFile = mediaFile;
                            break;
                        }
                    } catch (BelbelixVastValidationException e) {
                        sizeExceed = true;
                        BelbelixLogger.BelbelixLog(ERROR, "Media File Size", e, "url", mediaFile.getUrl());
                    } catch (java.lang.Exception e) {
                        BelbelixLogger.BelbelixLog(ERROR, "Could not download video file", e, "url", mediaFile.getUrl());
                    }
                }
            }
            if (selectedMediaFile != null) {
                baseModel.appendVastData(vast, selectedMediaFile, selectedPath, baseListener);
                result = baseModel;
            } else {
                if (sizeExceed) {
                    result = new Exception(baseModel, "Not found valid video file",
                            ErrorCodes.getURLs(vast.getError(), ErrorCodes.VIDEO_SIZE),
                            ErrorCodes.VIDEO_SIZE);
                } else {
                    result = new Exception(baseModel, "Not found valid video file",
                            ErrorCodes.getURLs(vast.getError(), ErrorCodes.NOT_FOUND_SUPPORTED_MEDIA_FILE),
                            ErrorCodes.NOT_FOUND_SUPPORTED_MEDIA_FILE);
                }
            }
        } else {
            // No model and no trackers here, so the constructor falls back to
            // ErrorCodes.UNDEFINED.
            result = new Exception(null, "Invalid BaseModel", null, null);
        }
        return result;
    }

    /**
     * Downloads the provided url into the output directory.
     * md5 of url is used as the filename prefix
     *
     * @param urlPathToDownload the url to Download
     * @return path to downloaded file
     * @throws BelbelixVastValidationException if the video is larger than the maximum size
     * @throws IOException if the download fails
     */

    String downloadVideoUrl(String urlPathToDownload) throws BelbelixVastValidationException, IOException {
        URL url = new URL(urlPathToDownload);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        Integer timeout = DynamicConfiguration.getInt("general", DynamicConfiguration.Settings.videoReqTimeout);
        // A null setting leaves the connection's own timeouts in place.
        if (timeout != null) {
            urlConnection.setConnectTimeout(timeout);
            urlConnection.setReadTimeout(timeout);
        }
        urlConnection.connect();
        InputStream in = null;
        FileOutputStream fileOutput = null;
        try {
            // getContentLength returns -1 when the length is unknown, and such responses pass this
            // check; their size is limited while copying.
            if (urlConnection.getContentLength() > MAX_VIDEO_FILE_SIZE) {
                throw new BelbelixVastValidationException("Video Max Size", ErrorCodes.VIDEO_SIZE);
            }
            in = new BufferedInputStream(urlConnection.getInputStream());
            // The prefix is the 32-character md5 hex of the url, and createTempFile adds a unique
            // part with no suffix, so downloading the same url twice gives two separate files.
            File tmpFile = File.createTempFile(Utils.md5(urlPathToDownload), "", outputDir);
            fileOutput = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[8192];
            long total = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                total += read;
                // For example, when the length is unknown and 8192-byte reads arrive, the read
                // that pushes total past 26,214,400 throws before that chunk is written. The
                // partial file is deleted here because the finally block only closes streams and
                // does not delete it.
                if (total > MAX_VIDEO_FILE_SIZE) {
                    Utils.closeStream(fileOutput);
                    tmpFile.delete();
                    throw new BelbelixVastValidationException("Video Max Size", ErrorCodes.VIDEO_SIZE);
                }
                fileOutput.write(buffer, 0, read);
            }
            return tmpFile.getPath();
        } finally {
            // Runs whether the method returns or throws. in is still null if the size check threw,
            // and closeStream skips null.
            Utils.closeStream(in);
            Utils.closeStream(fileOutput);
            urlConnection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // onPostExecute runs on the main thread, so both listener callbacks run there.
        if (result instanceof BaseModel) {
            listener.onSuccess((BaseModel) result);
        } else if (result instanceof Exception) {
            Exception exception = (Exception) result;
            // Error trackers fire on a background thread before the listener is told;
            // triggerTracker does nothing for a null or empty list.
            Utils.triggerTracker(exception.getErrorTrackers());
            listener.onFailure(exception);
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "Could not download video", exception,
                    "errorCode", Integer.toString(exception.getErrorCode().getCode()));
        } else {
            // Every path in doInBackground sets a model or an Exception, so this is reached only
            // if that contract changes.
            throw new RuntimeException("VastParseAndVideoDownloadTask.doInBackground return invalid Object");
        }
    }

    @SuppressLint("NewApi")
    public void executeAllVersions(BaseModel... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The shared three-thread pool lets several tasks download in parallel instead of
            // using the default executor.
            executeOnExecutor(Executor, params);
        } else {
            execute(params);
        }
    }

    /**
     * Inside this class the name Exception means this type, which is why doInBackground catches
     * java.lang.Exception by its full name. Being a non-static inner class, each instance keeps a
     * reference to the task that created it.
     */
    public class Exception extends java.lang.Exception {

        @NonNull
        final ErrorCodes errorCode;
        final List<String> errorTrackers;
        private final BaseModel model;

        Exception(BaseModel model, String message,
                  List<String> errorTrackers, @Nullable ErrorCodes errorCode) {
            super(message);
            this.model = model;
            // A null code becomes UNDEFINED, which keeps the @NonNull promise on errorCode.
            this.errorCode = errorCode == null ? ErrorCodes.UNDEFINED : errorCode;
            this.errorTrackers = errorTrackers;
        }

        public BaseModel getModel() {
            return model;
        }

        public List<String> getErrorTrackers() {
            return errorTrackers;
        }

        public ErrorCodes getErrorCode() {
            return errorCode;
        }
    }

    public interface Listener {

        void onSuccess(BaseModel model);

        void onFailure(Exception ex);

    }
}
