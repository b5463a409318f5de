package com.baidu.simeji.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.simejikeyboard.R;

import java.io.File;

/**
 * A theme the user made (key_current_theme_type 2): the default theme's keys with the user's
 * picture, files/custom_theme/&lt;id&gt;.png, as the keyboard background. Tap effect and key
 * preview stay as the user set them, so MainKeyboardView does not apply the theme's.
 */
public class CustomTheme extends Theme {
    private final File backgroundFile;

    CustomTheme(Context context, String id) {
        super(context, R.xml.theme_white);
        this.backgroundFile = new File(new File(context.getFilesDir(), "custom_theme"), id + ".png");
    }

    @Override
    public Drawable getDrawable(String section, String key) {
        if ("keyboard".equals(section) && "background".equals(key) && backgroundFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(backgroundFile.getAbsolutePath());
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        return super.getDrawable(section, key);
    }
}
