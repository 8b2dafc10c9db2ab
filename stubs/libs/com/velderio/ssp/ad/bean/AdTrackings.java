// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.ad.bean.AdTrackings): a parcelable ad bean; the blank ads carry no fields.
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdTrackings implements Parcelable {
    public static final Creator<AdTrackings> CREATOR = new AdTrackingsCreator();

    public AdTrackings() {
    }

    protected AdTrackings(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
