/*
 * Callbacks for one parse: resolved url with index, failure, or progress text.
 */
package com.mobile.media.jiexi;

public interface BackListener {
    void onSuccess(String url, int index);

    void onError();

    void onProgressUpdate(String msg);
}
