/*
 * Tags each row of a fetched video list with the component's styles and inserts it into the
 * fragment's adapter list at consecutive positions from numer; an empty result changes nothing.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean

class LongMovieItemFragment3Data1Subscriber (
    val fragment: LongMovieItemFragment3,
    private val componentX: ComponentX,
    private val numer: Int,
    view: BaseView
) : BaseSubscriber<NullableResult<VideoListBean>>(view) {
    override fun onNext(t: NullableResult<VideoListBean>) {

        if (t.isPresent) {

            t.get().rows.mapIndexed { index, rowsBean ->
                rowsBean.defaultStyle = componentX.styles
                // Row i goes to position numer + i, so with numer 5 and three rows they land at 5,
                // 6 and 7 in their original order.
                fragment.mAdapter4!!.listAll.add(numer + index, rowsBean)

                // Called once per inserted row.
                fragment.mAdapter4!!.notifyDataSetChanged()
            }

        }
    }
}
