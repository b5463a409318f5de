/*
 * Draws a red badge over an ImageView when RedPointManager says its key should show one, using a
 * downloaded image if there is one and a plain circle otherwise. Each draw that shows the badge
 * also records statistic 200197, so repeated redraws report repeatedly.
 */
package com.baidu.simeji.common.redpoint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.simejikeyboard.R;

import java.io.File;

public class RedPointCandidateView extends ImageView implements RedPointProvider {
    private Paint paint;
    private final int smallRadius;
    private final int bigRadius;

    private String key;

    public RedPointCandidateView (Context context) {
        this(context, null);
    }

    public RedPointCandidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radii are converted from dp and truncated to int; at density 2.0 smallRadius is 8px and
        // bigRadius 20px.
        smallRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4, getResources().getDisplayMetrics());
        bigRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_red_point));
    }

    @Override
    public boolean isRedPointAvailable(Context context) {
        // Without a key, no badge is ever shown.
        return key != null && RedPointManager.getInstance().shouldShowRedPoint(context, key);
    }

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isRedPointAvailable(getContext())) {
            StatisticReporter.recordStatisticWithDesc(200197, getKey());
            drawRedPoint(canvas);
        }
    }

    // 比较丑陋的设置，让candidate的小红点被文件控制。
    private void drawRedPoint(Canvas canvas) {
        // The preference holds a local image path written by RedPointManager; when it is empty, or
        // the file is absent or no image, the plain circle is drawn instead.
        String style = SimejiMultiProcessPreference.getStringPreference(IMEManager.app,
                "red_point_style" + key, null);
        if (!TextUtils.isEmpty(style)) {
            File styleFile = new File(style);
            if (styleFile.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap source = BitmapFactory.decodeFile(styleFile.getAbsolutePath(), options);
                if (source != null) {
                    // The image is scaled to 16dp square, with its top-left corner at the view
                    // center shifted right by 10% and up by 180% of bigRadius; with bigRadius 20
                    // that is +2px and -36px.
                    canvas.drawBitmap(
                            Bitmap.createScaledBitmap(
                                    source,
                                    DensityUtils.dp2px(IMEManager.app, 16f), DensityUtils.dp2px(IMEManager.app, 16f), true
                            ),
                            getMeasuredWidth() / 2 + (int)(bigRadius * 0.1), getMeasuredHeight() / 2 - (int)(bigRadius * 1.8), null
                    );
                    // Returning here keeps the fallback circle from being drawn over the image.
                    return;
                }
            }
        }
        // The fallback circle is centered 1.6 bigRadius right of and one bigRadius above the view
        // center; with bigRadius 20 and smallRadius 8 it sits at +32, -20 with radius 8.
        canvas.drawCircle(getMeasuredWidth() / 2 + (int)(bigRadius * 1.6), getMeasuredHeight() / 2 - bigRadius, smallRadius, paint);
    }
}
