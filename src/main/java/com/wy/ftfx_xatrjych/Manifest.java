/*
 * Holds two permission name strings as constants in a nested permission class, so code can refer
 * to them by field.
 */
package com.wy.ftfx_xatrjych;

public final class Manifest
{
    public static final class permission
    {
        public static final String KW_SDK_BROADCAST = "com.wy.jglh_izvvlist.permission.KW_SDK_BROADCAST";

        public static final String TT_PANGOLIN = "com.wy.jglh_izvvlist.openadsdk.permission.TT_PANGOLIN";
    }

}
