/*
 * Binds each itemsClass category as a section with a title, a "more" link and a nested vertical
 * video list driven by VideoTopinStyle4TitleListAdapter. Videos come from item.rowsBean when it is
 * non-empty. Otherwise a JSON filter built from the category's fields is sent through the
 * presenter, and the result is stored back on the item. presenter is lateinit and must be assigned
 * before any row without cached rows is bound. The shared ComponentX is serialized into the "more"
 * intent, and its row count sets the request size.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.itemsClass
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideotopInActivity
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoTopinStyle3TitleListAdapter(layoutResId: Int,style:ComponentX) :
        BaseQuickAdapter<itemsClass, BaseViewHolder>(layoutResId) {
    lateinit var presenter: VideoPresenter
    var selectPosition =0
    /**
     * One object is shared by all rows: its rows value is changed below, and the whole object is
     * passed to the "more" screen.
     */
    private var styles = style
    override fun convert(helper: BaseViewHolder, item: itemsClass) {
        var itemView = helper.itemView
        itemView.findViewById<TextView>(R.id.tv_title).text = item.name
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL

        itemView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        itemView.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        itemView.findViewById<RecyclerView>(R.id.recyclerView).setNestedScrollingEnabled(false)
        // A new child adapter is made on each bind, so a recycled row does not show videos from
        // the category it held before.
        var adapter4 = VideoTopinStyle4TitleListAdapter(R.layout.item_long_movie_child_v4layout)
        itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter4

        itemView.findViewById<TextView>(R.id.tv_more).setOnClickListener {
            val intent = Intent(mContext, VideotopInActivity::class.java)
            // The full style component goes as JSON, and the row's layout position goes as the
            // index of the selected tab.
            intent.putExtra("FILTER_JSON", Gson().toJson(styles))
            intent.putExtra("titleName",item.name) // 屏幕标题
            intent.putExtra("selectPostion",helper.layoutPosition) // 便签的索引
            mContext.startActivity(intent)

        }
        //点击打开对应的视频
        adapter4!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, VideoDisplayActivity::class.java)
            // The clicked video is read from the child adapter's current data, and its id is
            // passed as a Long.
            intent.putExtra("VIDEO_ID",(adapter4!!.getData()[position] as VideoBean).id.toLong())
            mContext.startActivity(intent)

        }
        // Cached rows skip the request; an empty list counts as missing and triggers a new fetch.
        if (item.rowsBean !=null && item.rowsBean.size>0){
            adapter4.setNewData(item.rowsBean)
        }else{
            // LinkedHashMap keeps insertion order, so the JSON keys appear in the order added;
            // empty fields are left out rather than sent blank.
            val params = LinkedHashMap<String, Any?>()
            if (!TextUtils.isEmpty(item.area)){
                params?.put("area", item.area)
            }
            if (!TextUtils.isEmpty(item.hits_type )){
                params?.put("hits_type", item.hits_type )
            }
            if (!TextUtils.isEmpty(item.year)){
                params?.put("year", item.year)
            }
            if (!TextUtils.isEmpty(item.lang)){
                params?.put("lang", item.lang)
            }
            // A rows value of 0 becomes 5 and is written back to the shared styles, so later binds
            // and the "more" screen also see 5.
            if (styles.styles.rows == 0){
                styles.styles.rows = 5
            }
            params?.put("num", styles.styles.rows)
            if (!TextUtils.isEmpty(item.type)){
                params?.put("type", item.type)
            }
            if (!TextUtils.isEmpty(item.name)){
                params?.put("name", item.name)
            }
            // With area A set, rows 0 and type T set, the body is
            // {"area":"A","num":5,"type":"T","name":...}, holding only the filters that are not
            // empty.
            val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))
            presenter?.getVideosTopInPic(body, object : BaseSubscriber<NullableResult<VideoListBean>>(presenter.mView) {
                override fun onNext(info: NullableResult<VideoListBean>) {
                    super.onNext(info)
                    // A missing result or null rows leaves the child list as it was; on error the
                    // failure is only logged.
                    if (info.isPresent){
                        val info = info.get()
                        if(info ==null || info!!.rows==null){
                            return
                        }
                        // The rows are kept on the item, so binding this category again after
                        // scrolling reuses them instead of requesting again.
                        item.rowsBean = info!!.rows!!
                        adapter4.setNewData(item.rowsBean)
                    }
                }
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    Log.e("daasdsa",throwable.toString())
                }
            })
        }

    }


}
