// Stand-in for the velderio SSP ad SDK (yx.ssp.constants.ReportKeys): keys of the SDK's event reports, Base64 as StringLookup.decode takes them.
package yx.ssp.constants;

public final class ReportKeys {
    private ReportKeys() { }

    public static final String TYPE = "dHlwZQ=="; // type
    public static final String START_TIME = "c3RhcnRfdGltZQ=="; // start_time
    public static final String END_TIME = "ZW5kX3RpbWU="; // end_time
    public static final String DURATION = "ZHVyYXRpb24="; // duration
    public static final String REQUEST_ID = "cmVxdWVzdF9pZA=="; // request_id
    public static final String SDK_VERSION = "c2RrX3ZlcnNpb24="; // sdk_version
    public static final String CLIENT_INFO = "Y2xpZW50X2luZm8="; // client_info
    public static final String LOG_DIR = "L3NzcF9sb2dz"; // /ssp_logs
}
