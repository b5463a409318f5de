package com.daldato.outerads.video.gif;

import android.content.Context;
import android.util.AttributeSet;

import com.dl.shell.video.gif.GifViewController;

/**
 * The grid cards' GIF view: a GIF given by URL plays at once over its cover.
 */
public class GifViewWithController extends GifViewController {
    public GifViewWithController(Context context) {
        super(context);
    }

    public GifViewWithController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoverUrl(String url) {
        showCover(url);
    }

    public void setGifUrl(String url) {
        gifUrl = url;
        play();
    }
}
