// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which no
// registry serves: what the app's default initializer sets on every refresh layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * These setters return void here, while SmartRefreshLayout's return the RefreshLayout so calls
     * can be chained.
     */
    void setEnableAutoLoadMore(boolean enabled);

    void setEnableOverScrollDrag(boolean enabled);

    void setEnableOverScrollBounce(boolean enabled);

    void setEnableLoadMoreWhenContentNotFull(boolean enabled);

    void setEnableScrollContentWhenRefreshed(boolean enabled);

    void setEnableFooterFollowWhenNoMoreData(boolean enabled);

    void setPrimaryColorsId(int... colorIds);
}
