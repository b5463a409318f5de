/*
 * Base for ad view builders: subclasses create, bind, clear and check views for video, sharing the
 * controller given at construction.
 */
package com.belbelix.androidsdk;

import android.view.View;
import android.view.ViewGroup;

abstract class InstreamView {

    BelbelixInstreamController belbelixInstreamController;

    abstract View onCreateView(ViewGroup parent);

    abstract View onBindView(View view, BaseModel model);

    abstract void clear();

    abstract boolean containsVideoView(View view);

    InstreamView(BelbelixInstreamController _controller) {
        belbelixInstreamController = _controller;
    }

}
