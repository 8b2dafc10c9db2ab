/*
 * Binds one ranking section per row: a title, a "more" link that opens VideotopInActivity, a
 * background picked by position, and a nested vertical RecyclerView of videos. If the item already
 * holds rowsBean and rowsBeanSelelct, the nested list gets a header with a banner of up to three
 * rowsBean entries, a caption that follows the banner's scrolling, and rowsBeanSelelct as its
 * rows. Otherwise a JSON filter body is built from the item's non-empty fields and passed, with a
 * callback object, to presenter.getVideosTopInPic. So presenter must be assigned before any row
 * without rowsBean is bound.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.itemsClass
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.ui.MyLinearLayout
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideotopInActivity
import com.wy.ftfx_xatrjych.R

import java.util.concurrent.atomic.AtomicReference

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * style becomes the styles field, which every row shares, and is serialized into each "more"
 * intent.
 */
class VideoTopinChangeListAdapter(layoutResId: Int,  style: ComponentX) : BaseQuickAdapter<itemsClass, BaseViewHolder>(layoutResId) {

    /**
     * Read only on the fetch path; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: VideoPresenter
    /**
     * One object for all rows; binding may write rows = 5 into it, and that change stays for later
     * binds and for FILTER_JSON.
     */
    internal var styles: ComponentX = style

    /**
     * Runs on every bind, including rebinds of recycled views, so each call makes a new layout
     * manager, nested adapter and set of listeners.
     */
    override fun convert(helper: BaseViewHolder, item: itemsClass) {
        val view = helper.itemView
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val relat01 = view.findViewById<RecyclerView>(R.id.relative_01)
        relat01.layoutManager = linearLayoutManager
        val title = view.findViewById<TextView>(R.id.tv_title)
        title.text = item.name
        val more = view.findViewById<TextView>(R.id.tv_more)
        more.setOnClickListener {
            val intent = Intent(mContext, VideotopInActivity::class.java)
            intent.putExtra("FILTER_JSON", Gson().toJson(styles))
            intent.putExtra("titleName", item.name)
            // Read when the click happens, not when the row is bound, so the extra carries the
            // row's position at click time.
            var number = helper.layoutPosition
            intent.putExtra("selectPostion", number)
            mContext.startActivity(intent)
        }
        val page2 = helper.layoutPosition

        view.findViewById<RecyclerView>(R.id.relative_01).setHasFixedSize(true)

        // Backgrounds repeat every five rows: position 7 gives 7 % 5 = 2, so bg_startcolorv5. A
        // position of -1 gives -1 in Kotlin, which matches no branch, so the background is left as
        // it was.
        if (page2 % 5 == 0) {
            view.background = mContext.getResources().getDrawable(R.drawable.bg_startcolorv3)
        } else if (page2 % 5 == 1) {
            view.background = mContext.getResources().getDrawable(R.drawable.bg_startcolorv4)
        } else if (page2 % 5 == 2) {
            view.background = mContext.getResources().getDrawable(R.drawable.bg_startcolorv5)
        } else if (page2 % 5 == 3) {
            view.background = mContext.getResources().getDrawable(R.drawable.bg_startcolorv6)
        } else if (page2 % 5 == 4) {
            view.background = mContext.getResources().getDrawable(R.drawable.bg_startcolorv7)
        }
        view.findViewById<RecyclerView>(R.id.relative_01).setNestedScrollingEnabled(false);
        // The holder lets the click listener below and the fetch callback reach the same nested
        // adapter instance.
        var madapter: AtomicReference<VideoTopinRankingTitleListAdapter?> =
            AtomicReference(VideoTopinRankingTitleListAdapter(R.layout.item_rangking_styletype1))
        madapter.get()!!.setOnItemClickListener { adapter, view, position ->
            val intent =
                Intent(mContext, VideoDisplayActivity::class.java)
            // Casts the tapped row to VideoBean and passes its id as a Long.
            intent.putExtra("VIDEO_ID", (madapter.get()!!.data[position] as VideoBean).id.toLong())
            mContext.startActivity(intent)
        }
        if (item.rowsBean != null && item.rowsBean.size > 0) {
            // If rowsBean is non-empty but rowsBeanSelelct is empty, no adapter is attached to
            // relative_01 in this bind.
            if (item.rowsBeanSelelct.size > 0) {
                var iteam_view = LayoutInflater.from(mContext).inflate(R.layout.item_rangking_head, null)
                val image = iteam_view.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_01)

                val tv_number01 = iteam_view.findViewById<TextView>(R.id.tv_number01)
                val linear_01 = iteam_view.findViewById<LinearLayout>(R.id.linear_01)

                val iv_02 = iteam_view.findViewById<ImageView>(R.id.iv_02)
                val iv_03 = iteam_view.findViewById<ImageView>(R.id.iv_03)

                val type_01 = iteam_view.findViewById<TextView>(R.id.tv_title01)

                val rang_01 = iteam_view.findViewById<MyLinearLayout>(R.id.rang_01)
                val banner = iteam_view.findViewById<BannerV2ViewPager>(R.id.bannerPager)

                // The banner gets at most the first three rowsBean entries, so its positions index
                // those entries.
                banner!!.initBanner(item.rowsBean.take(3), true)
                    .addPageMargin(0, 20)
                    .addPoint(6)
                    .addStartTimer(4)
                    .addPointBottom(7)
                    .addRoundCorners(5)
                    .finishConfig()
                    .addBannerListener(BannerV2ViewPager.OnClickBannerListener { position ->

                        val intent =
                            Intent(mContext, VideoDisplayActivity::class.java)
                        intent.putExtra("VIDEO_ID", item.rowsBean[position].id.toLong())
                        mContext.startActivity(intent)

                    })
                if (item.rowsBean.size > 0) {
                    // The caption listener is added only when there are at least three entries,
                    // because it reads rowsBean at position % 3.
                    if (item.rowsBean.size >= 3) {
                        banner!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrollStateChanged(state: Int) {
                            }

                            override fun onPageSelected(position: Int) {
                            }

                            // This fires many times while the banner is dragged, and each call
                            // rewrites the caption. Page 4 gives 4 % 3 = 1, which shows "No.2"
                            // with rowsBean[1]'s title and score.
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                var position01 = position % 3
                                tv_number01.text = "No." + (position01 + 1)
                                type_01.text = item.rowsBean[position01].title
                                rang_01.setNumberRating(item.rowsBean[position01].score)
                                // The click target is set again on each scroll so that it opens
                                // the entry the caption shows.
                                linear_01.setOnClickListener {
                                    val intent =
                                        Intent(mContext, VideoDisplayActivity::class.java)
                                    intent.putExtra("VIDEO_ID", item.rowsBean[position01].id.toLong())
                                    mContext.startActivity(intent)
                                }
                            }

                        })
                    }
                }
                // The header is added before setNewData, which replaces the rows but not the
                // header.
                madapter.get()!!.addHeaderView(iteam_view)
                madapter.get()!!.setNewData(item.rowsBeanSelelct)
                view.findViewById<RecyclerView>(R.id.relative_01).adapter = madapter.get()!!
            }
        } else {
            // LinkedHashMap keeps insertion order, so the JSON keys follow the order of the checks
            // below.
            var map: MutableMap<String, Any?> = LinkedHashMap()
            if (!TextUtils.isEmpty(item.area)) {
                map["area"] = item.area
            }
            if (!TextUtils.isEmpty(item.hits_type)) {
                map["hits_type"] = item.hits_type
            }
            if (!TextUtils.isEmpty(item.year)) {
                map["year"] = item.year
            }
            if (!TextUtils.isEmpty(item.lang)) {
                map["lang"] = item.lang
            }
            // A row count of 0 becomes 5 in the shared styles.
            if (styles.styles.rows==0){
                styles.styles.rows=5
            }
            map["num"] = styles.styles.rows
            // Even though this only logs, it throws if datas is null or items is empty.
            Log.e("styles.datas!!.items", "" + styles.datas!!.items[0].num)
            if (!TextUtils.isEmpty(item.type)) {
                map["type"] = item.type
            }
            if (!TextUtils.isEmpty(item.name)) {
                map["name"] = item.name
            }
            val param =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
            // The result comes later through the callback object. Until then, the nested adapter
            // made above is not attached to relative_01 in this branch.
            presenter.getVideosTopInPic(param,
                VideoTopinChangeListAdapterConvertValueClosure(this@VideoTopinChangeListAdapter, item, madapter, view, presenter.mView))
        }
    }


}
