/*
 * Binds each search-history string into the tv_search_history text view of a row; the caller
 * passes in the row layout's resource id.
 */
package com.mobile.ftfx_xatrjych.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wy.ftfx_xatrjych.R;

/**
 * 搜索历史
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_search_history, item);
    }


}
