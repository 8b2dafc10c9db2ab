/*
 * Handles one page of a paged video list: it ends the fragment's loading state, appends the rows
 * to the adapter and advances the fragment's start offset by num. It then sets the footer status
 * from the page size. The error path also ends loading and sets footer status 1.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.wy.ftfx_xatrjych.R

class LongMovieItemFragment3Data2Subscriber (
    val fragment: LongMovieItemFragment3,
    private val componentX: ComponentX,
    view: BaseView
) : BaseSubscriber<NullableResult<VideoListBean>>(view) {

    override fun onNext(t: NullableResult<VideoListBean>) {
        // Cleared before the presence check, so an empty result also ends the loading state.
        fragment.flagLoad = false;
        if (t.isPresent) {

            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            t.get().rows.mapIndexed { index, rowsBean ->
                rowsBean.defaultStyle = componentX.styles
                fragment.mAdapter4!!.listAll.add(rowsBean)
            }
            fragment.mAdapter4!!.notifyDataSetChanged()
            // With start 0 and num 20, the next request offset becomes 20.
            fragment.start = fragment.start + fragment.num
            // pageSize arrives as a string; a non-numeric value makes parseInt throw
            // NumberFormatException. With num 20, a pageSize of "12" gives status 1, while "20"
            // gives status 2.
            if (Integer.parseInt(t.get().pageSize) < fragment.num) {
                fragment.mAdapter4!!.setFooterStatus(1);
            } else {
                fragment.mAdapter4!!.setFooterStatus(2);

            }


        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.flagLoad = false;
        // Uses the same footer status as a short page.
        fragment.mAdapter4!!.setFooterStatus(1);
    }
}
