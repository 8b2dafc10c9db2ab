/*
 * Handles a video list response for one item of VideoTopinChangeListAdapter. It caps the rows at
 * the adapter's configured row count and stores them on the item. When more than three rows
 * arrive, it builds a ranking header whose banner shows the first three, while the list adapter
 * shows the rest. The banner click and page-change closures receive this subscriber, and the
 * page-change closure also gets AtomicReferences to header views. madapter must already hold an
 * adapter, since it is dereferenced with !!.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.itemsClass
import com.mobile.ftfx_xatrjych.ui.MyLinearLayout
import com.wy.ftfx_xatrjych.R
import java.util.concurrent.atomic.AtomicReference

class VideoTopinChangeListAdapterConvertValueClosure(
        val adapter: VideoTopinChangeListAdapter,
        val item: itemsClass,
        val madapter: AtomicReference<VideoTopinRankingTitleListAdapter?>,
        val itemView: View,mView: BaseView
) : BaseSubscriber<NullableResult<VideoListBean>>(mView) {
    override fun onNext(t: NullableResult<VideoListBean>) {
        super.onNext(t)
        if (t.isPresent){
            val info = t.get()
            // A missing body or missing rows returns early, leaving the item's lists as they were.
            if(info ==null || info!!.rows==null){
                    return
            }

            // Both lists are cleared first so a repeated response replaces the old rows instead of
            // appending to them.
            item.rowsBean.clear()
            item.rowsBeanSelelct.clear()
            if (info!!.rows!!.size >= adapter.styles.styles.rows){
                 for (i in info.rows!!.withIndex()){
                     // Keeps only the first styles.rows entries: with rows = 10 and 15 results,
                     // indexes 0 to 9 are added and 10 to 14 skipped.
                     if ((i.index+1) > adapter.styles.styles.rows){
                         continue
                     }
                     item.rowsBean.add(i.value)
                 }
            }else{
                // With fewer results than the cap, the response list itself becomes rowsBean.
                item.rowsBean = info!!.rows!!
            }

            // rowsBeanSelelct is filled from rowsBean, so the removals below leave rowsBean's
            // first three for the banner.
            item.rowsBeanSelelct.addAll(item.rowsBean)
            Log.e("数组长度",""+ item.rowsBean.size)
            Log.e("数组长度v1",""+ item.rowsBeanSelelct.size)
            if (   item.rowsBeanSelelct.size>0){
                // Example: 5 rows gives a banner of rows 1 to 3 and a list of rows 4 and 5; with 3
                // or fewer rows no header is built and no data is set.
                if (item.rowsBeanSelelct.size > 3){
                    // 前三名显示在轮播头部，列表只保留其余
                    item.rowsBeanSelelct.removeAt(0)
                    item.rowsBeanSelelct.removeAt(0)
                    item.rowsBeanSelelct.removeAt(0)
                    var headView = LayoutInflater.from(adapter.mContext).inflate(R.layout.item_rangking_head, null);
                    var  tvnumber = AtomicReference<TextView?>(headView.findViewById<TextView>(R.id.tv_number01))
                    var  iv_01 = headView.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_01)
                    var  linear_01 = AtomicReference<LinearLayout?>(headView.findViewById<LinearLayout>(R.id.linear_01))
                    var  iv_02 = headView.findViewById<ImageView>(R.id.iv_02)
                    var  iv_03 = headView.findViewById<ImageView>(R.id.iv_03)
                    var  tv_title01 = AtomicReference<TextView?>(headView.findViewById<TextView>(R.id.tv_title01))
                    var  mLinearLayout = AtomicReference<MyLinearLayout?>(headView.findViewById<MyLinearLayout>(R.id.rang_01))
                    var  mBannerView = headView.findViewById<BannerV2ViewPager>(R.id.bannerPager)

                    mBannerView!!.initBanner(item.rowsBean.take(3), true)
                            .addPageMargin(0, 20) //page之间的间距
                            .addPoint(6)                  //添加指示器
                            .addStartTimer(4)             //开启定时器
                            .addPointBottom(7)            //指示器在底部
                            .addRoundCorners(5)           //轮播图圆角
                            .finishConfig()
                            .addBannerListener(VideoTopinChangeListAdapterConvertValueOnNextBannerClickClosure(this))  //添加点击事件
                    mBannerView!!.getViewPager().addOnPageChangeListener(VideoTopinChangeListAdapterConvertValueOnNextPageScrollClosure(this,tvnumber,tv_title01,mLinearLayout,linear_01))
                    // The header is added before setNewData so it sits above the remaining rows.
                    madapter.get()!!.addHeaderView(headView)

                    madapter.get()!!.setNewData(item.rowsBeanSelelct)

                    val recyclerView =  itemView.findViewById<RecyclerView>(R.id.relative_01)
                    // The adapter is attached to the relative_01 RecyclerView inside this item's
                    // row view.
                    recyclerView!!.setAdapter(madapter.get())
                   }

             }

        }
    }

    /**
     * Errors are logged after the base handling, and the item's lists are not touched.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        Log.e("daasdsa",throwable.toString())
    }
}
