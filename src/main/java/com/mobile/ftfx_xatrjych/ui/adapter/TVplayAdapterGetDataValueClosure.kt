/*
 * Handles a video list response for a view: when the result holds a value, it sets the component's
 * flag, saves the rows on the component, and gives the same rows to the column adapter before
 * redrawing it fully.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean

// Stores the loaded rows on the component and refreshes its list adapter
class TVplayAdapterGetDataValueClosure(private val tvPlayAdapter: TVplayAdapter, private val componentTv: ComponentTv, private val homeAdapter: HomeColumnItemAdapter2, view: BaseView) : BaseSubscriber<NullableResult<VideoListBean>>(view) {

    override fun onNext(t: NullableResult<VideoListBean>) {
        // An empty result leaves the component and the adapter unchanged.
        if (t.isPresent) {
            componentTv.isFlag = true
            val videoListBean = t.get()
            componentTv.rows = videoListBean.rows
            homeAdapter.setNewData(videoListBean.rows)
            homeAdapter.notifyDataSetChanged()
        }
    }
}
