/*
 * Supplies a pager adapter built by the subclass's createPage and reuses it across calls through a
 * weak reference. The adapter is rebuilt after invalidate, after release, or once the garbage
 * collector has cleared the reference.
 */
package com.baidu.simeji.inputview.convenient;

import android.content.Context;

import com.android.inputmethod.keyboard.KeyboardActionListener;

import java.lang.ref.WeakReference;

public abstract class CachedPagerProvider implements ConvenientProvider {

    private WeakReference<ConvenientPagerAdapter> cachedPage;
    private boolean needsCreate = true;

    @Override
    public ConvenientPagerAdapter createPagerAdapter(
            Context context, KeyboardActionListener kbd) {
        ConvenientPagerAdapter p = null;
        // Reuse is allowed only when no invalidate is pending. A cleared weak reference returns
        // null, which falls through to a rebuild.
        if (!needsCreate && cachedPage != null) {
            p = cachedPage.get();
        }
        if (p == null) {
            p = createPage(context, kbd);
            needsCreate = false;
            cachedPage = new WeakReference<>(p);
        }
        return p;
    }

    public final void invalidate() {
        needsCreate = true;
    }

    @Override
    public KeyFilter getKeyFilter() {
        return null;
    }

    protected abstract ConvenientPagerAdapter createPage(Context context, KeyboardActionListener kbd);

    /**
     * Drops the reference, so the next createPagerAdapter builds a new adapter because cachedPage
     * is null.
     */
    public void release() {
        if (cachedPage != null) {
            cachedPage.clear();
            cachedPage = null;
        }
    }
}
