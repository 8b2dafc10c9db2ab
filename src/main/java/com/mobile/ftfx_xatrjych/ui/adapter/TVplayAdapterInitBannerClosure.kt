/*
 * Fills each banner page by loading the item's photo into its image view through the
 * application-wide context.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.mobile.base.common.BaseApplication
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.ItemTv
import com.wy.ftfx_xatrjych.R

//Banner适配器
class TVplayAdapterInitBannerClosure : BGABanner.Adapter<ImageView, ItemTv> {
    override fun fillBannerItem(banner: BGABanner, itemView: ImageView, model: ItemTv?, position: Int) {
        // If that context is null nothing is loaded; a null model passes a null photo along with
        // the no_banner drawable.
        BaseApplication.context?.let { GlideUtils.loadImage(it, model?.photo, itemView, R.drawable.no_banner) }
    }
}
