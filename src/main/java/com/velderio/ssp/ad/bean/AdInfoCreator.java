/*
 * Rebuilds AdInfo objects from a Parcel through AdInfo's Parcel constructor and allocates AdInfo
 * arrays for Android unparceling.
 */
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AdInfoCreator implements Parcelable.Creator<AdInfo> {
    AdInfoCreator() {
    }

    @Override
    public AdInfo createFromParcel(Parcel source) {
        return new AdInfo(source);
    }

    @Override
    public AdInfo[] newArray(int size) {
        return new AdInfo[size];
    }
}
