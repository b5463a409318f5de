package com.duapps.resultcard.ui;

import android.os.Bundle;

/**
 * The scene's data for the result page ("scene", "icon", "bg", counts).
 */
public class ResultExtras {
    Bundle extras = new Bundle();

    public ResultExtras setBundle(Bundle bundle) {
        this.extras = bundle == null ? new Bundle() : bundle;
        return this;
    }

    public ResultExtras build() {
        return this;
    }
}
