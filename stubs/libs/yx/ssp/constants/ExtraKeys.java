// Stand-in for the velderio SSP ad SDK (yx.ssp.constants.ExtraKeys): keys of the SDK's web and report data, Base64 as StringLookup.decode takes them.
package yx.ssp.constants;

public final class ExtraKeys {
    private ExtraKeys() { }

    public static final String WEB_URL_PREFIX = "aHR0cDovLw=="; // http://
    public static final String WEB_URL_PREFIX_ALT = "aHR0cHM6Ly8="; // https://
    public static final String WEB_URL_PREFIX_EXTRA = "ZmlsZTovLw=="; // file://
    public static final String MEDIA_ID = "bWVkaWFfaWQ="; // media_id
    public static final String DEV_ID = "ZGV2X2lk"; // dev_id
    public static final String CHANNEL_ID = "Y2hhbm5lbF9pZA=="; // channel_id
    public static final String EVENTS = "ZXZlbnRz"; // events
    public static final String TIMESTAMP = "dGltZXN0YW1w"; // timestamp
    public static final String CODE = "Y29kZQ=="; // code
    public static final String AD_ID = "YWRfaWQ="; // ad_id
    public static final String CLICK_COUNT = "Y2xpY2tfY291bnQ="; // click_count
}
