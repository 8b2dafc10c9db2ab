/*
 * Receives one page of filtered videos for FilterFragment and applies it to the fragment's adapter
 * and refresh layout. Each returned row is tagged with the Component passed in and appended to the
 * adapter's componentTvList, so pages build up rather than replace each other. The fragment's
 * start field marks the first page. Only then does a successful result toggle the iv_none image,
 * and on error it decides between showing iv_none and marking the load-more as failed.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.view.View
import android.widget.ImageView
import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.Component
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wy.ftfx_xatrjych.R

class FilterFragmentGetDataValueClosure(
    private val fragment: FilterFragment,
    private val item: Component,
    view: BaseView
) : BaseSubscriber<NullableResult<VideoListBean>>(view) {

    override fun onNext(t: NullableResult<VideoListBean>) {
        if (t.isPresent) {
            val result = t.get()

            if (fragment.start == 0) {
                result.rows.size
                if (result.rows.size <= 0) {
                    fragment.requireView().findViewById<ImageView>(R.id.iv_none).visibility = View.VISIBLE
                } else {
                    fragment.requireView().findViewById<ImageView>(R.id.iv_none).visibility = View.GONE
                }
            }
            result.rows.forEach {
                it.componentTv = item
                fragment.mAdapter.componentTvList.add(it)
            }
            fragment.mAdapter.notifyDataSetChanged()
            // The returned pageSize is compared with fragment.num to find the last page: pageSize
            // 8 with num 10 stops further loading.
            if (result.pageSize.toInt() < fragment.num) {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMoreWithNoMoreData()
            } else {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
            }
        } else {
            // An absent result still ends the load-more spinner, without marking the end of the
            // data.
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        }
        // The loading indicator is hidden after both present and absent results.
        fragment.hideLoading()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.hideLoading()
        // When the first page fails, the empty image is shown. When a later page fails, the image
        // is hidden and the load-more is finished as failed.
        if (fragment.start == 0) {
            fragment.requireView().findViewById<ImageView>(R.id.iv_none).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<ImageView>(R.id.iv_none).visibility = View.GONE
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore(false)
        }
    }
}
