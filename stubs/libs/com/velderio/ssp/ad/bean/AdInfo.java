// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.ad.bean.AdInfo): a parcelable ad bean; the blank ads carry no fields.
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfo implements Parcelable {
    public static final Creator<AdInfo> CREATOR = new AdInfoCreator();

    public AdInfo() {
    }

    protected AdInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
