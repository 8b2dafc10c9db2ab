/*
 * Carries an integer result code plus one optional key/value detail, and a code of zero counts as
 * success.
 */
package com.velderio.ssp.ad.bean;

public class AdResult {

    private int code;
    private AdResultDetail detail;

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Because code defaults to 0, an AdResult whose setCode was never called reports success; any
     * other value, such as 1 or -1, reports failure.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public AdResultDetail getDetail() {
        return detail;
    }

    public void setDetail(AdResultDetail detail) {
        this.detail = detail;
    }

    public static class AdResultDetail {
        private String key;
        private String value;

        public String getValue() {
            return value;
        }
        public String getKey() {
            return key;
        }
        public void setValue(String value) {
            this.value = value;
        }
        public void setKey(String key) {
            this.key = key;
        }

    }

}
