package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.mobile.base.ui.recyclerView.SimpleHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

class LongMovieItemHolder(private val factory: LongMovieItemAdapter2InitRecycler2Closure) :
    SimpleHolder<VideoListBean>() {

    lateinit var view2: View

    override fun initWidget(view: View) {
        view2 = view
    }

    /**
     * Reads t.rows at this holder's position, so rows must have an entry there or the lookup
     * throws.
     */
    override fun onBindViewHolder(t: VideoListBean) {
        val tvVideoName = view2.findViewById<TextView>(R.id.tvVideoName)
        tvVideoName.text = t.rows.get(position).title
        var videoPic = ""
        if (!t.rows.get(position).pic.contains("mac://")  &&
            !t.rows.get(position).pic.contains("http://") &&
            !t.rows.get(position).pic.contains("https://") ) {
            // Relative path: prefix it with the configured site address
            val jsonReaderUtils = JsonReaderUtils.getInstance()
            val websiteUrl: String = jsonReaderUtils.stringForKey("websiteurl")
            // Adds a slash only when one is missing, e.g. pic "img/a.jpg" becomes websiteUrl +
            // "/img/a.jpg".
            if (t.rows.get(position).pic.startsWith("/")) {
                videoPic = websiteUrl + t.rows[position].pic
            } else {
                videoPic = (websiteUrl + "/" + t.rows[position].pic)
            }
            Glide.with(factory.adapter.mContext).load(videoPic)
                .centerCrop().into(view2.findViewById<ImageView>(R.id.ivVideoCover))
        } else {
            videoPic = if (t.rows.get(position).pic.startsWith("mac://")) {
                t.rows.get(position).pic.replace("mac://","http://")
            } else {
                t.rows.get(position).pic
            }
            GlideUtils.loadImage(factory.adapter.mContext, videoPic, view2.findViewById<ImageView>(R.id.ivVideoCover), R.mipmap.test)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_long_movie_child_layout
    }
}
