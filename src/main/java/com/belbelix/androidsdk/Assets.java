package com.belbelix.androidsdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The SDK's own images as PNG streams: placeholder art drawn in code.
 */
class Assets {

    static final int SIZE = 48;

    /**
     * Shown in an image view whose image could not be loaded: a grey square.
     */
    static InputStream getErrorImage() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0xBD, 0xBD, 0xBD));
        return toPng(bitmap);
    }

    /**
     * The AdChoices mark: a blue circle.
     */
    static InputStream getAdChoiceImage() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x00, 0x7A, 0xCC));
        new Canvas(bitmap).drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
        return toPng(bitmap);
    }

    static InputStream toPng(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return new ByteArrayInputStream(out.toByteArray());
    }
}
