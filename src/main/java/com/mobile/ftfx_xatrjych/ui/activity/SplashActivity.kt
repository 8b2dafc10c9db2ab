/*
 * Drives the launch screen: it loads platform configuration, checks the app version, sends a
 * pre-registration request and shows a splash ad before opening MainActivity. Network work goes
 * through SplashPresenter, and results come back through the SplashView callbacks.
 * getAppConfigResult caches and parses the config, then requests ads. onGetAppVersionResult either
 * opens the update dialog or enables skipping. onPreregiterResult saves the returned login info.
 * Leaving the screen is gated by canJump and must_update: next() only navigates while canJump is
 * true and then clears it, so the skip button, the ad callbacks and DelayJumpTask can each call it
 * without opening MainActivity twice.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.wy.ftfx_xatrjych.R
import com.velderio.ssp.ad.bean.SSPAd
import com.velderio.ssp.ad.core.AdClient
import com.velderio.ssp.ad.listener.AdLoadAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_splash.*
import okhttp3.MediaType
import okhttp3.RequestBody

class SplashActivity : BaseMvpActivity<SplashPresenter>(), SplashView {
    var fetchSplashADTime: Long = 0
    var disposable: Disposable? = null
    /**
     * Holds the parsed channel entries, keyed by channel name ("quyou", "SDK5", "SDK7"), as filled
     * by initAppConfigResult.
     */
    val hashLoadsMap = HashMap<String, channelBean>()
    /**
     * Holds each channel's WELCOME ad entry, keyed by channel name plus "WELCOME" (for example
     * "quyouWELCOME"); AdClientSplash takes its ad id from here.
     */
    val hashLoadsBannerMap = HashMap<String, adversModule>()

    var flag = false      //启动跳转主页标记
    var flagError = false  //启动跳转异步接口后跳转主页标记
    var flagSKD5 = true   //SDK5广告标志
    var flagSKD4 = true   //SDK4广告标志
    /**
     * While true, next() returns at once, so no path can leave the splash screen.
     */
    var must_update: Boolean = false //是否必须更新
    var apkPath: String = ""
    /**
     * The update dialog's widgets stay null until assigned; the download callbacks reach them
     * through ?. and do nothing while they are unset.
     */
    var tvUpdate: TextView? = null
    var numberProgressBar: NumberProgressBar? = null

    //广告开关
    var isShowAds = true
    var gson: Gson = Gson()

    override fun initLayout(): Int {
        return R.layout.activity_splash
    }

    override fun initSetting() {
    }

    override fun showRight() {
        this.ad_model.visibility = View.VISIBLE
        this.error_model.visibility = View.GONE
    }

    override fun showError(info: String) {
        // Closes the "matching line" progress dialog opened by checkUrls and swaps the ad area for
        // the error view; btnrefresh there reruns checkUrls.
        WaitingDialog.closePragressDialog()
        this.ad_model.visibility = View.GONE
        this.error_model.visibility = View.VISIBLE
        this.btnrefresh.visibility = View.VISIBLE
        this.error_tv.text = info
    }

    private var mStartSplashTime = 0L

    override fun initView() {
        // Start time for the waitTime analytics value computed in next().
        mStartSplashTime = System.currentTimeMillis()

        btnSkip.onClick {
            // The skip button does nothing until showAds or an ad callback has set canJump.
            if (canJump) {
                next()
                disposable?.dispose()
            }
        }
        getdPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun fetchSplashAD() {}


    override fun initData() {
        btnrefresh.setOnClickListener {
            checkUrls()
        }
//        预定义本地常量加载开机W默认参数以显示正确的开机页面

        val getCacheConfig =
            gson.fromJson(ACache.get(this).getAsString("AppConfig"), SettingMdule::class.java)
        if (getCacheConfig.isOffline) {
            // When offline, loads the bundled app_config.json and runs it through the same parsing
            // as a network result.
            val getLocalConfig = FileUtils2.getJson(this, "app_config.json")
            //初始化。。。
            initAppConfigResult(getLocalConfig)
            val s        = JsonReaderUtils.getInstance().stringForKey("platurls")
            // Strips the brackets and splits on commas, so "[a.com,b.com]" becomes ["a.com",
            // "b.com"]. The entries are not trimmed, so a space after a comma stays in the next
            // entry.
            val platurls = s.replace("[", "").replace("]", "").split(",")
            //只能是平台的主域名
            AppConstant.serverAdress = platurls[0]
            // Asks for the site URL of this websiteid; onGetWebSiteUrlResult may then replace
            // serverAdress with the decoded value.
            mPresenter.getWebSiteUrl(getCacheConfig.websiteid.toString())
        } else {
            //有网先进行线路检测
            checkUrls()
             delayJump()
        }

        val interval = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Observable.interval is cold, so no ticks happen until something subscribes to
        // counterSubscriber.
        counterSubscriber = interval

        // Version check; onGetAppVersionResult decides between the update dialog and showAds.
        mPresenter.getAppVersion("android")
    }

    /**
     * 加载本地广告图
     */
    private fun loadLocalAds() {
        val url = Utils.getTextResoure("welcome_ad_img")
        var baseStatUrl = URLDecoder.decode(url, "utf-8")
        // The checks look for the literal words "width" and "height" in the decoded URL. When both
        // appear, the format specifiers receive screen width first and height second, in that
        // order.
        if (baseStatUrl.contains("width") && baseStatUrl.contains("height")) {
            baseStatUrl = String.format(
                baseStatUrl,
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight()
            )
        } else if (baseStatUrl.contains("width")) {
            baseStatUrl = String.format(baseStatUrl, ScreenUtils.getScreenWidth())
        } else if (baseStatUrl.contains("height")) {
            baseStatUrl = String.format(baseStatUrl, ScreenUtils.getScreenHeight())
        }
        // The emptiness check uses the raw resource value, not the decoded and formatted URL.
        if (!url.isNullOrEmpty()) {
            GlideUtils.loadImage(this, baseStatUrl, ivAds)
            ivAds.onClick {
                // The click target is read and decoded at click time, not when the image is
                // loaded.
                val urlJump = URLDecoder.decode(Utils.getTextResoure("welcome_ad_img_url"), "utf-8")
                Utils.goOuterWebClient(this, urlJump)
            }
            // Both branches leave isShowAds true, so a later showAds still sets the "skip ad"
            // text.
            isShowAds = true
        } else {
            isShowAds = true
            ivAds.setVisible(false)

        }
    }

    /**
     * 检测平台地址是否可用
     */
    private fun checkUrls() {
        val s        = JsonReaderUtils.getInstance().stringForKey("platurls")
        val platurls = s.replace("[", "").replace("]", "").split(",")
        // The progress dialog stays open until a later showError closes it.
        WaitingDialog.openPragressDialog(this@SplashActivity, "匹配线路中")
        // Passes 0 and the full list of platform URLs to the presenter; success arrives in
        // getAppConfigResult(NullableResult) and failure in showError.
        mPresenter.getAppConfig(0, platurls)
    }

    //预注册
    private fun preRegister() {
        // The body is an empty map, so the request sends the JSON "{}".
        val map: MutableMap<String, Any> = LinkedHashMap()
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(map)
        )
        mPresenter.preregister(requestBody)
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule()).build().inject(this)
        // The presenter needs its view set before any of the requests in initData run.
        mPresenter.mView = this
    }

    override fun onGetAppVersionResult(result: NullableResult<AppVersionBean>) {
        if (result.isPresent) {
            // Any version number above 103 opens the update dialog: 104 shows it, while 103 or
            // lower goes straight to showAds. A missing result also falls back to showAds.
            if (103 < result.get()!!.no) {
                showUpdateDialog(result.get()!!)
            } else {
                showAds()
            }
        } else {
            showAds()
        }
    }

    override fun onGetWebSiteUrlResult(result: NullableResult<WebSiteUrlBean>) {
        val data = result.data
        if (data?.url != null) {
            // The server returns the address Base64 encoded; it is decoded before use as the base
            // address.
            AppConstant.serverAdress = getBaseDecodeStr(data.url)
        }
    }

    private fun getBaseDecodeStr(base64: String): String {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        return String(bytes)
    }

    private var counterSubscriber: Observable<Long>? = null
    //倒计时是否手动跳过下一页
    internal fun next() {
        if (must_update) {
            return
        }
        if (canJump) {
            val startActivity = Intent(this, MainActivity::class.java)
            // Integer division gives whole seconds: 7400 ms gives 7 and is reported as "7s", while
            // 51 s or more is reported as "1min".
            var waitTime = (System.currentTimeMillis() - mStartSplashTime) / 1000
            val map = HashMap<String, String>()
            map["waitTime"] = if (waitTime > 50) "1min" else waitTime.toString() + "s"
            AnalyticsUtils.setFlag(this, "toMainPage", map)
            startActivity(startActivity)
            finish()
            overridePendingTransition(R.anim.activity_ad_fade_in, R.anim.activity_ad_fade_out)
            // Clearing canJump after navigating makes later calls from the timer, ad callbacks or
            // skip button fall into the else branch, so MainActivity is started only once.
            canJump = false
        } else {
            canJump = false
        }
    }

    private var skipSeconds = 0
    var canJump = false
    var canJumpAds = false
    private var updateDialog: BaseNiceDialog? = null
    private var isUpdate = false

    private fun showUpdateDialog(result: AppVersionBean) {
        // getAppVersion is requested both in initData and after pre-registration, so this flag
        // keeps a second result from opening a second dialog.
        if (isUpdate) {
            return
        }
        isUpdate = true
        // The dialog cannot be cancelled by touching outside it; its contents and button handling
        // come from SplashActivityShowUpdateDialogClosure.
        updateDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_check_update)
                .setConvertListener(SplashActivityShowUpdateDialogClosure(this, result))
                .setWidth(260)// 宽度dp
                .setOutCancel(false)
                .setAnimStyle(R.style.SignDialogAnim)
                .show(this.supportFragmentManager)
    }

    override fun onError(text: String) {
        super.onError(text)
    }

    private fun installApk(file: File) {
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val apkUri =
                FileProvider.getUriForFile(this, "com.mobile.cloudmovie.fileprovider", file)//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            startActivity(intent)
            finish()
        }
    }

    override fun onPreregiterResult(result: NullableResult<LoginInfoBean>) {
        if (result.isPresent) {
            // Stores the returned login info as JSON, then requests the version again; the
            // isUpdate guard keeps this from showing a second dialog.
            UserPrefsUtils.putLoginInfo(Gson().toJson(result.get()))
            mPresenter.getAppVersion("android")
        }
        val map = HashMap<String, String>()
        // The analytics event is sent for both outcomes, tagged "success" or "fail".
        map["status"] = if (result.isPresent) "success" else "fail"
        AnalyticsUtils.setFlag(this, "preLogin", map)
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Stops whatever is held in disposable so it does not run after the activity is gone.
        disposable?.dispose()
    }

    override fun onDownloadProgress(progress: Int) {
        numberProgressBar?.progress = progress
    }

    override fun onDownloadErr() {
        // Shows the update button again and hides the bar so the user can retry the download.
        tvUpdate?.setVisible(true)
        numberProgressBar?.setVisible(false)
        ToastUtils.showShort("安装包下载失败，请重试")
    }

    override fun onDownloadFinish(path: String) {
        ToastUtils.showShort("下载完成")
        // The dialog is dismissed before installing; installApk then finishes this activity.
        updateDialog?.dismiss()
        Log.i("wss", "下载完成")
        val file = File(path)
        if (file.exists()) {
            installApk(file)//开启安装
        }
    }

    //广告资源回调
    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
        // Only the first ad is used. A missing result, an empty list or an empty photo URL all
        // fall back to the local welcome image.
        if (result.isPresent) {
            val list = result.get()
            if (!list.isNullOrEmpty()) {
                val item = list.first()
                if (item!!.photo.isNotEmpty()) {
                    var baseStatUrl = item!!.photo
                    GlideUtils.loadImage(this, baseStatUrl, ivAds)
                    ivAds.setOnClickListener {
                        // Clicks are routed by the ad's action, url and targetid through the jump
                        // extension.
                        jump(item.action, item.url, item.targetid)
                    }
                } else {
                    loadLocalAds()
                }
            } else {
                loadLocalAds()
            }
        } else {
            loadLocalAds()
        }
    }

    internal fun showAds() {
        // The skip button always becomes visible, but only with isShowAds set does it get the
        // "skip ad" text and start accepting taps through canJump.
        this.btnSkip.visibility = View.VISIBLE
        if (isShowAds) {
            this.btnSkip.setText("跳过广告")
            canJump = true
        }
    }

    override fun getAppSeeting(all: String) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["t"] = "wel"
        // Re-initialises the JSON reader before the pre-registration request is sent.
        JsonReaderUtils.initData()
        preRegister()
    }

    /**
     * 获取平台配置参数回调
     */
    override fun getAppConfigResult(result: NullableResult<Any>) {
        // The raw config is serialized back to JSON and cached under "AppConfig", which initData
        // reads on the next launch.
        val gsonString = GsonUtils.toJson(result.data)
        val obj: String = gsonString
        ACache.get(this).put("AppConfig", obj)
        initAppConfigResult(obj)
        val map: MutableMap<String, String> = LinkedHashMap()
        map["t"] = "wel"
        // The ad request uses t=wel; its result arrives in onGetAdsResult.
        mPresenter.getAds(map)
    }

    fun initAppConfigResult(gsonString: String) {
        var gson = Gson()
        val fileName = FileUtils2.getCacheDirectory(this, null) + "app_config.json"
        val dataTxtFile = File(fileName)
        // Overwrites app_config.json in the cache directory with the given JSON on every call.
        dataTxtFile.writeText(gsonString)
        var api_version = JsonReaderUtils.getInstance().stringForKey("api_version")
        // The config's api_version is published app-wide through App.setingVersion.
        App.setingVersion = api_version
        //拿到配置的channel列表
        try {
            var chList = JsonReaderUtils.getInstance().stringForKey("channels")
            // With no channels, the screen just enables skipping and starts the timer, then
            // returns without touching the maps.
            if (TextUtils.isEmpty(chList) || chList == "[]") {
                showAds()
                JsonReaderUtils.initData()
                delayJump()
                return
            }
            // A TypeToken keeps the generic element type so Gson builds channelBean objects
            // instead of plain maps.
            val listType = object : TypeToken<MutableList<channelBean?>?>() {}.type
            var list: MutableList<channelBean?>? = gson.fromJson(chList, listType)
            //优先设置广告参数
            var bFlag = false
            if (list != null && list.size > 0) {
                for (item in list) {
                    // A quyou WELCOME entry hides the skip button, because the SDK splash ad
                    // handles leaving the screen through its own callbacks.
                    if (item!!.name == "quyou") {
                        hashLoadsMap.put("quyou", item!!)
                        if (item!!.advers != null && item!!.advers.size > 0) {
                            for (advers in item!!.advers) {
                                if (advers!!.adkey == "WELCOME") {
                                    //启动页“跳过广告”不显示
                                    btnSkip.visibility = View.GONE
                                    hashLoadsBannerMap.put("quyouWELCOME", advers!!)
                                    bFlag = true
                                    JsonReaderUtils.initData()
                                    preRegister()
                                }
                            }
                        }
                    }
                    if (item!!.name == "SDK5") {
                        // SDK5 is recorded only when App.isDDSDK is set.
                        if (App.isDDSDK) {
                            hashLoadsMap.put("SDK5", item!!)
                            if (item!!.advers != null && item!!.advers.size > 0) {
                                for (advers in item!!.advers) {
                                    if (advers!!.adkey == "WELCOME") {
                                        //启动页“跳过广告”显示
                                        btnSkip.visibility = View.VISIBLE
                                        hashLoadsBannerMap.put("SDK5WELCOME", advers!!)
                                        bFlag = true
                                        JsonReaderUtils.initData()
                                        preRegister()
                                    }
                                }
                            }
                        }
                    }
                    if (item!!.name == "SDK7") {
                        hashLoadsMap.put("SDK7", item!!)
                        if (item!!.advers != null && item!!.advers.size > 0) {
                            for (advers in item!!.advers) {
                                if (advers!!.adkey == "WELCOME") {
                                    //启动页“跳过广告”显示
                                    btnSkip.visibility = View.VISIBLE
                                    hashLoadsBannerMap.put("SDK7WELCOME", advers!!)
                                    bFlag = true
                                    JsonReaderUtils.initData()
                                    preRegister()
                                }
                            }
                        }
                    }

                }

            }
            //通过分量加载广告
            if (hashLoadsMap.get("quyou") != null) {
                // Only the quyou channel triggers an SDK splash ad. If quyou has no WELCOME entry,
                // the !! throws and the catch below falls back to showAds and the timer.
                var advers = hashLoadsBannerMap.get("quyouWELCOME")
                AdClientSplash(advers!!.adid)
            } else {
                delayJump()
            }
            // When no channel had a WELCOME entry, the screen falls back to enabling skip,
            // pre-registering and waiting on the timer.
            if (!bFlag) {
                showAds()
                preRegister()
                JsonReaderUtils.initData()
                delayJump()
            }

        } catch (e: Exception) {
            // Any parsing or lookup failure in this block ends on the same fallback, so the screen
            // still moves on after the timer.
            showAds()
            JsonReaderUtils.initData()
            delayJump()
        }

    }

    /**
     * 延迟后跳转主界面
     */

    class DelayJumpTask(private val activity: SplashActivity) :
        WeakReferenceTimerTask<SplashActivity>(activity, 5000, 1000) {
        /**
         * onExpire switches to the UI thread and does nothing if the activity is already
         * finishing. Otherwise it forces canJump on and calls next(), so the screen is left even
         * when no ad callback arrives.
         */
        override fun onExpire() {
            activity.runOnUiThread {
                if (activity.isFinishing) return@runOnUiThread
                activity.showAds()
                activity.canJump = true
                activity.next()
            }
        }
    }

    private fun delayJump() {
        val delayJumpTask = DelayJumpTask(this@SplashActivity)
        // Each call starts a new task; next() clearing canJump keeps repeated expiries from
        // navigating twice.
        delayJumpTask.start()
    }

    override fun getAppConfigResult(t: String) {
        // This String overload of the config callback only enables skipping.
        showAds()
    }

    override fun getWebSiteUrlResult(t: String) {
        TODO("Not yet implemented")
    }

    fun AdClientSplash(addId: String) {
        // The SDK renders the splash ad into splash_container. A click, an error or a dismissal
        // each force canJump on and call next(), and showing the ad changes nothing.
        AdClient(this)
                .requestSplashAd(splash_container, addId, object : AdLoadAdapter() {
                    override fun onAdShow(sspAd: SSPAd) {
                        super.onAdShow(sspAd)
                    }

                    override fun onAdClick(sspAd: SSPAd) {
                        super.onAdClick(sspAd)
                        canJump = true
                        next()
                        disposable?.dispose()

                    }

                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        Log.e("AdClientonError", "$code:$message")
                        canJump = true
                        next()
                        disposable?.dispose()
                    }

                    override fun onAdDismiss(ad: SSPAd) {
                        super.onAdDismiss(ad)
                        canJump = true
                        next()
                        disposable?.dispose()
                    }
                })
    }

    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun writeFile(dataTxtFile: String, result: String) {
        var dataTxtFile1 = File(dataTxtFile)
        dataTxtFile1.writeText(result)
        //读取
        val getString: String = dataTxtFile1.readText()
        System.out.println(getString)

    }

    fun getdPermission() {
    }
}
