/*
 * Configures the MovieAdapter grid once, in the constructor, from the DefaultStyle, so later
 * changes to that style object are not picked up. The two maps are only held here for callers
 * through their getters and setters.
 */
package com.mobile.ftfx_xatrjych.ui.adapter;

import com.mobile.ftfx_xatrjych.data.bean.adversModule;
import com.mobile.ftfx_xatrjych.data.bean.channelBean;
import com.mobile.ftfx_xatrjych.enity.DefaultStyle;

import java.util.HashMap;

/**
 * Grid of a home-page video list component: the {@link MovieAdapter} grid, sized, badged and
 * pictured by the component's style (cells, ratio, badge, pic_prop).
 */
public class VideoListAdapter extends MovieAdapter {

    private HashMap<String, channelBean> hashLoadsMap = new HashMap<>();
    private HashMap<String, adversModule> hashLoadsBannerMap = new HashMap<>();

    public VideoListAdapter(int layoutResId, DefaultStyle styles) {
        super(layoutResId, "", true);
        // A zero cell count is treated as one column; any other count is passed through unchanged.
        setGridHang(styles.getCells() == 0 ? 1 : styles.getCells());
        setMRatio(styles.getRatio());
        setBadge(styles.getBadge());
        setPrcProp(styles.getPic_prop());
    }

    /**
     * Returns the live map, not a copy, so callers' edits show up in it.
     */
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
}
