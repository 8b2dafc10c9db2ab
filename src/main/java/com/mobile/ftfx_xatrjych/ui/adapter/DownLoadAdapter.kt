/*
 * Binds download-list rows: the "videoTitle-name" title, a progress text, a cover image and a
 * selection tick. It also shows a state label chosen either by M3U8Downloader's check for an
 * existing file or by the item's state code. Tapping the tick flips the item's isSelectVideo flag
 * and redraws every row. Because rows are recycled, each bind sets visibility and image explicitly
 * in both branches.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader

class DownLoadAdapter(layoutResId: Int):BaseQuickAdapter<DownModule,BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder, item: DownModule) {
        helper.itemView.findViewById<TextView>(com.wy.ftfx_xatrjych.R.id.tv_title).text = item.videoTitle + "-" + item.name
        helper.itemView.findViewById<TextView>(com.wy.ftfx_xatrjych.R.id.progress_tv).text = item.progress

        Glide.with(mContext).load(if (item.img.startsWith("mac://")) item.img.replace("mac://","http://") else item.img).centerCrop().into(helper.itemView.findViewById<ImageView>(com.wy.ftfx_xatrjych.R.id.ivVideoCover))

        // isSelect decides whether the tick is shown at all; isSelectVideo decides whether it is
        // drawn checked or unchecked.
        if (item.isSelect){
            helper.itemView.findViewById<ImageView>(com.wy.ftfx_xatrjych.R.id.ivselect).visibility = View.VISIBLE
        }
        else{
            helper.itemView.findViewById<ImageView>(com.wy.ftfx_xatrjych.R.id.ivselect).visibility = View.GONE
        }
        if (item.isSelectVideo) helper.itemView.findViewById<ImageView>(com.wy.ftfx_xatrjych.R.id.ivselect).setImageResource(com.wy.ftfx_xatrjych.R.mipmap.iv_finish_select)
        else helper.itemView.findViewById<ImageView>(com.wy.ftfx_xatrjych.R.id.ivselect).setImageResource(com.wy.ftfx_xatrjych.R.mipmap.iv_finish_false)

        helper.itemView.findViewById<ImageView>(com.wy.ftfx_xatrjych.R.id.ivselect).setOnClickListener {
            item.isSelectVideo = !item.isSelectVideo
            // notifyDataSetChanged rebinds all rows, which redraws the tick from the flag just
            // flipped.
            notifyDataSetChanged()
        }

        // A file already present for play_url overrides the state code. The row reads as
        // downloaded, progress is hidden, and setStateText is skipped.
        if (M3U8Downloader.getInstance().checkM3U8IsExist(item.play_url)){
            helper.itemView.findViewById<TextView>(com.wy.ftfx_xatrjych.R.id.state_tv).text = "已下载"
            helper.itemView.findViewById<TextView>(com.wy.ftfx_xatrjych.R.id.progress_tv).visibility = View.GONE
            return
        }
        setStateText(helper.itemView.findViewById(com.wy.ftfx_xatrjych.R.id.state_tv),item)
        // Both branches make progress visible again, undoing the GONE that a recycled row may
        // carry from the downloaded case.
        if (item.state == 1){
            helper.itemView.findViewById<TextView>(com.wy.ftfx_xatrjych.R.id.progress_tv).visibility = View.VISIBLE
        }else{
            helper.itemView.findViewById<TextView>(com.wy.ftfx_xatrjych.R.id.progress_tv).visibility = View.VISIBLE
        }
    }

    /**
     * Maps the state code to a label. For example, 2 gives the downloading text and 4 the retry
     * text, while -1 and any unknown code both give the waiting text.
     */
    private fun setStateText(stateTv: TextView, task: DownModule) {
        when (task.state) {
            -1 -> stateTv.text = "等待中"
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
