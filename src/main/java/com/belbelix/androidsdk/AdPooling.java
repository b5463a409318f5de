package com.belbelix.androidsdk;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loaded ads of one placement that are not yet seen; an ad leaves on its impression or when it is
 * older than the placement's bufferTimeout.
 */
class AdPooling {

    final String placementName;
    final List<BaseModel> ads = new ArrayList<BaseModel>();
    final List<Long> addedOn = new ArrayList<Long>();

    AdPooling(Context context, String placementName) {
        this.placementName = placementName;
    }

    synchronized void addToPool(List<BaseModel> models) {
        for (BaseModel model : models) {
            if (!ads.contains(model)) {
                ads.add(model);
                addedOn.add(SystemClock.uptimeMillis());
            }
        }
    }

    synchronized void removeFromPool(BaseModel model) {
        int index = ads.indexOf(model);
        if (index >= 0) {
            ads.remove(index);
            addedOn.remove(index);
        }
    }

    /**
     * The pooled ads still in time, oldest first.
     */
    synchronized List<BaseModel> getAds() {
        long timeout = DynamicConfiguration.getIntFallbackToDefault(placementName, DynamicConfiguration.Settings.bufferTimeout);
        long now = SystemClock.uptimeMillis();
        Iterator<BaseModel> models = ads.iterator();
        Iterator<Long> times = addedOn.iterator();
        while (models.hasNext()) {
            models.next();
            if (now - times.next() > timeout) {
                models.remove();
                times.remove();
            }
        }
        return new ArrayList<BaseModel>(ads);
    }
}
