/*
 * Defines integer network codes: Wi-Fi is 1 and 2G is 2.
 */
package com.mobile.ftfx_xatrjych.constans;

public class NetworkConstants {

    public final static int NETWORK_WIFI = 1;

    public final static int NETWORK_CLASS_2_G = 2;

}
