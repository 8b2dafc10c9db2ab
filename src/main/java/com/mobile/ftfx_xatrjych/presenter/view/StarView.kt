/*
 * Callback contract for star screens: the view receives star lists, one star's details, a video
 * list through ongetMxVideoResult, and the results of collecting and uncollecting a star.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.StarDetailBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean

interface StarView : BaseView {
    fun onGetStarsResult(result: NullableResult<StarListBean>)
    fun onGetStarsDetailResult(result: NullableResult<StarDetailBean>)
    fun ongetMxVideoResult(result: NullableResult<VideoListBean>)
    fun onCollectStarResult(result: NullableResult<Any>)
    fun onUnCollectStarResult(result: NullableResult<Any>)
}
