/*
 * Binds each DownModule in a download list to a row with a combined title, a cover image and a
 * selection marker. The marker's visibility follows the item's isSelect flag, and its icon follows
 * a separate isSelectVideo flag. Tapping the marker flips isSelectVideo on the item itself and
 * redraws the whole list, so the new icon appears on the next bind. The row's state label is fixed
 * and the progress text is hidden.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.wy.ftfx_xatrjych.R

class DownLoadV1Adapter(layoutResId: Int) : BaseQuickAdapter<DownModule, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: DownModule) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tv_title).text = "${item.videoTitle}-${item.name}"
            findViewById<TextView>(R.id.progress_tv).text = item.progress
            Glide.with(mContext)
                .load(if (item.img.startsWith("mac://")) item.img.replace("mac://", "http://") else item.img)
                .centerCrop()
                .into(findViewById(R.id.ivVideoCover) as ImageView)
            if (item.isSelect) {
                findViewById<ImageView>(R.id.ivselect).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.ivselect).visibility = View.GONE
            }
            if (item.isSelectVideo) {
                findViewById<ImageView>(R.id.ivselect).setImageResource(R.mipmap.iv_finish_select)
            } else {
                findViewById<ImageView>(R.id.ivselect).setImageResource(R.mipmap.iv_finish_false)

            }
            // The listener is set again on every bind, so a recycled row always toggles the item
            // it currently shows.
            findViewById<ImageView>(R.id.ivselect).setOnClickListener {
                item.isSelectVideo = !item.isSelectVideo
                notifyDataSetChanged()
            }
            findViewById<TextView>(R.id.state_tv).text = "已下载"
            findViewById<TextView>(R.id.progress_tv).visibility = View.GONE
        }
    }

    private fun setStateText(stateTv: TextView, task: DownModule) {
        when (task.state) {
            -1 -> {
                stateTv.text = "等待中"
            }
            1 -> stateTv.text = "准备中"
            2 -> stateTv.text = "正在下载"
            3 -> stateTv.text = "下载完成"
            4 -> stateTv.text = "下载异常，点击重试"
            5 -> stateTv.text = "暂停中"
            6 -> stateTv.text = "存储空间不足"
            else -> stateTv.text = "等待中"
        }
    }

}
