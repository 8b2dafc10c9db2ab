/*
 * Holds one float constant, DEFAULTRATIO, which is 2.0.
 */
package com.mobile.ftfx_xatrjych.constans;

public class StyleConstant {
    public static final float DEFAULTRATIO = 2.0F;
}
