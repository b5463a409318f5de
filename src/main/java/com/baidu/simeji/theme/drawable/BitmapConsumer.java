/*
 * Callback that receives a bitmap once its image file has loaded.
 */
package com.baidu.simeji.theme.drawable;

import android.graphics.Bitmap;

/**
 * 图片文件加载callback
 */
public interface BitmapConsumer {
    public void onBitmapLoaded(Bitmap bitmap);
}
