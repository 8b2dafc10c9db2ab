package com.mobile.ftfx_xatrjych.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ranking page's carousel (its head of videos): the same carousel as {@link BannerViewPager}
 * under the name its layouts and adapters use.
 */
public class BannerV2ViewPager extends BannerViewPager {

    public BannerV2ViewPager(Context context) {
        super(context);
    }

    public BannerV2ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerV2ViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnClickBannerListener extends BannerViewPager.OnClickBannerListener {
    }
}
