// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.ad.listener.AdLoadAdapter): an OnAdLoadListener to subclass.
package com.velderio.ssp.ad.listener;

public class AdLoadAdapter implements OnAdLoadListener {
}
