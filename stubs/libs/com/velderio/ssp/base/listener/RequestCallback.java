// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.base.listener.RequestCallback): the answer of an SDK request.
package com.velderio.ssp.base.listener;

public interface RequestCallback {
    void success(String result);

    void failed(String message);
}
