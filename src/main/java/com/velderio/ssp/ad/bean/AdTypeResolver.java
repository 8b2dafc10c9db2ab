/*
 * Maps an ad format and a requested numeric type to a type that format accepts, and falls back to
 * a fixed type for each format.
 */
package com.velderio.ssp.ad.bean;

import com.velderio.ssp.ad.core.AdFormat;

public class AdTypeResolver {
    // Keeps a supported type for the given format, otherwise falls back to that format's default type
    public static int resolveType(AdFormat format, int actualType) {
        switch(format) {
        case Splash :
            // For example, Splash with 204 returns 204, while Splash with 203 falls through and
            // returns 202.
            if (actualType == 202 || actualType == 204) {
                return actualType;
            }
            return 202;
        case Interaction :
            if (actualType == 205 || actualType == 203
                || actualType == 201) {
                return actualType;
            }
            return 203;
        case Banner :
            if (actualType == 104 || actualType == 101
                || actualType == 103 || actualType == 102) {
                return actualType;
            }
            return 101;
        // Any format other than Splash, Interaction or Banner ignores actualType and returns 501.
        default :
            return 501;

        }

    }
}
