// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): there is no analytics service here;
// it records the page collection mode.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
