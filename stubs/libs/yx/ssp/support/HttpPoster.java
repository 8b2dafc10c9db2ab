// Stand-in for the velderio SSP ad SDK (yx.ssp.support.HttpPoster): there is no ad service here, so every post
// is answered "failed" on the calling thread (the caller keeps what it meant to send).
package yx.ssp.support;

import com.velderio.ssp.base.listener.RequestCallback;

public class HttpPoster {
    public void post(String path, String body, RequestCallback callback) {
        if (callback != null) callback.failed("no ad service: " + path);
    }
}
