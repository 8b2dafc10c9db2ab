/*
 * Renders a filter panel as a list where each row is a Conditions entry: a title chip plus a
 * horizontal strip of option chips, built from its otherItems when filterType is "other" and from
 * its valuesItems otherwise. Taps write the choice straight back into the Conditions objects
 * (defaultTextSelect, type and, for "other", descOrder). Each tap then calls notifyDataSetChanged
 * so getView redraws the highlights from that state, and finally OnClickLister.getData so the host
 * can react. The adapter keeps no selection state of its own.
 */
package com.mobile.ftfx_xatrjych.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.ftfx_xatrjych.data.bean.Conditions;
import com.wy.ftfx_xatrjych.R;

import java.util.ArrayList;

public class FilterAdapter  extends BaseAdapter {



    public Context context;
    /**
     * Held by reference; each row reads and mutates the Conditions at its position, so the caller
     * sees the selections without a separate result.
     */
    public ArrayList<Conditions> listAll;
    /**
     * Every click path that changes a selection calls this directly, so it has to be set through
     * setOnClickLister before rows can be tapped.
     */
    public OnClickLister clickLister;

    public FilterAdapter(Context context, ArrayList<Conditions> listAll) {
        this.context = context;
        this.listAll=listAll;
    }

    public void setOnClickLister(OnClickLister clickLister){
        this.clickLister=clickLister;
    }

    @Override
    public int getCount() {
        return listAll.size();
    }

    @Override
    public Object getItem(int i) {
        return listAll.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HoldView holdView = null;
        // A new view is inflated only when none is offered for recycling, and its title and chip
        // container are cached in a HoldView tag so later binds skip findViewById.
        if (view==null){
            holdView = new HoldView();
            view= LayoutInflater.from(context).inflate(R.layout.item_filterview,null);
            holdView.tv_title= view.findViewById(R.id.tv_title);
            holdView.linear_horizontal= view.findViewById(R.id.linear_horizontal);
            view.setTag(holdView);
        }else{
            holdView = (HoldView) view.getTag();
        }
        final Conditions conditions=listAll.get(i);
        // An empty selection means nothing narrower is chosen, so the title itself shows as
        // selected with the blue stroke.
        if (!TextUtils.isEmpty(conditions.getDefaultTextSelect())){
            // The title is also selected when the stored choice equals the title's own text.
            if (conditions.getDefaultText().equals(conditions.getDefaultTextSelect())){
                holdView.tv_title.setBackgroundResource(R.drawable.stroke_filterselect);
                holdView.tv_title.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
            }else if (conditions.getDefaultTextSelect().equals("desc,desc")||conditions.getDefaultTextSelect().equals("asc,desc")){
                holdView.tv_title.setBackgroundResource(R.drawable.stroke_filterselect);
                holdView.tv_title.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
            }else{
                // Any other choice belongs to one of the chips, so the title drops its stroke and
                // turns grey.
                holdView.tv_title.setBackground(null);
                holdView.tv_title.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
        }else{
            holdView.tv_title.setBackgroundResource(R.drawable.stroke_filterselect);
            holdView.tv_title.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        }
        // The listener is replaced on every bind, so a recycled row's title acts on the Conditions
        // now at this position, captured as final.
        holdView.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For "other" rows the title tap resets to the "asc,desc" marker; a tap when
                // already there does nothing, so no redundant getData call is made.
                if (conditions.getFilterType().equals("other")){
                    if (conditions.getDefaultTextSelect().equals("asc,desc")){
                       return;
                    }
                    // Both branches store the same marker, so the result is "asc,desc" whatever
                    // the prior value.
                    if (conditions.getDefaultTextSelect().equals("asc,desc")){
                        conditions.setDefaultTextSelect("asc,desc");
                    }else{
                        conditions.setDefaultTextSelect("asc,desc");
                    }
                    notifyDataSetChanged();
                    clickLister.getData();
                }else{
                   // For value rows the title means no filter, i.e. an empty selection; tapping it
                   // when already empty returns early and skips getData.
                   if (conditions.getDefaultTextSelect().equals("")){
                      return;
                   }
                    conditions.setDefaultTextSelect("");
                    notifyDataSetChanged();
                    clickLister.getData();
                }
            }
        });
        holdView.tv_title.setText(conditions.getDefaultText());
        // Chips are rebuilt from scratch on each bind; without clearing, a recycled row would keep
        // the previous item's chips and append new ones.
        holdView.linear_horizontal.removeAllViews();
        // With a choice present, chips come from otherItems or valuesItems by filter type, and the
        // chip whose text equals the choice is highlighted.
        if (!TextUtils.isEmpty(conditions.getDefaultTextSelect())){
            if (conditions.getFilterType().equals("other")){
                for (int j=0;j<conditions.getOtherItems().size();j++){
                    // Items with null or empty text get no chip, so three items where one is blank
                    // yield two chips.
                    if (!TextUtils.isEmpty(conditions.getOtherItems().get(j).getText())){
                        View item_sort_filter_view= LayoutInflater.from(context).inflate(R.layout.item_filterselect,null);
                        TextView tv_select=item_sort_filter_view.findViewById(R.id.tv_select);
                        tv_select.setText(conditions.getOtherItems().get(j).getText());
                        holdView.linear_horizontal.addView(item_sort_filter_view);
                        if (conditions.getOtherItems().get(j).getText().equals(conditions.getDefaultTextSelect())){
                            tv_select.setBackgroundResource(R.drawable.stroke_filterselect);
                            tv_select.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
                        }else{
                            tv_select.setBackground(null);
                            tv_select.setTextColor(context.getResources().getColor(R.color.color_666666));
                        }
                        final int finalJ = j;
                        tv_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // No early return here: tapping the already-selected sort chip
                                // again flips descOrder, e.g. true becomes false, and still calls
                                // getData, so repeated taps toggle direction.
                                conditions.setDescOrder(!conditions.getDescOrder());
                                conditions.setDefaultTextSelect(conditions.getOtherItems().get(finalJ).getText());
                                // For "other" rows type is copied from the item's type string,
                                // while value rows store the item's value as text.
                                conditions.setType(conditions.getOtherItems().get(finalJ).getType());
                                notifyDataSetChanged();
                                clickLister.getData();
                            }
                        });
                    }
                }
            }else{
                for (int j=0;j<conditions.getValuesItems().size();j++){
                    if (!TextUtils.isEmpty(conditions.getValuesItems().get(j).getText())){
                        View item_sort_filter_view= LayoutInflater.from(context).inflate(R.layout.item_filterselect,null);
                        TextView tv_select=item_sort_filter_view.findViewById(R.id.tv_select);
                        tv_select.setText(conditions.getValuesItems().get(j).getText());
                        holdView.linear_horizontal.addView(item_sort_filter_view);
                        if (conditions.getValuesItems().get(j).getText().equals(conditions.getDefaultTextSelect())){
                            tv_select.setBackgroundResource(R.drawable.stroke_filterselect);
                            tv_select.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
                        }else{
                            tv_select.setBackground(null);
                            tv_select.setTextColor(context.getResources().getColor(R.color.color_666666));
                        }
                        final int finalJ = j;
                        tv_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Re-tapping the chip that is already chosen returns without
                                // touching state or calling getData.
                                if (conditions.getDefaultTextSelect().equals(conditions.getValuesItems().get(finalJ).getText())){
                                    return;
                                }
                                conditions.setDefaultTextSelect(conditions.getValuesItems().get(finalJ).getText());
                                // The value is stored as a string, e.g. a value of 3 becomes type
                                // "3".
                                conditions.setType(String.valueOf(conditions.getValuesItems().get(finalJ).getValue()));
                                notifyDataSetChanged();
                                clickLister.getData();
                            }
                        });
                    }
                }
            }
        }else if (conditions.getFilterType().equals("other")&&conditions.getOtherItems()!=null&&conditions.getOtherItems().size()>0){
            for (int j=0;j<conditions.getOtherItems().size();j++){
                if (!TextUtils.isEmpty(conditions.getOtherItems().get(j).getText())){
                    View item_sort_filter_view= LayoutInflater.from(context).inflate(R.layout.item_filterselect,null);
                    TextView tv_select=item_sort_filter_view.findViewById(R.id.tv_select);
                    tv_select.setText(conditions.getOtherItems().get(j).getText());
                    holdView.linear_horizontal.addView(item_sort_filter_view);
                    if (conditions.getOtherItems().get(j).getText().equals(conditions.getDefaultTextSelect())){
                        tv_select.setBackgroundResource(R.drawable.stroke_filterselect);
                        tv_select.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
                    }else{
                        tv_select.setBackground(null);
                        tv_select.setTextColor(context.getResources().getColor(R.color.color_666666));
                    }
                    final int finalJ = j;
                    tv_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            conditions.setDescOrder(!conditions.getDescOrder());
                            conditions.setDefaultTextSelect(conditions.getOtherItems().get(finalJ).getText());
                            conditions.setType(conditions.getOtherItems().get(finalJ).getType());
                            notifyDataSetChanged();
                            clickLister.getData();
                        }
                    });
                }
            }
        }else{
            // This fallback also covers "other" rows without otherItems; chips get no highlight
            // styling and keep the layout's defaults, since with an empty choice the title carries
            // the highlight.
            for (int j=0;j<conditions.getValuesItems().size();j++){
                if (!TextUtils.isEmpty(conditions.getValuesItems().get(j).getText())){
                    View item_sort_filter_view= LayoutInflater.from(context).inflate(R.layout.item_filterselect,null);
                    TextView tv_select=item_sort_filter_view.findViewById(R.id.tv_select);
                    tv_select.setText(conditions.getValuesItems().get(j).getText());
                    holdView.linear_horizontal.addView(item_sort_filter_view);
                    final int finalJ = j;
                    tv_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (conditions.getDefaultTextSelect().equals(conditions.getValuesItems().get(finalJ).getText())){
                                return;
                            }
                            // Same selection as above, but type is set before defaultTextSelect;
                            // both are written before notifyDataSetChanged so the redraw sees the
                            // new choice.
                            conditions.setType(String.valueOf(conditions.getValuesItems().get(finalJ).getValue()));
                            conditions.setDefaultTextSelect(conditions.getValuesItems().get(finalJ).getText());
                            notifyDataSetChanged();
                            clickLister.getData();
                        }
                    });
                }
            }
        }
        return view;
    }
    class HoldView{
        TextView tv_title;
        LinearLayout linear_horizontal;
    }
    /**
     * getData carries no arguments, so the new choices are available only through the Conditions
     * objects in the list given to the constructor.
     */
    public interface OnClickLister{
        void getData();
    }
}
