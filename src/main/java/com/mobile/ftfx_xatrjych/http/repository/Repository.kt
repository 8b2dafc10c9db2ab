/*
 * Wraps the Retrofit Api interface in one injectable class so callers get an Observable for each
 * server call. Each method passes its RequestBody, string or parameter map unchanged to one Api
 * method and returns that Observable as is, with no mapping, caching or scheduler setup, so
 * subscribing and threading are left to the caller. Every result comes wrapped in BaseResp, and
 * each method fixes the payload type for its call. No Api instance is held between calls; one is
 * obtained from RetrofitFactory whenever a method runs.
 */
package com.mobile.ftfx_xatrjych.http.repository

import com.mobile.base.data.protocol.BaseResp
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.BannerNotice
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.OrderListBean
import com.mobile.ftfx_xatrjych.data.bean.PageByIdBean
import com.mobile.ftfx_xatrjych.data.bean.PayResultBean
import com.mobile.ftfx_xatrjych.data.bean.PayStatusBean
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.mobile.ftfx_xatrjych.data.bean.PayType2Bean
import com.mobile.ftfx_xatrjych.data.bean.RecomendListBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.StarDetailBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoCateBean
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.http.api.Api
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class Repository @Inject constructor() {

    /**
     * With no backing field, this getter runs on every access, so each repository method calls
     * RetrofitFactory.instance.create(Api::class.java) again rather than reusing an earlier
     * result.
     */
    private val api: Api
        get() = RetrofitFactory.instance.create(Api::class.java)


    /**
     * Like every method below, the returned Observable comes straight from Api, and nothing is
     * subscribed here.
     */
    fun login(body: RequestBody): Observable<BaseResp<LoginInfoBean>> {
        return api.login(body)
    }


    fun register(body: RequestBody): Observable<BaseResp<LoginInfoBean>> {
        return api.register(body)
    }

    /**
     * Uses the same BaseResp<LoginInfoBean> result type as login and register, so callers can
     * handle all three responses with the same code.
     */
    fun preregist(body: RequestBody): Observable<BaseResp<LoginInfoBean>> {
        return api.preregist(body)
    }

    fun getVideos(body: RequestBody): Observable<BaseResp<VideoListBean>> {
        return api.getVideos(body)
    }

    fun getVideoTopPickList(body: RequestBody): Observable<BaseResp<VideoTopPickBean>> {
        return api.getVideoTopPickList(body)
    }

    /**
     * Calls the same api.getVideos as getVideos and getVideos2, so the three can differ only in
     * the body the caller builds.
     */
    fun getVideos1(body: RequestBody): Observable<BaseResp<VideoListBean>> {
        return api.getVideos(body)
    }

    fun getVideosTopic(body: RequestBody): Observable<BaseResp<VideoTopPicListBean>> {
        return api.getVideosTopic(body)
    }

    fun getVideosTopInPic(body: RequestBody): Observable<BaseResp<VideoListBean>> {
        return api.getVideosTopInPic(body)
    }

    /**
     * Another forward to api.getVideos with the same result type, kept separate so each caller has
     * its own method name.
     */
    fun getVideos2(body: RequestBody): Observable<BaseResp<VideoListBean>> {
        return api.getVideos(body)
    }


    /**
     * Feedback, rating and plus-top calls return BaseResp<Any>, so callers can only inspect the
     * envelope, not a typed payload.
     */
    fun sendFeedback(body: RequestBody): Observable<BaseResp<Any>> {
        return api.sendFeedback(body)

    }

    fun sendRating(body: RequestBody): Observable<BaseResp<Any>> {
        return api.sendRating(body)

    }

    fun sendPlusTop(body: RequestBody): Observable<BaseResp<Any>> {
        return api.sendPlusTop(body)

    }

    fun guessVideos(body: RequestBody): Observable<BaseResp<VideoListBean>> {
        return api.guessVideos(body)
    }

    //获取所有banner数据


    fun getBanners(params: Map<String, String>): Observable<BaseResp<BannerBean>> {
        // The public name getBanners maps to api.getBanner, and the map is passed on unchanged as
        // request parameters.
        return api.getBanner(params)
    }


    fun findStar(body: RequestBody): Observable<BaseResp<StarListBean>> {
        return api.findStar(body)
    }

    fun findCates(body: RequestBody): Observable<BaseResp<VideoCateBean>> {
        return api.findCates(body)
    }

    fun getVideoDetail(body: RequestBody): Observable<BaseResp<VideoDetailBean>> {
        return api.getVideoDetail(body)
    }

    /**
     * Takes the type string directly instead of a RequestBody; the string is passed on to Api
     * without change.
     */
    fun getAppVersion(type: String): Observable<BaseResp<AppVersionBean>> {
        return api.getAppVersion(type)
    }

    fun getWebSiteUrl(type: String): Observable<BaseResp<WebSiteUrlBean>> {
        return api.getWebSiteUrl(type)
    }

    fun getStarDetail(body: RequestBody): Observable<BaseResp<StarDetailBean>> {
        return api.getStarDetail(body)

    }

    fun getMxVideo(body: RequestBody): Observable<BaseResp<VideoListBean>> {
        return api.getMxVideo(body)

    }

    fun exchangeVip(body: RequestBody): Observable<BaseResp<ExchangeVipBean>> {
        return api.exchangeVip(body)
    }

    fun getStarCollects(body: RequestBody): Observable<BaseResp<StarListBean>> {
        return api.getStarCollects(body)

    }

    fun getVideoCollects(body: RequestBody): Observable<BaseResp<VideoListBean>> {
        return api.getVideoCollects(body)
    }

    /**
     * collect and unCollect both take the item id separately from the body and pass the two on to
     * Api in the same order.
     */
    fun collect(id: String, body: RequestBody): Observable<BaseResp<Any>> {
        return api.collect(id, body)
    }

    fun unCollect(id: String, body: RequestBody): Observable<BaseResp<Any>> {
        return api.unCollect(id, body)
    }

    fun getPromoteRecords(body: RequestBody): Observable<BaseResp<RecomendListBean>> {
        return api.getPromoteRecords(body)

    }

    fun getPayType1(): Observable<BaseResp<PayType1Bean>> {
        return api.getPayType1()
    }

    fun getPayType2(): Observable<BaseResp<PayType2Bean>> {
        return api.getPayType2()
    }

    fun payOrder1(body: RequestBody): Observable<BaseResp<PayResultBean>> {
        return api.payOrder1(body)
    }

    /**
     * Only the order number string is sent, so a caller checking payment status needs nothing
     * beyond the orderNo.
     */
    fun checkPayStatus(orderNo: String): Observable<BaseResp<PayStatusBean>> {
        return api.checkPayStatus(orderNo)
    }

    fun getUserInfo(): Observable<BaseResp<UserInfoBean>> {
        return api.getUserInfo()
    }

    fun payReport(body: RequestBody): Observable<BaseResp<Any>> {
        return api.payReport(body)
    }

    fun bindEmail(body: RequestBody): Observable<BaseResp<BindResultBean>> {
        return api.bindEmail(body)
    }

    fun bindTel(body: RequestBody): Observable<BaseResp<BindResultBean>> {
        return api.bindTel(body)
    }

    fun bindPromoteCode(body: RequestBody): Observable<BaseResp<BindResultBean>> {
        return api.bindPromoteCode(body)
    }

    fun findPassword(body: RequestBody): Observable<BaseResp<Any>> {
        return api.findPassword(body)

    }

    fun getOrders(body: RequestBody): Observable<BaseResp<OrderListBean>> {
        return api.getOrders(body)
    }

    fun playreport(body: RequestBody): Observable<BaseResp<Any>> {
        return api.playreport(body)
    }

    /**
     * The public name getAds maps to api.advers, and the result is a list of AdInfoBean rather
     * than a single bean.
     */
    fun getAds(params: Map<String, String>): Observable<BaseResp<List<AdInfoBean>>> {
        return api.advers(params)
    }

    fun getGjs(): Observable<BaseResp<List<VideoGJBean>>>{
        return api.getGjs()
    }

    /**
     * The config payload is typed as Any, so any parsing of its fields is left to the caller.
     */
    fun getAppConfig(): Observable<BaseResp<Any>>{
        return api.getAppConfig()
    }

    // 获取分页详情
    fun getPageById(page_id: String): Observable<BaseResp<PageByIdBean>>{
        // Returns a PageByIdBean for the given page_id; getPageByIdTv takes the same kind of id
        // but returns a TVplayBean.
        return api.getPageById(page_id)
    }

    // 获取首页banner数据
    fun getBannerData(tab_item_id: String): Observable<BaseResp<Map<String,BannerNotice>>>{
        // The payload is a map from string keys to BannerNotice, so callers look up each banner by
        // its key.
        return api.getBannerData(tab_item_id)
    }

    // 获取首页热门标签
    fun getHotData(): Observable<BaseResp<List<SettingMdule.HotsBean>>>{
        return api.getHotData()
    }


    // 获取分页详情
    fun getPageByIdTv(page_id: String): Observable<BaseResp<TVplayBean>>{
        // A separate Api method from getPageById with its own result type, TVplayBean.
        return api.getPageByIdTv(page_id)
    }

    /**
     * Like getHotData, this returns a type nested inside SettingMdule, here
     * SettingMdule.DialogBean.
     */
    fun getDialog(): Observable<BaseResp<SettingMdule.DialogBean>>{
        return api.getDialog()
    }
}
