// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.ad.bean.NextAdInfo): the queued next ad of an AdQueue.
package com.velderio.ssp.ad.bean;

import java.io.Serializable;

public class NextAdInfo implements Serializable {
}
