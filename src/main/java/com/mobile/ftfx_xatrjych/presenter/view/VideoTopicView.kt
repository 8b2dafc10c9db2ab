/*
 * Callback contract for the topic screen, where VideoToppicPresenter calls onGetVideosResult,
 * onGetVideosResult3, onGetBannersResult and onGetAdsResult with its results.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean

interface VideoTopicView :BaseView{
    fun onGetVideosResult(result: NullableResult<VideoListBean>)
    fun onGetVideosResult2(result: NullableResult<VideoListBean>)
    /**
     * Unlike its neighbours, this carries a VideoTopPickBean, which getVideoTopPickList supplies.
     */
    fun onGetVideosResult3(result: NullableResult<VideoTopPickBean>)
    fun onGetBannersResult(result: NullableResult<BannerBean>)

    fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>)
}
