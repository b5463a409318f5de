/*
 * Pager provider backed by one ConvenientPage. Items passed to addItem go straight to that page,
 * and refresh and release are passed on to it.
 */
package com.baidu.simeji.inputview.convenient;

public abstract class ItemPagerProvider<ITEM> extends CachedPagerProvider {

    private ConvenientPage<ITEM> page;

    @Override
    public int getPageCount() {
        return (page != null && !page.isEmpty()) ? 0 : 1;
    }

    public final void setPage(ConvenientPage<ITEM> p) {
        page = p;
    }

    public final ConvenientPage<ITEM> getPage() {
        return page;
    }

    /**
     * Returns false when no page is set, and in that case the item is dropped.
     */
    public final boolean addItem(ITEM item) {
        if (page != null) {
            page.addItem(item);
            return true;
        }
        return false;
    }

    public void refresh() {
        if (page != null) {
            page.refresh();
        }
    }

    /**
     * Refreshes the page before forgetting it, then drops the cached adapter.
     */
    @Override
    public void release() {
        if (page != null) {
            page.refresh();
            page = null;
        }
        super.release();
    }
}
