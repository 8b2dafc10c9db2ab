/*
 * convert binds one VideoBean per row. It sets the title and subtitle, optionally resizes the
 * cover, shows the first badge's formatted value at a spot on the cover, and loads the picture
 * with Glide. The setters hold the columns, ratio, badges and picture property shared by every
 * row. Changing them affects only rows bound afterwards.
 */
package com.mobile.ftfx_xatrjych.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.mobile.ftfx_xatrjych.data.bean.VideoBean;
import com.mobile.ftfx_xatrjych.enity.Badge;
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils;
import com.mobile.ftfx_xatrjych.utils.Utils;
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout;
import com.wy.ftfx_xatrjych.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Video grid of the category, filter, "more", topic and collection screens: cover sized by the
 * grid's columns and ratio, badge text placed by the badge's offset, title and subtitle.
 */
public class MovieAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * When true, convert sizes each cover from the screen width, gridHang and mRatio. The
     * three-argument constructor and a subclass can set it.
     */
    protected boolean sizeCover;
    /**
     * Number of columns across the screen. A value of 0 is read as 2 when a cover is sized.
     */
    private int gridHang = 2;
    /**
     * Cover width-to-height ratio. The default 0 is read as 1.7777778 (16:9).
     */
    private float mRatio;
    /**
     * Only the first badge in this list is used. A null or empty list hides the badge text.
     */
    private List<Badge> badge = new ArrayList<>();
    /**
     * Selects the picture field: "pic_thumb", "pic_slide", or pic for any other value.
     */
    private String prcProp = "";

    public MovieAdapter(int layoutResId, String videoType) {
        this(layoutResId, videoType, false);
    }

    public MovieAdapter(int layoutResId, String videoType, boolean sizeCover) {
        super(layoutResId);
        this.sizeCover = sizeCover;
    }

    public int getGridHang() {
        return gridHang;
    }

    public void setGridHang(int gridHang) {
        this.gridHang = gridHang;
    }

    public float getMRatio() {
        return mRatio;
    }

    public void setMRatio(float mRatio) {
        this.mRatio = mRatio;
    }

    public void setBadge(List<Badge> badge) {
        this.badge = badge;
    }

    public void setPrcProp(String prcProp) {
        this.prcProp = prcProp;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        View itemView = helper.itemView;
        TextView tvVideoName = itemView.findViewById(R.id.tvVideoName);
        TextView tvVideoNamev1 = itemView.findViewById(R.id.tvVideoNamev1);
        TextView tvPlayCount = itemView.findViewById(R.id.tvPlayCount);
        RadioFrameLayout cardCover = itemView.findViewById(R.id.cardCover);
        ImageView ivVideoCover = itemView.findViewById(R.id.ivVideoCover);
        tvVideoName.setText(item.getTitle());
        tvVideoNamev1.setText(item.getSubtitle());

        if (sizeCover) {
            ViewGroup.LayoutParams coverParams = cardCover.getLayoutParams();
            // Worked example: a 1080-pixel screen with gridHang 3 gives width 360. With mRatio 0,
            // height is 360 / 1.7777778 = 202 after truncation.
            coverParams.width = PlayerUtils.getScreenWidth(mContext, false) / (gridHang == 0 ? 2 : gridHang);
            coverParams.height = (int) (coverParams.width / (mRatio == 0f ? 1.7777778f : mRatio));
            cardCover.setLayoutParams(coverParams);
        }

        // params is the view's own LayoutParams object. It is changed in place and set back after
        // the badge branch.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvPlayCount.getLayoutParams();
        if (badge != null && badge.size() > 0) {
            Badge badge = this.badge.get(0);
            // A format of exactly "$" becomes the "$$" placeholder that is replaced below. A null
            // format becomes empty, so the text is empty and the badge is hidden.
            String format = !TextUtils.isEmpty(badge.getFormat_text()) && badge.getFormat_text().equals("$")
                    ? "$$" : (badge.getFormat_text() == null ? "" : badge.getFormat_text());
            // An offset outside the seven codes adds no rule, so the badge keeps its layout
            // position.
            switch (badge.getOffset()) {
                case "lt":
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case "lb":
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case "rt":
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case "rb":
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case "mt":
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case "mb":
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case "mm":
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    break;
            }
            // The item is turned into a JSON map so bind_prop can name any VideoBean field by its
            // JSON key. A null map or a missing key gives a null value.
            Map<String, Object> map = Utils.INSTANCE.getMap(GsonUtils.toJson(item));
            Object value = map == null ? null : map.get(badge.getBind_prop());
            // Worked example: format "$$ min" with value "45" gives "45 min". A missing value
            // first gives "null min", and removing "null" leaves " min", which still shows. Quotes
            // and "[]" are removed too, so an empty list value adds nothing.
            String text = format.replace("$$", String.valueOf(value)).replace("null", "").replace("\"", "").replace("[]", "");
            tvPlayCount.setText(text);
            tvPlayCount.setTextColor(Color.WHITE);
            // Empty text hides the badge. The text color is set to white on every bind.
            tvPlayCount.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            tvPlayCount.setVisibility(View.GONE);
        }
        tvPlayCount.setLayoutParams(params);

        // The chosen picture field must be non-null, since startsWith is called on it.
        String pic = item.getPic();
        if ("pic_thumb".equals(prcProp)) {
            pic = item.getPic_thumb();
        } else if ("pic_slide".equals(prcProp)) {
            pic = item.getPic_slide();
        }
        String url;
        if (pic.startsWith("mac://")) {
            url = pic.replace("mac://", "http://");
        } else if (pic.contains("http://") || pic.contains("https://")) {
            url = pic;
        } else {
            String website = JsonReaderUtils.getInstance().stringForKey("websiteurl");
            url = pic.startsWith("/") ? website + pic : website + "/" + pic;
        }
        // centerCrop fills the cover, cropping whichever side overflows it.
        Glide.with(mContext).load(url).centerCrop().into(ivVideoCover);
    }
}
