// Stand-in for the velderio SSP ad SDK (yx.ssp.codec.StringLookup): the SDK keeps its key strings Base64-encoded
// (yx.ssp.constants) and decodes them where they are used.
package yx.ssp.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class StringLookup {
    private StringLookup() { }

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
