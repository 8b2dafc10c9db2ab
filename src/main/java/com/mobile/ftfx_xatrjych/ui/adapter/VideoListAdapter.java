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
import com.mobile.ftfx_xatrjych.data.bean.adversModule;
import com.mobile.ftfx_xatrjych.data.bean.channelBean;
import com.mobile.ftfx_xatrjych.enity.Badge;
import com.mobile.ftfx_xatrjych.enity.DefaultStyle;
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils;
import com.mobile.ftfx_xatrjych.utils.Utils;
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout;
import com.wy.ftfx_xatrjych.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Grid of a home-page video list component: cover sized by the component's cells/ratio, badge
 * text placed by the style's offset, title and subtitle.
 */
public class VideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private final DefaultStyle styles;
    private HashMap<String, channelBean> hashLoadsMap = new HashMap<>();
    private HashMap<String, adversModule> hashLoadsBannerMap = new HashMap<>();

    public VideoListAdapter(int layoutResId, DefaultStyle styles) {
        super(layoutResId);
        this.styles = styles;
    }

    public HashMap<String, channelBean> getHashLoadsMap() {
        return hashLoadsMap;
    }

    public void setHashLoadsMap(HashMap<String, channelBean> hashLoadsMap) {
        this.hashLoadsMap = hashLoadsMap;
    }

    public HashMap<String, adversModule> getHashLoadsBannerMap() {
        return hashLoadsBannerMap;
    }

    public void setHashLoadsBannerMap(HashMap<String, adversModule> hashLoadsBannerMap) {
        this.hashLoadsBannerMap = hashLoadsBannerMap;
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

        ViewGroup.LayoutParams coverParams = cardCover.getLayoutParams();
        int cells = styles.getCells() == 0 ? 1 : styles.getCells();
        coverParams.width = PlayerUtils.getScreenWidth(mContext, false) / cells;
        coverParams.height = (int) (coverParams.width / (styles.getRatio() == 0f ? 1.7777778f : styles.getRatio()));
        cardCover.setLayoutParams(coverParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvPlayCount.getLayoutParams();
        if (styles.getBadge().size() > 0) {
            Badge badge = styles.getBadge().get(0);
            String format = !TextUtils.isEmpty(badge.getFormat_text()) && badge.getFormat_text().equals("$")
                    ? "$$" : badge.getFormat_text();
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
            Map<String, Object> map = Utils.INSTANCE.getMap(GsonUtils.toJson(item));
            Object value = map == null ? null : map.get(badge.getBind_prop());
            String text = format.replace("$$", String.valueOf(value)).replace("null", "").replace("\"", "").replace("[]", "");
            tvPlayCount.setText(text);
            tvPlayCount.setTextColor(Color.WHITE);
            tvPlayCount.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            tvPlayCount.setVisibility(View.GONE);
        }
        tvPlayCount.setLayoutParams(params);

        String pic = item.getPic();
        if ("pic_thumb".equals(styles.getPic_prop())) {
            pic = item.getPic_thumb();
        } else if ("pic_slide".equals(styles.getPic_prop())) {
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
        Glide.with(mContext).load(url).centerCrop().into(ivVideoCover);
    }
}
