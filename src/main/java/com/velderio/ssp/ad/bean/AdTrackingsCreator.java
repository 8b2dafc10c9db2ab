/*
 * Parcelable creator that rebuilds AdTrackings from a Parcel through its Parcel constructor and
 * allocates AdTrackings arrays of the requested size.
 */
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AdTrackingsCreator implements Parcelable.Creator<AdTrackings> {
    AdTrackingsCreator() {
    }

    @Override
    public AdTrackings createFromParcel(Parcel source) {
        return new AdTrackings(source);
    }

    @Override
    public AdTrackings[] newArray(int size) {
        return new AdTrackings[size];
    }

}
