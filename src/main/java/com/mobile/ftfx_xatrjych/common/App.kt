/*
 * Application entry point: onCreate sets up the third-party SDKs in a fixed order. It also
 * publishes itself as App.Instance, seeds a cached app config and writes it to a cache file, and
 * fills AppConstant addresses from values read through JsonReaderUtils. loadAds, initConfig and
 * initAppConfigUrl all read keys such as "channels", "buildcfg" and "platurls" from that
 * JsonReaderUtils singleton. The floating-ball methods share the lateinit floatView2, so
 * initFloatBall must run before hideFloatBall or showFloatBall.
 */
package com.mobile.ftfx_xatrjych.common

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.androidnetworking.AndroidNetworking
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadConnection
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.mobile.base.R
import com.mobile.base.common.BaseApplication
import com.mobile.base.utils.AppPrefsUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity
import com.mobile.ftfx_xatrjych.utils.DynamicTimeFormat
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.MiitHelper
import com.mobile.ftfx_xatrjych.utils.NoEtagFileDownloadUrlConnection
import com.mobile.ftfx_xatrjych.utils.SPManager
import com.mobile.ftfx_xatrjych.utils.StringUtil
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.FloatView2
import com.orhanobut.hawk.Hawk
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.velderio.ssp.core.SSPSdk
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.net.URLDecoder
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import ly.count.android.sdk.DeviceId
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject

class App : BaseApplication() {
    var setingVersion = "v2"
    val COUNTLY_SERVER_URL = "YOUR_SERVER"
    val COUNTLY_APP_KEY = "YOUR_APP_KEY"

    /*悬浮球*/
    lateinit var floatView2: FloatView2

    override fun onCreate() {
        super.onCreate()
        com.blankj.utilcode.util.Utils.init(this)
        // Instance is assigned before any other setup, so code reached from the steps below can
        // already use App.Instance.
        Instance = this
        // loadAds runs here and again at the end of initConfig, so any "quyou" channel reaches
        // SSPSdk.init twice during startup.
        loadAds()
        initZj()
        AndroidNetworking.initialize(applicationContext)
        initConfig()
        initCountly()
        VideoViewManager.setConfig(
                VideoViewConfig.newBuilder() //使用IjkPlayer解码
                        .setPlayerFactory(IjkPlayerFactory.create())
                        .build()
        )
        initHawk()
        //友盟初始化
        val key = Utils.getTextResoure("umeng_app_key")
        // The Umeng key comes from a text resource; the channel is fixed to "default" and no push
        // secret is passed.
        UMConfigure.init(
                this, key,
                "default", UMConfigure.DEVICE_TYPE_PHONE,
                null
        )
        UMConfigure.setLogEnabled(true)
        //设置统计页面方式（手动／自动）
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        //默认SmartRefreshLayout背景色
        SmartRefreshLayout.setDefaultRefreshInitializer(object : DefaultRefreshInitializer {
            override fun initialize(context: Context, layout: RefreshLayout) {
                layout.setEnableAutoLoadMore(true)
                layout.setEnableOverScrollDrag(false)
                layout.setEnableOverScrollBounce(true)
                layout.setEnableLoadMoreWhenContentNotFull(true)
                layout.setEnableScrollContentWhenRefreshed(true)
                layout.setEnableFooterFollowWhenNoMoreData(true)
                layout.setPrimaryColorsId(R.color.white, R.color.white)
            }
        })
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {
            override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
                // Every default header shows its last-refresh time through DynamicTimeFormat using
                // this pattern.
                return ClassicsHeader(context).setTimeFormat(DynamicTimeFormat("更新于 %s"))
            }
        })
        initObjectBox()
        initAppConfigUrl()
        initDownload()

        MMKV.initialize(this)
        setRxJavaErrorHandler()

        // OAID lookup runs only on Android 10 (Q) and above; any exception from the helper is
        // printed and startup continues.
        try {
            //OAID获取
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val helper = MiitHelper(object:MiitHelper.AppIdsUpdater{
                    override fun OnIdsAvalid(oaid: String?) {
                        // The callback may deliver null, and whatever arrives is stored under
                        // "oaid" as is.
                        SPManager.putValue("oaid",oaid)
                    }

                })
                Log.i("json", "oaid = 获取OAID")
                helper.getDeviceIds(this)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun initDownload() {
        // Every download connection has 15-second connect and read timeouts and is built as a
        // NoEtagFileDownloadUrlConnection for its URL.
        val creator = object : FileDownloadUrlConnection.Creator(
            FileDownloadUrlConnection.Configuration()
                .connectTimeout(15000)
                .readTimeout(15000)) {
            override fun create(originUrl: String): FileDownloadConnection {
                return NoEtagFileDownloadUrlConnection(originUrl)
            }
        }
        // The creator is committed during application start, before any FileDownloader task can be
        // queued.
        FileDownloader.setupOnApplicationOnCreate(this)
            .connectionCreator(creator)
                .commit()
    }

    /**
     * 初始化配置
     */
    private fun initConfig() {
        // The config file sits directly in the cache folder, so the returned folder string must
        // end with a separator for the name to join correctly.
        val folder: String = FileUtils2.getCacheDirectory(this, null)
        val path: String = folder + "app_config.json"
        val json= FileUtils2.getJson(this, "app_config.json")
        val aCache: ACache = ACache.get(this)
        // The JSON is cached under "AppConfig" first and then read back from ACache, so the logged
        // SettingMdule reflects what the cache returns.
        aCache.put("AppConfig", json)
        var info = Gson().fromJson<SettingMdule>(
                ACache.get(this@App).getAsString("AppConfig"),
                SettingMdule::class.java
        )
        Log.e("baseInfo","${info.toString()}")
        // When createFile returns anything other than 1, the JSON is written and the
        // "version_code" from the "buildcfg" entry is saved.
        if (FileUtils2.createFile(this, path) != 1) {
            val file: File = File(path)
            file.writeText(text = json)
            Log.e("app_config","写入${json}")
            AppPrefsUtils.putInt("version_code",JSONObject(JsonReaderUtils.getInstance().stringForKey("buildcfg")).getInt("version_code"))
        } else {
            val normalCode: Int = StringUtil.getVersionCode(this)
            // Otherwise the file is rewritten only when the installed version code is above the
            // saved one. For example, installed 12 against saved 11 rewrites it, but 11 against 11
            // keeps the file.
            if (normalCode > AppPrefsUtils.getInt("version_code")) {
                val file: File = File(path)
                file.writeText(json)
                AppPrefsUtils.putInt("version_code",JSONObject(JsonReaderUtils.getInstance().stringForKey("buildcfg")).getInt("version_code"))
            }
        }

        loadAds()
    }

    private fun initAppConfigUrl() {
        try {
            val urls = JsonReaderUtils.getInstance().stringForKey("platurls")
            // The bracketed list is flattened by plain text replacement. "[a,b]" becomes "a,b",
            // splits to ["a","b"], and "a" becomes configAddress. An empty value splits to [""],
            // so the address becomes "".
            val urlList: List<String> = urls.replace("[", "")
                .replace("]", "").split(",")
            AppConstant.configAddress = urlList.getOrElse(0, { "" }) //字符串处理，获取配置地址
            val cmscdk: String = JsonReaderUtils.getInstance().stringForKey("websiteurl")
            AppConstant.cmssdkAdress = cmscdk
        } catch (e: Exception) {
        }
    }


    private fun initCountly() {
        val config: CountlyConfig
        // Both Countly values are URL-decoded resources. An empty key falls back to
        // COUNTLY_APP_KEY, and an empty server falls back to AppConstant.SERVER_ADDRESS.
        val serverURL: String =
            URLDecoder.decode(Utils.getTextResoure("countly_domain"), "utf-8")
        var appKey: String = URLDecoder.decode(Utils.getTextResoure("countly_app_key"), "utf-8")
        if (TextUtils.isEmpty(appKey)) {
            appKey = COUNTLY_APP_KEY
        }
        config = CountlyConfig()
            .setContext(this)
            .setServerURL(if (TextUtils.isEmpty(serverURL)) AppConstant.SERVER_ADDRESS else serverURL) // 服务地址
            .setAppKey(appKey) // App key
            .setIdMode(DeviceId.Type.OPEN_UDID)
            .setLoggingEnabled(true) // Enable logging at debug level
            .enableCrashReporting() // Enable crash reporting
        Countly.sharedInstance().init(config)
        // Location tracking is turned off right after init, on the shared Countly instance.
        Countly.sharedInstance().disableLocation()
    }

    private fun initObjectBox() {
        ObjectBox.init(this)
    }

    private fun initHawk() {
        Hawk.init(this).build()
    }

    var hotData: List<SettingMdule.HotsBean> = emptyList()

    fun initZj(){
    }

    fun loadAds() {
        try {
            val channels = JsonReaderUtils.getInstance().stringForKey("channels")
            if (TextUtils.isEmpty(channels)) {
                return
            }
            // "channels" must be a JSON array of channelBean. Only entries named "quyou" start
            // SSPSdk, with that entry's media_id, and parse errors are ignored.
            val list = Gson().fromJson<List<channelBean>>(channels, object : TypeToken<List<channelBean>>() {}.type)
            if (list != null && list.size > 0) {
                for (bean in list) {
                    when (bean.name) {
                        "quyou" -> SSPSdk.init(context, bean.media_id, true)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        const val TAG_LITTLE = "LI"
        const val TAG = "AD_CALLBACK"
        /**
         * Assigned at the start of onCreate; reading it before the Application is created throws
         * because it is lateinit.
         */
        lateinit var Instance: App
        var setingVersion = "v2"
        var isDDSDK = false
    }

    /**
     * 悬浮球生成
     */
    fun initFloatBall(){
            // Each call builds a new FloatView2 and replaces the previous reference in floatView2.
            floatView2 = FloatView2(this)
            floatView2!!.createFloatView()

            floatView2.onFloatViewClick(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // The activity is started from the application context rather than an
                    // Activity.
                    AnkoInternals.internalStartActivity(this@App, VipCenterActivity::class.java, arrayOf())
                }
            })
    }

    /**
     * floatView2 is lateinit, so calling this before initFloatBall throws instead of skipping the
     * null check.
     */
    fun hideFloatBall(){
        if (floatView2!=null){
            floatView2!!.hideFloatView()
        }
    }

    fun showFloatBall(){
        if (floatView2!=null){
            floatView2!!.showFloatView()
        }
    }

    private fun setRxJavaErrorHandler() {
        // Replaces RxJava's global error handler, so errors that reach it are printed instead of
        // passed to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { t -> (t as java.lang.Throwable).printStackTrace() }
    }
}
