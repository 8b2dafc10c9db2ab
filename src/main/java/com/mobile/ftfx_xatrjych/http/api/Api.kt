/*
 * Declares the app's HTTP endpoints for Retrofit, each mapping a verb and path to an RxJava
 * Observable of BaseResp wrapping a typed payload. The request is made only when the Observable is
 * subscribed. POST methods take a RequestBody the caller has already built, so encoding and
 * content type are set there. GET methods pass only path segments, a query value or a query map.
 * Each method carries a url_type header valued server, cmsSdk, config or test. Paths begin with a
 * slash, so Retrofit resolves them from the root of the base URL's host and drops any path the
 * base URL has.
 */
package com.mobile.ftfx_xatrjych.http.api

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

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface Api {
    //登录
    @Headers("url_type:server")
    @POST("/api/v2/login")
    fun login(
        @Body body: RequestBody
    ): Observable<BaseResp<LoginInfoBean>>

    //注册
    @Headers("url_type:server")
    @POST("/api/v2/regist")
    fun register(
        @Body body: RequestBody
    ):Observable<BaseResp<LoginInfoBean>>

    //预注册
    @Headers("url_type:server")
    @POST("/api/v2/preregist")
    fun preregist(
        @Body body: RequestBody
    ):Observable<BaseResp<LoginInfoBean>>

    //通过手机绑定推广码
    @Headers("url_type:server")
    @POST("/api/v2/bind/tel")
    fun bindTel(
        @Body body: RequestBody
    ):Observable<BaseResp<BindResultBean>>

    //通过邮箱绑定推广码
    @Headers("url_type:server")
    @POST("/api/v2/bind/email")
    fun bindEmail(
        @Body body: RequestBody
    ):Observable<BaseResp<BindResultBean>>

    //通过已存在的的推广码绑定推广码
    @Headers("url_type:server")
    @POST("/api/v2/bind/code")
    fun bindPromoteCode(
        @Body body: RequestBody
    ):Observable<BaseResp<BindResultBean>>

    //找回密码
    @Headers("url_type:server")
    @POST("/api/v2/reset/password")
    fun findPassword(
        @Body body: RequestBody
    ):Observable<BaseResp<Any>>


    //获取视频栏目分类
    @Headers("url_type:server")
    @POST("/api/v2/find/cates")
    fun findCates(
        @Body body: RequestBody
    ):Observable<BaseResp<VideoCateBean>>

    //获取收藏的视频
    @Headers("url_type:server")
    @POST("/api/v2/collect/videos")
    fun getVideoCollects(
        @Body body: RequestBody
    ):Observable<BaseResp<VideoListBean>>

    //获取收藏的明星
    @Headers("url_type:server")
    @POST("/api/v2/collect/actors")
    fun getStarCollects(
        @Body body: RequestBody
    ):Observable<BaseResp<StarListBean>>

    //获取推广记录
    @Headers("url_type:server")
    @POST("/api/v2/user/recommend/records")
    fun getPromoteRecords(
        @Body body: RequestBody
    ):Observable<BaseResp<RecomendListBean>>


    //获取订单列表
    @Headers("url_type:server")
    @POST("/api/v2/orders")
    fun getOrders(
        @Body body: RequestBody
    ):Observable<BaseResp<OrderListBean>>

    //检查支付状态
    @Headers("url_type:server")
    @GET("/api/v2/order/{orderno}")
    fun checkPayStatus(
        @Path("orderno") orderNo: String
    ): Observable<BaseResp<PayStatusBean>>

    //app 网站
    @Headers("url_type:server")
    @GET("/api/v2/websiteurl")
    fun getWebSiteUrl(
        @Query("appid") appid: String
    ): Observable<BaseResp<WebSiteUrlBean>>



    /**
     * Sends the caller-built body to the VIP activation path and decodes the reply payload into
     * ExchangeVipBean. As with every POST here, the RequestBody's own media type becomes the
     * request Content-Type, since no header sets one.
     */
    @Headers("url_type:server")
    @POST("/api/v2/vip/active")
    fun exchangeVip(@Body body: RequestBody): Observable<BaseResp<ExchangeVipBean>>

    //收藏、取消收藏
    @Headers("url_type:server")
    @POST("/api/v2/collect/video/{id}")
    fun collect(@Path("id") id:String, @Body body: RequestBody): Observable<BaseResp<Any>>

    /**
     * Counterpart of collect: the same video id goes into the path, and the caller's body is
     * posted to the discollect path instead. The payload is typed Any, so nothing beyond
     * BaseResp's own fields is decoded into a typed bean.
     */
    @Headers("url_type:server")
    @POST("/api/v2/discollect/video/{id}")
    fun unCollect(@Path("id") id:String, @Body body: RequestBody): Observable<BaseResp<Any>>

    /**
     * Reports playback with a caller-built body and an untyped reply. Because the call is lazy,
     * nothing is sent unless something subscribes to the returned Observable, so a caller that
     * ignores it never reports.
     */
    @Headers("url_type:server")
    @POST("/api/v2/video/playreport")
    fun playreport(@Body body: RequestBody): Observable<BaseResp<Any>>

    //下单
    @Headers("url_type:server")
    @POST("/api/v2/order")
    fun payOrder1(@Body body: RequestBody): Observable<BaseResp<PayResultBean>>

    /**
     * Posts to order/report, while checkPayStatus uses GET on order/{orderno}. The differing verb
     * keeps the two apart even though an order number equal to report would give the same path.
     */
    @Headers("url_type:server")
    @POST("/api/v2/order/report")
    fun payReport(@Body body: RequestBody): Observable<BaseResp<Any>>



    //获取视频内容
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/videos")
    fun getVideos(@Body body: RequestBody): Observable<BaseResp<VideoListBean>>



    //获取指定演员视频
    @Headers("url_type:server")
    @POST("/api.php/v2/mx/videos")
    fun getMxVideo(@Body body: RequestBody): Observable<BaseResp<VideoListBean>>


    //获取应用配置
    @Headers("url_type:config")
    @GET("/api/v2/setting")
    fun getAppConfig(): Observable<BaseResp<Any>>

    //获取banner
    @Headers("url_type:cmsSdk")
    @GET("/api.php/v2/banners")
    fun getBanner(@QueryMap params: Map<String, String>): Observable<BaseResp<BannerBean>>

    //获取视频页配置
    @Headers("url_type:config")
    @GET("/api/v2/page/{page_id}")
    fun getPageById(@Path("page_id") page_id:String): Observable<BaseResp<PageByIdBean>>


    //获取视频页配置
    @Headers("url_type:config")
    @GET("/api/v2/page/{page_id}")
    fun getPageByIdTv(@Path("page_id") page_id:String): Observable<BaseResp<TVplayBean>>

    //获取 banner 数据
    @Headers("url_type:config")
    @GET("/api/v2/prop/component/tabitem/{tab_item_id}")
    fun getBannerData(@Path("tab_item_id") tab_item_id:String): Observable<BaseResp<Map<String,BannerNotice>>>


    //获取热门数据
    @Headers("url_type:config")
    @GET("/api/v2/hots")
    fun getHotData(): Observable<BaseResp<List<SettingMdule.HotsBean>>>

    //获取视频详情
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/video")
    fun getVideoDetail(@Body body: RequestBody): Observable<BaseResp<VideoDetailBean>>




    //猜你喜欢
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/guess")
    fun guessVideos(@Body body: RequestBody): Observable<BaseResp<VideoListBean>>


    //获取排行视频
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/tops")
    fun getVideosTopInPic(@Body body: RequestBody): Observable<BaseResp<VideoListBean>>


    //获取专题列表
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/topic_list")
    fun getVideosTopic(@Body body: RequestBody): Observable<BaseResp<VideoTopPicListBean>>

    //获取专题内容
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/topic_content")
    fun getVideoTopPickList(@Body body: RequestBody): Observable<BaseResp<VideoTopPickBean>>


    //获取明星详情
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/mx/details")
    fun getStarDetail(@Body body: RequestBody): Observable<BaseResp<StarDetailBean>>


    //客服 广告
    @Headers("url_type:server")
    @GET("/api/v2/advers")
    fun advers(@QueryMap params: Map<String, String>): Observable<BaseResp<List<AdInfoBean>>>

    //查询搜索的明星
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/find/mingxing")
    fun findStar(@Body body: RequestBody): Observable<BaseResp<StarListBean>>

    //获取支付方式
    @Headers("url_type:server")
    @GET("/api/v2/payments")
    fun getPayType1(): Observable<BaseResp<PayType1Bean>>

    //获取代理支付方式
    @Headers("url_type:server")
    @GET("/api/v2/payments/proxy")
    fun getPayType2(): Observable<BaseResp<PayType2Bean>>

    //全局弹窗
    @Headers("url_type:test")
    @GET("/api/v2/global/dialog")
    fun getDialog(): Observable<BaseResp<SettingMdule.DialogBean>>




    //发送意见反馈
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/feedback")
    fun sendFeedback(@Body body: RequestBody): Observable<BaseResp<Any>>

    //发送视频评分
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/plus_top")
    fun sendRating(@Body body: RequestBody): Observable<BaseResp<Any>>


    //发送视频点赞
    @Headers("url_type:cmsSdk")
    @POST("/api.php/v2/plus_top")
    fun sendPlusTop(@Body body: RequestBody): Observable<BaseResp<Any>>



    //获取version
    @Headers("url_type:config")
    @GET("/api/v2/v/c/t/{type}")
    fun getAppVersion(@Path("type") type: String): Observable<BaseResp<AppVersionBean>>

    /**
     * GET with no parameters whose payload decodes to a List of VideoGJBean rather than a single
     * bean, so a reply may hold zero, one or many entries. getUserInfo below takes no parameters
     * either, but decodes a single UserInfoBean.
     */
    @Headers("url_type:server")
    @GET("/api/v2/gjs")
    fun getGjs(): Observable<BaseResp<List<VideoGJBean>>>

    //获取用户详情
    @Headers("url_type:server")
    @GET("/api/v2/user/details")
    fun getUserInfo(): Observable<BaseResp<UserInfoBean>>


}
