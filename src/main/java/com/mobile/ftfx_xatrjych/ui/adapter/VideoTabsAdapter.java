/*
 * Renders player tabs from a list of Player items, showing each name and marking one tab as
 * selected. The selected index lives in selectPostion. Changing it through setSelectPostion
 * rebinds every row, so convert repaints both the old and the new selection.
 */
package com.mobile.ftfx_xatrjych.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.base.R;
import com.mobile.ftfx_xatrjych.data.bean.Player;

import java.util.List;

/**
 * @title: 播放器tabs适配器
 */
public class VideoTabsAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * Adapter position of the highlighted tab, 0 by default; assigning the field directly does not
     * redraw the list.
     */
    public int selectPostion = 0;

    public VideoTabsAdapter(int layoutResId, List<Player> data) {
        super(layoutResId, data);
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Player item) {
        View convertView = holder.itemView;
        TextView tv_tab_title = convertView.findViewById(R.id.tv_tab_title);
        View view_01 = convertView.findViewById(com.wy.jglh_izvvlist.R.id.view_01);
        tv_tab_title.setText(item.getName());

        // Compares against the holder's current adapter position, so each rebind re-evaluates
        // which row is selected. For example, after setSelectPostion(2), only row 2 shows the
        // indicator and color_222222 text.
        if (selectPostion == holder.getAdapterPosition()) {
            view_01.setVisibility(View.VISIBLE);
            tv_tab_title.setTextColor(mContext.getResources().getColor(com.wy.ftfx_xatrjych.R.color.color_222222));
        } else {
            // INVISIBLE keeps the indicator's space, so a tab's size is the same whether it is
            // selected or not.
            view_01.setVisibility(View.INVISIBLE);
            tv_tab_title.setTextColor(mContext.getResources().getColor(com.wy.ftfx_xatrjych.R.color.color_666666));
        }
    }
}
