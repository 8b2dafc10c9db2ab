/*
 * Callback contract for a video detail screen, delivering the detail, a video list, GJ entries, an
 * untyped ongetFeedBack result, collect and uncollect results, and three ad lists.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean

interface VideoDetailView :BaseView {
    fun onGetVideoDetailResult(result: NullableResult<VideoDetailBean>)
    fun onGetVideosResult(result: NullableResult<VideoListBean>)
    fun ongetFeedBack(result: NullableResult<Any>)
    fun onGetGJs(result: NullableResult<List<VideoGJBean>>)

    fun onCollectVideoResult(result: NullableResult<Any>)
    fun onUnCollectVideoResult(result: NullableResult<Any>)
    /**
     * These three ad callbacks share the List<AdInfoBean> payload type, so the method that is
     * called, not the type, tells the view which ad list it has received.
     */
    fun onGetVideoDetailAdsResult(result: NullableResult<List<AdInfoBean>>)
    fun onGetVideoStopAdsResult(result: NullableResult<List<AdInfoBean>>)
    fun onGetVideoFmAdsResult(result: NullableResult<List<AdInfoBean>>)
}
