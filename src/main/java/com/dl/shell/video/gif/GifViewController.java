package com.dl.shell.video.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.simeji.common.network.NetworkUtils;
import com.dl.shell.common.utils.ImageLoaderHelper;
import com.dl.shell.grid.download.AdData;
import com.dl.shell.scenerydispatcher.utils.ImageLoaderProvider;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays a grid item's GIF over its cover image: the cover shows at once, the GIF once it is
 * downloaded, as many times as asked (-1: without end), then its last frame stays.
 */
public class GifViewController extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected String gifUrl;
    protected int count = -1;
    private Movie movie;
    private long startTime;

    public GifViewController(Context context) {
        super(context);
    }

    public GifViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(AdData ad, int count) {
        this.count = count;
        movie = null;
        showCover(ad.imageUrl);
        gifUrl = ad.gifUrl;
    }

    protected void showCover(String url) {
        ImageLoaderProvider.getImageLoader(getContext()).displayImage(url, this, ImageLoaderHelper.defaultOptions());
    }

    /**
     * Downloads the GIF in the background and starts it.
     */
    public void play() {
        final String url = gifUrl;
        if (url == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = NetworkUtils.getOkHttpClient()
                            .newCall(new Request.Builder().url(url).build()).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        return;
                    }
                    final byte[] data = response.body().bytes();
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(gifUrl)) {
                                movie = Movie.decodeByteArray(data, 0, data.length);
                                startTime = System.currentTimeMillis();
                                invalidate();
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // The cover stays.
                }
            }
        }, "GifViewController").start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.duration() <= 0) {
            super.onDraw(canvas);
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        int duration = movie.duration();
        boolean done = count >= 0 && elapsed >= (long) duration * count;
        movie.setTime(done ? duration : (int) (elapsed % duration));
        canvas.save();
        canvas.scale((float) getWidth() / Math.max(1, movie.width()), (float) getHeight() / Math.max(1, movie.height()));
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (!done) {
            postInvalidateOnAnimation();
        }
    }
}
