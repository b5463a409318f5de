/*
 * A Parcelable creator that rebuilds UpdateInfoBean objects from a Parcel. The untyped interface
 * methods delegate to typed helpers, so unmarshalling always goes through the
 * UpdateInfoBean(Parcel) constructor. newArray returns an array of nulls.
 */
package com.baidu.simeji.popupwindow.update;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newBeanArray(size);
    }

    public UpdateInfoBean createBean(Parcel parcel) {
        return new UpdateInfoBean(parcel);
    }

    public UpdateInfoBean[] newBeanArray(int size) {
        return new UpdateInfoBean[size];
    }
}
