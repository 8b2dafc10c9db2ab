/*
 * Parcelable creator that rebuilds BrushInfo from a Parcel through its Parcel constructor and
 * allocates BrushInfo arrays of the requested size.
 */
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BrushInfoCreator implements Parcelable.Creator<BrushInfo> {
    BrushInfoCreator() {
    }

    @Override
    public BrushInfo createFromParcel(Parcel source) {
        return new BrushInfo(source);
    }

    @Override
    public BrushInfo[] newArray(int size) {
        return new BrushInfo[size];
    }
}
