/*
 * Binds one watch-history entry per list row, loading the cover through GlideUtils and writing the
 * name and an episode-plus-position label into views found by id in the row.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.wy.ftfx_xatrjych.R

/**
 * 观看历史: cover, name, episode and where playback stopped.
 */
class WatchHistorynAdapter(layoutResId: Int) : BaseQuickAdapter<VideoHistoryEntity, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: VideoHistoryEntity) {
        helper.itemView.run {
            GlideUtils.loadImage(mContext, item.cover, findViewById<ImageView>(R.id.ivVideoCover))
            findViewById<TextView>(R.id.tvVideoName).text = item.name
            // historyDuration is taken as milliseconds and cut to whole seconds by integer
            // division; for example 125000 becomes 125 s and shows as 02:05, and minutes are not
            // capped, so 3725 s shows as 62:05.
            val seconds = item.historyDuration / 1000
            findViewById<TextView>(R.id.tvWatchProgress).text =
                String.format("第%d集 观看至 %02d:%02d", item.episodes, seconds / 60, seconds % 60)
        }
    }
}
