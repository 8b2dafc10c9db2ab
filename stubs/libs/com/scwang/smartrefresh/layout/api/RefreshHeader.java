// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the view
// SmartRefreshLayout shows above its content while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** background colour, then text colour */
    void setPrimaryColors(int... colors);

    /** The content is being pulled; armed = letting go now starts a refresh. */
    void onPulling(boolean armed);

    void onRefreshing();

    /**
     * SmartRefreshLayout ends a refresh with onFinish(layout, success) instead, and its int result
     * delays closing the header; this stub has no such delay.
     */
    void onRefreshFinished();
}
