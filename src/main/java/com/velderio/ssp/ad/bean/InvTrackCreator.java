/*
 * Rebuilds InvTrack objects from a Parcel through InvTrack's Parcel constructor and allocates
 * InvTrack arrays of the requested size.
 */
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class InvTrackCreator implements Parcelable.Creator<InvTrack> {
    InvTrackCreator() {
    }

    @Override
    public InvTrack createFromParcel(Parcel source) {
        return new InvTrack(source);
    }

    @Override
    public InvTrack[] newArray(int size) {
        return new InvTrack[size];
    }
}
