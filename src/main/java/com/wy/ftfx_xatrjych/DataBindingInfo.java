/*
 * Declares an empty public class with no fields or methods at all.
 */
package com.wy.ftfx_xatrjych;

public class DataBindingInfo {
}
