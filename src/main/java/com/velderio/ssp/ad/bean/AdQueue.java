/*
 * A Serializable holder that pairs one AdInfo with a NextAdInfo and an integer index, all set and
 * read through plain accessors with no checks.
 */
package com.velderio.ssp.ad.bean;

import java.io.Serializable;

public class AdQueue implements Serializable {

    /**
     * Stays 0 until setIndex is called.
     */
    private int index;

    private NextAdInfo nextAdInfo;

    private AdInfo adInfo;


    public void setIndex(int index) {
        this.index = index;
    }
    public NextAdInfo getNextAdInfo() {
        return nextAdInfo;
    }
    public int getIndex() {
        return index;
    }
    public AdInfo getAdInfo() {
        return adInfo;
    }
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
    public void setNextAdInfo(NextAdInfo nextAdInfo) {
        this.nextAdInfo = nextAdInfo;
    }
}
