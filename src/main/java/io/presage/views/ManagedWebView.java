package io.presage.views;

import android.content.Context;
import android.webkit.WebView;

/**
 * A web view kept by name in a ManagedViewsLayout.
 */
public class ManagedWebView extends WebView implements ManagedView {

    private String name;

    public ManagedWebView(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
