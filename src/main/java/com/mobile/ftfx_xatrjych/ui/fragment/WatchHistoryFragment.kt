/*
 * Shows watch-history entries stored in an ObjectBox box, filtered to one category string passed
 * in the arguments and listed newest first. initView reads that category, sets up the adapter,
 * builds the query through getData and subscribes to it on the main thread, so the adapter
 * receives the current result and fresh lists after box changes. initData adds a long-press delete
 * behind a confirmation dialog, after which the subscription is replaced. getData must run after
 * videoHistoryBox is assigned and before any subscribe call, and onDestroy cancels the
 * subscription.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView

import com.mobile.base.ext.onClick
import com.mobile.base.ui.fragment.BaseFragment
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.adapter.WatchHistorynAdapter
import com.wy.ftfx_xatrjych.R

import io.objectbox.Box
import io.objectbox.android.AndroidScheduler
import io.objectbox.query.Query
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription

import kotlinx.android.synthetic.main.fragment_watch_history.*

import org.jetbrains.anko.support.v4.startActivity

class WatchHistoryFragment : BaseFragment() {

    companion object {
        const val KEY_CATE_TYPE = "KEY_CATE_TYPE"
        const val VALUE_LONG_MOVIE = "c"
        const val VALUE_SORT_MOVIE = "d"

        /**
         * Passes the category through arguments so it survives re-creation; for example,
         * onNewInstance(VALUE_SORT_MOVIE) lists only entries whose type is "d".
         */
        fun onNewInstance(type: String): WatchHistoryFragment {
            val fragment = WatchHistoryFragment()
            val bundle = Bundle()
            bundle.putString(KEY_CATE_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Default kept when the arguments hold no category.
     */
    private var type = VALUE_LONG_MOVIE

    lateinit var mAdapter: WatchHistorynAdapter

    override fun setContentView(): Int {
        return R.layout.fragment_watch_history
    }

    override fun initView() {
        type = arguments?.getString(KEY_CATE_TYPE) ?: VALUE_LONG_MOVIE
        mAdapter = WatchHistorynAdapter(R.layout.item_watch_history)
        rvWatchHistory.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            //跳转详情
            val item = mAdapter.data[position] as VideoHistoryEntity
            // Opens the detail screen with the entry's type and id as extras.
            startActivity<VideoDisplayActivity>("VIDEO_TYPE" to item.type, "VIDEO_ID" to item.videoId)
        }
        //设置空布局
        val emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty_layout, null)
        val iv = emptyView.findViewById<ImageView>(R.id.empty_retry_view)
        iv.onClick { getData() }
        mAdapter.setEmptyView(R.layout.item_empty_layout, rvWatchHistory)
        // Must be assigned before getData, which builds its query from this box.
        videoHistoryBox = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
        getData()
        // ObjectBox delivers the current result at once and again after changes, on the main
        // thread, each time replacing the adapter's list.
        subscription = videoHistoryQuery.subscribe().on(AndroidScheduler.mainThread())
                .observer(DataObserver<MutableList<VideoHistoryEntity>> { mAdapter.setNewData(it) })
    }


    override fun initData() {
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val dig = AlertDialog.Builder(activity)
            dig.setTitle("提示：")
            dig.setMessage("确定删除此记录？")
            // The negative button carries the confirm label here, so this branch performs the
            // deletion.
            dig.setNegativeButton("确定", DialogInterface.OnClickListener { _, which ->
                videoHistoryBox.remove(mAdapter.data[position] as VideoHistoryEntity)
                // Swaps in a new subscription on the same query, which pushes the updated list to
                // the adapter.
                subscription.cancel()
                subscription = videoHistoryQuery.subscribe().on(AndroidScheduler.mainThread())
                        .observer(DataObserver<MutableList<VideoHistoryEntity>> { mAdapter.setNewData(it) })
            })
            dig.setPositiveButton("容我再想想", null)
            dig.show()
            // Marks the long press as handled.
            return@setOnItemLongClickListener true
        }

    }

    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>
    private lateinit var videoHistoryQuery: Query<VideoHistoryEntity>
    private lateinit var subscription: DataSubscription
    /**
     * Builds the query with an equality filter on type and descending date order; it only builds,
     * and the subscription runs it.
     */
    private fun getData() {
        val videoHistoryBuilder = videoHistoryBox.query()
        videoHistoryBuilder.equal(VideoHistoryEntity_.type, type)
                .orderDesc(VideoHistoryEntity_.date)
        videoHistoryQuery = videoHistoryBuilder.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops delivery so the observer no longer updates the adapter after the fragment is
        // destroyed.
        subscription.cancel()
    }
}
