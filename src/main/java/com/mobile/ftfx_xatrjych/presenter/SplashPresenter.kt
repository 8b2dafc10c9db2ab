/*
 * Drives the splash screen. Each method checks the network, starts a service call through execute
 * with a BaseSubscriber bound to the view's lifecycle, and passes the result to a SplashView
 * callback. getAppConfig walks a list of server addresses by recursion until one returns
 * configuration. downloadApk2 streams a file with OkHttp inside an Rx Observable that reports
 * whole-percent progress on the main thread.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 启动页：线路检测、配置、预注册、版本检查、安装包下载
 */
class SplashPresenter @Inject constructor() : BasePresenter<SplashView>() {

    @Inject
    lateinit var splashService: SplashServiceImpl

    @Inject
    lateinit var adsService: AdsServiceImpl

    /**
     * 依次检测平台线路，第一个能取到配置的线路作为配置地址
     */
    fun getAppConfig(index: Int, platurls: List<String>) {
        // Checked before each attempt, so losing the network partway through ends the chain with
        // the network message instead of trying further addresses.
        if (!checkNetWork()) {
            mView.showError("网络连接失败，请检查网络后重试")
            return
        }
        // Past the end means every address failed, and AppConstant keeps the last address that was
        // tried.
        if (index >= platurls.size) {
            mView.showError("线路连接失败，请稍后重试")
            return
        }
        //平台线路即平台的主域名：配置和接口都走这条线路
        AppConstant.configAddress = platurls[index].trim()
        AppConstant.serverAdress = platurls[index].trim()
        execute(splashService.getAppConfig(), object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) {
                // On success the view gets showRight, the raw result, and the data re-serialized
                // as JSON; null data becomes the text "null".
                mView.showRight()
                mView.getAppConfigResult(t)
                mView.getAppSeeting(Gson().toJson(t.data))
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                //当前线路不可用，检测下一条
                getAppConfig(index + 1, platurls)
            }
        }, lifecycleProvider)
    }

    fun getWebSiteUrl(id: String) {
        // Unlike getAppConfig, these calls return silently when there is no network.
        if (!checkNetWork()) {
            return
        }
        execute(splashService.getWebSiteUrl(id), object : BaseSubscriber<NullableResult<WebSiteUrlBean>>(mView) {
            override fun onNext(t: NullableResult<WebSiteUrlBean>) {
                mView.onGetWebSiteUrlResult(t)
            }
        }, lifecycleProvider)
    }

    //游客预注册
    fun preregister(body: RequestBody) {
        if (!checkNetWork()) {
            return
        }
        execute(splashService.preregister(body), object : BaseSubscriber<NullableResult<LoginInfoBean>>(mView) {
            override fun onNext(t: NullableResult<LoginInfoBean>) {
                mView.onPreregiterResult(t)
            }
        }, lifecycleProvider)
    }

    //启动页广告
    fun getAds(params: Map<String, String>) {
        if (!checkNetWork()) {
            return
        }
        execute(adsService.getAds(params), object : BaseSubscriber<NullableResult<List<AdInfoBean>>>(mView) {
            override fun onNext(t: NullableResult<List<AdInfoBean>>) {
                mView.onGetAdsResult(t)
            }
        }, lifecycleProvider)
    }

    fun getAppVersion(type: String) {
        if (!checkNetWork()) {
            return
        }
        execute(splashService.getAppVersion(type), object : BaseSubscriber<NullableResult<AppVersionBean>>(mView) {
            override fun onNext(t: NullableResult<AppVersionBean>) {
                mView.onGetAppVersionResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 下载安装包到path，回调进度（0-100）
     */
    fun downloadApk2(url: String, path: String) {
        Observable.create<Int> { emitter ->
            val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                response.close()
                // Anything thrown inside create reaches the error callback, so an HTTP failure
                // ends in onDownloadErr.
                throw IllegalStateException("download failed: " + response.code())
            }
            // contentLength is -1 when the server sends no length, and progress then stays 0 until
            // the download completes.
            val total = body.contentLength()
            val file = File(path)
            // The result of mkdirs is ignored; a missing folder surfaces as an error when the
            // output stream opens.
            file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var last = -1
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // Example: 500,000 of 2,000,000 bytes gives 25.
                        val progress = if (total > 0) (done * 100 / total).toInt() else 0
                        // Emits only when the whole percent changes, so a known length gives at
                        // most 101 events however small the reads are.
                        if (progress != last) {
                            last = progress
                            emitter.onNext(progress)
                        }
                    }
                }
            }
            // Completes after use has closed both streams, so onDownloadFinish sees the whole file
            // at path.
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe({ mView.onDownloadProgress(it) },
                { mView.onDownloadErr() },
                { mView.onDownloadFinish(path) })
    }
}
