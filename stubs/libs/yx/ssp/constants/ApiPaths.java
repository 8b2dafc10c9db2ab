// Stand-in for the velderio SSP ad SDK (yx.ssp.constants.ApiPaths): request paths of the ad service.
package yx.ssp.constants;

public final class ApiPaths {
    private ApiPaths() { }

    public static final String LOG_UPLOAD = "/log/upload";
}
