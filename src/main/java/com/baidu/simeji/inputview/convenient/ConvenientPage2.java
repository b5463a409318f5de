/*
 * Contract the pager adapter uses for each page: it asks the page for its view, tells it when it
 * is shown or hidden, and switches its scroll bars on or off.
 */
package com.baidu.simeji.inputview.convenient;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardActionListener;

public interface ConvenientPage2
{
    /**
     * Called each time the adapter instantiates the page; the returned view is added straight to
     * the pager container.
     */
    public View getView(Context context, KeyboardActionListener keyboard);

    /**
     * 当View即将显示或者在ViewPager中消失的时候会回调该接口，连续滑动的情况下时序为：
     * <ul>
     * <li>当前页 onVisibilityChanged(false)
     * <li>最终页 onVisibilityChanged(true)
     * </ul>
     * 对于最终的目标页，一定能够保证返回true。
     *
     * @param visible 该View当前是否可见。
     */
    public void onVisibilityChanged(boolean visible);

    /**
     * 设置是否显示滚动条。
     */
    public void setScrollBarEnabled(boolean enable);

    /**
     * 唤醒或者隐藏滚动条
     */
    public void setAwakenScrollBars(boolean canAwakenScrollBars);
}
