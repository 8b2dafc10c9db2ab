package com.mobile.ftfx_xatrjych.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.ftfx_xatrjych.data.bean.VideoBean;
import com.mobile.ftfx_xatrjych.data.bean.adversModule;
import com.mobile.ftfx_xatrjych.data.bean.channelBean;
import com.wy.ftfx_xatrjych.R;

import java.util.HashMap;

/**
 * "Guess you like" list under the player: the video grid of {@link MovieAdapter}; with the flag
 * set, covers are sized by the guess style's columns and ratio. An ad row (a VideoBean marked
 * adView) shows the ad slot instead of a video when its ad is configured.
 */
public class MovieV1Adapter extends MovieAdapter {

    private HashMap<String, channelBean> hashLoadsMap = new HashMap<>();
    private HashMap<String, adversModule> hashLoadsBannerMap = new HashMap<>();

    public MovieV1Adapter(int layoutResId, String videoType) {
        super(layoutResId, videoType);
    }

    public void setFlag(boolean flag) {
        sizeCover = flag;
    }

    public void setHashLoadsMap(HashMap<String, channelBean> hashLoadsMap) {
        this.hashLoadsMap = hashLoadsMap;
    }

    public void setHashLoadsBannerMap(HashMap<String, adversModule> hashLoadsBannerMap) {
        this.hashLoadsBannerMap = hashLoadsBannerMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        boolean adSlot = item.getAdView()
                && hashLoadsBannerMap.get(item.getAdViewH() ? "SDK4VLIST_H" : "SDK4VLIST_S") != null;
        helper.itemView.findViewById(R.id.cardCover).setVisibility(adSlot ? View.GONE : View.VISIBLE);
        helper.itemView.findViewById(R.id.tvPlayCount_linear).setVisibility(adSlot ? View.INVISIBLE : View.VISIBLE);
        helper.itemView.findViewById(R.id.fragment_container).setVisibility(adSlot ? View.VISIBLE : View.GONE);
        if (!adSlot) {
            super.convert(helper, item);
        }
    }
}
