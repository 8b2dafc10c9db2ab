// Stand-in for the Lebo screen-casting SDK (com.hpplay.sdk.source.api.LelinkPlayerInfo): what to play on the device.
package com.hpplay.sdk.source.api;

public class LelinkPlayerInfo {
    private String url;
    private int type;
    private int startPosition;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
