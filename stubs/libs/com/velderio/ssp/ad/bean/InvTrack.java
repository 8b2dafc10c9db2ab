// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.ad.bean.InvTrack): a parcelable ad bean; the blank ads carry no fields.
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvTrack implements Parcelable {
    public static final Creator<InvTrack> CREATOR = new InvTrackCreator();

    public InvTrack() {
    }

    protected InvTrack(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
