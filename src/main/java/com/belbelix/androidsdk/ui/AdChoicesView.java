package com.belbelix.androidsdk.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belbelix.androidsdk.AdChoices;
import com.belbelix.androidsdk.BaseController;
import com.belbelix.androidsdk.ImageManager;

/**
 * The AdChoices mark an ad layout must hold; a click opens the ad's AdChoices page.
 */
public class AdChoicesView extends ImageView {

    public AdChoicesView(Context context) {
        super(context);
    }

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the mark for adChoices, or hides the view when the ad has none.
     */
    public void setAdChoices(final AdChoices adChoices, final BaseController controller) {
        if (adChoices == null || TextUtils.isEmpty(adChoices.getUrl())) {
            setVisibility(View.GONE);
            setOnClickListener(null);
            return;
        }
        setImageBitmap(ImageManager.getAdChoiceImage());
        setVisibility(View.VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.loadAdChoiceUrl(adChoices.getUrl());
            }
        });
    }
}
