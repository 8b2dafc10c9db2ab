/*
 * Parcelable creator that rebuilds ClickParam from a Parcel through its Parcel constructor and
 * allocates ClickParam arrays of the requested size.
 */
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ClickParamCreator implements Parcelable.Creator<ClickParam> {
    ClickParamCreator() {
    }

    @Override
    public ClickParam createFromParcel(Parcel source) {
        return new ClickParam(source);
    }

    @Override
    public ClickParam[] newArray(int size) {
        return new ClickParam[size];
    }
}
