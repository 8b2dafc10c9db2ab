// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.ad.core.AdFormat): the kinds of ad a client requests.
package com.velderio.ssp.ad.core;

public enum AdFormat {
    Splash, Interaction, Banner, Express, FullScreenVideo, Feed, RewardVideo
}
