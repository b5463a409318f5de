/*
 * Describes one panel tab: a type code with an integer or string argument, display flags, an icon,
 * and a key that ties it to the red-point badge store. The badge shows while RedPointManager
 * reports it for the key. consumeRedPoint clears the badge, records a statistic with the key, and
 * redraws the tab view registered through setView if that view is still alive.
 */
package com.baidu.simeji.inputview.convenient;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.common.redpoint.RedPointProvider;
import com.baidu.simeji.common.statistic.StatisticReporter;

import java.lang.ref.WeakReference;

public class ConvenientTab implements RedPointProvider
{
    public int type;

    public int intArg;

    public String stringArg;

    public boolean enabled = true;

    public boolean showIcon = true;

    public boolean showRedPoint = false;

    public Drawable icon;

    protected WeakReference<View> viewRef;

    protected String key;

    public ConvenientTab(int type, String key)
    {
        this.type = type;

        setKey(key);
    }

    /**
     * Type 1 tabs carry a resource id in intArg; ofTag makes type 5 tabs that carry the string in
     * stringArg.
     */
    public static ConvenientTab ofId(int resId, String key)
    {
        ConvenientTab data = new ConvenientTab(1, key);
        data.intArg = resId;
        return data;
    }

    public static ConvenientTab ofTag(String tag, String key)
    {
        ConvenientTab data = new ConvenientTab(5, key);
        data.stringArg = tag;
        return data;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public void setView(View v){
        viewRef = new WeakReference<>(v);
    }

    @Override
    public boolean isRedPointAvailable(Context context)
    {
        return RedPointManager.getInstance().shouldShowRedPoint(context, getKey());
    }

    @Override
    public String getKey()
    {
        // A null key falls back to the class name, so all keyless tabs of one class share a single
        // badge.
        return key != null ? key : getClass().getName();
    }

    public void consumeRedPoint(Context context)
    {
        // Checking first means a tab with no badge records no statistic and triggers no redraw.
        if (isRedPointAvailable(context))
        {
            RedPointManager.getInstance().clearRedPoint(context, getKey());

            StatisticReporter.recordStatisticWithDesc(200198, getKey());

            if(viewRef!=null&&viewRef.get()!=null)
                viewRef.get().invalidate();
        }
    }
}
