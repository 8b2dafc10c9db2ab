/*
 * Binds one downloaded-video group row: its title, a count of finished downloads, and a cover
 * image loaded with Glide.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.DownloadingModule
import com.wy.ftfx_xatrjych.R

class DownLoadModuleAdapter(layoutResId: Int):BaseQuickAdapter<DownloadingModule,BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder, item: DownloadingModule) {
        helper.itemView.findViewById<TextView>(R.id.tv_title).text = item.videoTitle
        // The count is the size of listDownFinish, so three finished items show "总共3个视频".
        helper.itemView.findViewById<TextView>(R.id.tv_number).text = "总共"+item.listDownFinish.size.toString()+"个视频"
        Glide.with(mContext).load(if (item.img.startsWith("mac://")) item.img.replace("mac://","http://") else item.img).centerCrop().into(helper.itemView.findViewById<ImageView>(R.id.ivVideoCover))

    }
}
