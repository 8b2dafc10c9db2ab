/*
 * Consumes one page of video results for a TV list fragment. Rows of a present result are tagged
 * with the given component and appended to the fragment's adapter, and then the refresh layout's
 * load-more is ended. An absent result only ends the load-more, and an error ends it as failed.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.Component
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wy.ftfx_xatrjych.R

/**
 * Appends a loaded page of videos to the TV list, tagging each with its component.
 */
class TVplayFragmentGetDataValueClosure(private val fragment: TVplayFragment, val item: Component, view: BaseView) : BaseSubscriber<NullableResult<VideoListBean>>(view) {

    override fun onNext(t: NullableResult<VideoListBean>) {
        if (t.isPresent) {
            t.get().run {
                for (vlist in rows) {
                    vlist.componentTv = this@TVplayFragmentGetDataValueClosure.item
                    fragment.mAdapter.componentTvList.add(vlist)
                }
                fragment.mAdapter.notifyDataSetChanged()
                // pageSize is compared with fragment.num: a value of 7 against 10 ends loading
                // with no more data offered, while 10 or more leaves load-more available.
                if (pageSize.toInt() < fragment.num) {
                    fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMoreWithNoMoreData()
                } else {
                    fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
                }
            }
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // The ?. calls mean a fragment whose view is already gone is skipped instead of throwing,
        // unlike the !! calls in onNext.
        fragment.view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishLoadMore(false)
    }
}
