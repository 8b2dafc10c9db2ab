/*
 * Adapts a list of LelinkServiceInfo entries for an AdapterView, with one row per entry showing
 * the entry's name in the item_browse TextView; row views are recycled through a HoldView tag.
 */
package com.mobile.ftfx_xatrjych.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.wy.ftfx_xatrjych.R;

import java.util.ArrayList;
import java.util.List;

public class BrowseTvAdapter extends BaseAdapter {

    List<LelinkServiceInfo>selectInfos=new ArrayList<>();

    Context context;

    public BrowseTvAdapter(List<LelinkServiceInfo>selectInfos, Context context) {
        // The field's initial empty list is replaced by the caller's list itself, so later changes
        // to that list show after notifyDataSetChanged.
        this.selectInfos=selectInfos;
        this.context = context;
    }


    @Override
    public int getCount() {
        return selectInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return selectInfos.get(position);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HoldView holdView = null;
        // Inflate and cache the TextView only for a fresh row; recycled rows reuse the holder
        // stored in their tag.
        if (view==null){
            holdView = new HoldView();
            view= LayoutInflater.from(context).inflate(R.layout.item_browse,null);
            holdView.textView = view.findViewById(R.id.textview);
            view.setTag(holdView);
        }else{
            holdView = (HoldView) view.getTag();
        }
        LelinkServiceInfo lelinkServiceInfo=selectInfos.get(i);
        // A null entry leaves the text as it was, so a recycled row keeps showing its earlier
        // name.
        if (lelinkServiceInfo!=null){
            String deviceName=  lelinkServiceInfo.getName();
            holdView.textView.setText(deviceName);
        }
        return view;
    }

    class HoldView{
       TextView textView;
    }
}
