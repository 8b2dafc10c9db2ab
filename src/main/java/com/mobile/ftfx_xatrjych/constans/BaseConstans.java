/*
 * Holds one compile-time boolean constant, PRODUCTION, which is false.
 */
package com.mobile.ftfx_xatrjych.constans;

public class BaseConstans {
    public static final boolean PRODUCTION = false;
}
