/*
 * Holds binding variable ids; only _all, id 0, is defined here.
 */
package com.wy.ftfx_xatrjych;

public class BR {
  public static final int _all = 0;
}
