/*
 * Builds the user-center screen: it fills menu labels from configured text, wires each menu row to
 * an activity, and shows a feedback popup and two HTML popups built from the cached app config.
 * lazyLoad reads the id argument and calls initUserUI. That either hides the logged-in widgets or
 * asks the presenter for user info, which comes back through onGetUserInfoResult or onError.
 * initJLSPUi parses the "channels" JSON into hashLoadsMap and hashLoadsBannerMap. loadAdsVideo
 * then uses the "quyouJLSP" entry to request a reward ad, whose onReward callback raises the
 * "watchIsNumber" count in ACache that onResume displays. The three popup builders share the
 * single popupWindow field, and EventBus registration in initView is paired with unregistering in
 * onDestroy so login events can rerun initUserUI.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.bean.rewardBean
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.UserPresenter
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.activity.BindPromoteCodeActivity
import com.mobile.ftfx_xatrjych.ui.activity.BinddutyActivity
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity
import com.mobile.ftfx_xatrjych.ui.activity.MyOrderActivity
import com.mobile.ftfx_xatrjych.ui.activity.PayAppealActivity
import com.mobile.ftfx_xatrjych.ui.activity.PromoteActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import com.mobile.ftfx_xatrjych.ui.activity.WatchRecordActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebViewActivity
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.NiceDialog
import com.wy.ftfx_xatrjych.R
import com.velderio.ssp.ad.bean.SSPAd
import com.velderio.ssp.ad.core.AdClient
import com.velderio.ssp.ad.listener.RewardVideoAdAdapter

import java.net.URLDecoder
import java.util.Random

import kotlinx.android.synthetic.main.fragment_user_01.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.support.v4.startActivity

/**
 * 描述：个人中心界面
 */
class UserFragment : BaseLazyMvpFragment<UserPresenter>(), UserView {

    /**
     * Factory that passes the id through the fragment arguments, so the value survives the
     * framework recreating the fragment; lazyLoad reads it back into id_2.
     */
    companion object {
        /**
         * The argument key is the literal "id"; onNewInstance writes it and lazyLoad reads it, so
         * both must use this same constant.
         */
        const val TAB_ITEM_JSON = "id"
        fun onNewInstance(id: String): UserFragment {
            val fragment = UserFragment()
            val bundle = Bundle()
            bundle.putString(TAB_ITEM_JSON, id)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Replaced with a fresh client on every AdClientJLsp call, so it only ever refers to the most
     * recent reward-ad request.
     */
    private var mClient: AdClient? = null
    override fun setContentView(): Int = R.layout.fragment_user_01
    /**
     * Shared by showPopupWindow, showPopupWindowV1 and showPopwindow; each dismisses whatever this
     * holds before storing its own window, so at most one of these popups is tracked at a time.
     */
    var popupWindow: PopupWindow? = null
    /**
     * The Kotlin setter for this property compiles to a JVM method named setId instead of the
     * default name derived from id_2.
     */
    @set:JvmName("setId")
    var id_2: String = ""
    private var onJLSP: Boolean = true
    private var onError: Boolean = true

    /**
     * Keyed by channel name ("duoyou", "quyou", "SDK7") and filled by initJLSPUi; the banner click
     * handler reads the "duoyou" entry at click time.
     */
    val hashLoadsMap = HashMap<String, channelBean>()
    /**
     * Holds the advert whose adkey is "JLSP", under "quyouJLSP" or "SDK7JLSP"; loadAdsVideo reads
     * only the "quyouJLSP" key.
     */
    val hashLoadsBannerMap = HashMap<String, adversModule>()
    var gson = Gson()

    /**
     * Refreshes the watch-count label each time the screen returns, so a count raised elsewhere
     * shows up. If nothing is cached, the label is left untouched. A count of zero or less shows
     * the claim prompt instead of a number: "0" shows the prompt and "3" shows "3".
     */
    override fun onResume() {
        super.onResume()
        val watch = ACache.get(activity).getAsString("watchIsNumber")
        if (TextUtils.isEmpty(watch)) {
            return
        }
        val iswatchNumber = watch.toInt()
        if (iswatchNumber <= 0) {
            tv_watchNumber.text = "立即领取"
        } else {
            tv_watchNumber.text = iswatchNumber.toString()
        }
    }

    /**
     * Guarded because EventBus throws if the same subscriber is registered twice, and initView can
     * run again when the view is rebuilt.
     */
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //获取配置文件里面，各个内容名称
        var name_vip = Utils.getTextResoure("uc_fixed_share")
        var name_vip_2 = Utils.getTextResoure("uc_kai_vip")
        var name_vip_3 = Utils.getTextResoure("uc_proxy_tip")
        var name_shouCang= Utils.getTextResoure("uc_shoucang")
        var name_history= Utils.getTextResoure("uc_history")
        var order= Utils.getTextResoure("uc_order")
        var kefu= Utils.getTextResoure("uc_kefu")
        var name_account= Utils.getTextResoure("uc_list_account")
        var name_proxy= Utils.getTextResoure("uc_list_prom")
        var name_appeal= Utils.getTextResoure("uc_list_pay_appeal")
        var menu_get_vip = Utils.getTextResoure("uc_get_vip")
        //网址
        var uc_proxy_url = URLDecoder.decode(Utils.getTextResoure("uc_proxy_url"),"utf-8")
        var uc_kefu_url = URLDecoder.decode(Utils.getTextResoure("uc_kefu_url"),"utf-8")


        //注册开通VIP名称
        tvShapeGetVip.text = name_vip
        tvMenuCollect.text = name_shouCang
        tvMenuHistory.text = name_history
        tvMenuOrder.text = order
        tvMenuKefu.text = kefu
        tvMenuInvitation.text = name_proxy
        tvMenuShensu.text = name_appeal
        tvMenuGetVip.text = menu_get_vip

        // nextInt(4) returns 0 to 3, and each value selects one of four bundled banner images, so
        // the banner can differ each time the view is built.
        var iswBannerId = Random().nextInt(4)
        if (iswBannerId == 0) {
            (iv_banner as ImageView).setImageResource(R.mipmap.iv_banner_01)
        } else if (iswBannerId == 1) {
            (iv_banner as ImageView).setImageResource(R.mipmap.iv_banner_02)
        } else if (iswBannerId == 2) {
            (iv_banner as ImageView).setImageResource(R.mipmap.iv_banner_03)
        } else if (iswBannerId == 3) {
            (iv_banner as ImageView).setImageResource(R.mipmap.iv_banner_04)
        }


        //收藏
        ll_collect.onClick(UserFragmentInitViewCollectClickClosure)

        //反馈中心
        liner_message.onClick {
            showPopwindow()
        }
        ll_jiaoliu.onClick(UserFragmentInitViewGroupClickClosure)


        ///兑换VIP
        ll_conversionVip.onClick {
            startActivity<ExchangeVipActivity>()
        }
        ///开通VIP
        liner_vip.onClick {
            startActivity<ExchangeVipActivity>()
        }
        //绑定推广码
        ll_invitation.onClick {
            startActivity<BindPromoteCodeActivity>()

        }
        //观看记录
        ll_watch_the_record.onClick {
            startActivity<WatchRecordActivity>()
        }
        //用户信息
        ll_account.onClick {
            startActivity<UserSettingActivity>()
        }
        //绑定企业
        llcompany.onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "2")
        }
        //绑定收藏
        llBindfavo.onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "3")
        }
        //绑定观看
        llBinduser.onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "4")
        }
        //我的订单
        ll_order.onClick {
            startActivity<MyOrderActivity>()
        }
        ll_pay_the_complaint.onClick {
            startActivity<PayAppealActivity>()
        }

        //分销
        flShapeGetVip.onClick {
            startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "ucenter")
        }

        ivUserCover.onClick(UserFragmentInitViewCoverClickClosure)
        //客服
        ll_kefu.onClick {
            // The cached "AppConfig" JSON is parsed on every tap. Gson returns null when nothing
            // is cached, and the popup only opens when a customer entry exists and is marked
            // published.
            val configJson = gson.fromJson(ACache.get(activity).getAsString("AppConfig"), SettingMdule::class.java)
            if (configJson != null) {
                if (configJson.customer != null) {
                    if (configJson.customer.isPublished)
                        showPopupWindow( configJson.customer)
                }
            }
        }
        //购买vip
        btnBuyVip.onClick {
            // Both buy-VIP buttons start the reward-video flow rather than a purchase screen.
            loadAdsVideo()
        }
        btnBuyVipv1.onClick {
            loadAdsVideo()
        }

        //我的下载
        ll_download.onClick(UserFragmentInitViewDownloadClickClosure(this))

        //代理渠道
        btnProxy.onClick {
            // Same gating as the customer-service row, but it reads the proxy entry and opens the
            // V1 popup.
            val configJson = gson.fromJson(ACache.get(activity).getAsString("AppConfig"), SettingMdule::class.java)
            if (configJson != null) {
                if (configJson.proxy != null) {
                    if (configJson.proxy.isPublished)
                        showPopupWindowV1(configJson.proxy)
                }
            }
        }

        //观看次数
        tv_watchNumber.onClick {
            loadAdsVideo()
        }
        // Pull-to-refresh is disabled, so the listener below only reruns initUserUI if a refresh
        // is started another way; onError and onGetUserInfoResult clear the refreshing state.
        smart_refresh_layout.setEnabled(false)//禁用下拉刷新
        smart_refresh_layout.setOnRefreshListener {
            initUserUI()
        }

        // The version label is fixed text and is not read from the package info.
        tvVersion.text = "版本号 v1.0.3"
        // This must run before loadAdsVideo can find an ad id, because it fills
        // hashLoadsBannerMap.
        initJLSPUi()
    }


    /**
     * Creates a new ad client for the given ad id and requests a reward video. Of the callbacks,
     * only onReward changes state; the others just defer to the adapter's defaults.
     */
    fun AdClientJLsp(addid: String) {
        mClient = AdClient(activity)
        mClient!!.requestRewardAd(addid,
                object : RewardVideoAdAdapter() {
                    override fun loadRewardAdSuc(sspAd: SSPAd) {
                        super.loadRewardAdSuc(sspAd)
                    }

                    override fun playRewardVideoCompleted(type: Int) {
                        super.playRewardVideoCompleted(type)
                    }

                    // Credits the watch count in ACache. If no count is cached, nothing is
                    // credited. A negative count is first clamped to 0. With an empty or "[]"
                    // reward config it adds 1; otherwise it adds rewardBean.epc. Example: cached
                    // "-2" with epc 3 becomes 0 + 3 and is stored as "3".
                    override fun onReward(p0: Int) {
                        super.onReward(p0)
                        val watch = ACache.get(activity).getAsString("watchIsNumber")
                        if (TextUtils.isEmpty(watch)) return
                        var iswatchNumber = watch.toInt()
                        val stringForKey = JsonReaderUtils.getInstance().stringForKey("reward")
                        if (iswatchNumber <= 0) {
                            iswatchNumber = 0
                        }
                        val gson = Gson()
                        if (TextUtils.isEmpty(stringForKey) || stringForKey == "[]") {
                            ACache.get(activity).put("watchIsNumber", (iswatchNumber + 1).toString())
                            ToastUtils.showLong("恭喜，观看次数+1")
                        } else {
                            val configJson = gson.fromJson(stringForKey, rewardBean::class.java)
                            ACache.get(activity).put("watchIsNumber", (iswatchNumber + configJson.epc).toString())
                            ToastUtils.showLong("恭喜，观看次数+" + configJson.epc)
                        }
                        // The label is updated from the value just written to the cache, so it
                        // always matches what onResume will show later.
                        val iswatchNumber1 = ACache.get(activity).getAsString("watchIsNumber").toInt()
                        tv_watchNumber.text = iswatchNumber1.toString()

                    }

                    override fun loadRewardAdFail(s: String) {
                        super.loadRewardAdFail(s)

                    }

                    override fun loadRewardVideoFail(code: Int, reason: Int) {
                        super.loadRewardVideoFail(code, reason)

                    }
                }

        )

    }

    /**
     * Sets the alpha of the whole activity window. Popups call it with 0.5 to dim the screen
     * behind them and with 1 to restore it.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val attributes = activity!!.getWindow().getAttributes()
        attributes.alpha = bgAlpha
        activity!!.getWindow().setAttributes(attributes)
    }

    /**
     * Builds the proxy popup from config. "FULL" uses the full-screen layout; any other type uses
     * a window 80% of the screen width with wrapped height, so a 1080 px screen gives 864 px. The
     * HTML content is loaded into a WebView, and the window is shown only once the page finishes
     * loading.
     */
    fun showPopupWindowV1(items: SettingMdule.ProxyBean) {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        lateinit var contentView: View
        if (items.dialog_type == "FULL") {
            //设置contentView
            contentView = LayoutInflater.from(activity).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow = PopupWindow(contentView,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true)
        } else {
            //设置contentView
            contentView = LayoutInflater.from(activity).inflate(R.layout.diaglog_giveback, null)
            popupWindow = PopupWindow(contentView,
                    (ScreenUtils.getScreenWidth() * 0.8).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT, true)
        }
        val tv_dialogtitle = contentView.findViewById(R.id.tv_dialogtitle) as TextView
        val iv_close = contentView.findViewById(com.wy.jglh_izvvlist.R.id.iv_close) as ImageView
        val tv_cancle = contentView.findViewById(R.id.tv_cancle) as TextView
        val tv_finish = contentView.findViewById(com.wy.jglh_izvvlist.R.id.tv_finish) as TextView
        val wb_view = contentView.findViewById(R.id.wb_view) as MyWebView
        val settings = wb_view.getSettings()
        // Caps the WebView height: the full app screen height for "FULL", otherwise 60% of the
        // screen height, so a 2000 px screen caps it at 1200 px.
        if (items.dialog_type == "FULL") {
            wb_view.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wb_view.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true      //设置更多属性
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        // Every link tapped in the content is sent to an external VIEW intent, and a missing
        // handler is ignored. Every branch returns true, so the WebView itself never navigates
        // away from the loaded HTML.
        wb_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                //所有链接都交给外部浏览器打开
                val intent = Intent("android.intent.action.VIEW")
                val data = Uri.parse(url)
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = data
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                if (url.endsWith(".apk")) {
                    return true
                }
                //处理电话请求
                if (url.startsWith("tel:")) {
                    return true
                }
                //处理邮件
                if (url.startsWith("mailto:")) { return true }
                //以下规则拦截百度的页面
                if (url.startsWith("baidu")) { return true }
                //WebView本身不加载任何链接
                return true
            }

            // The popup appears only here, after the HTML has rendered, so it does not open empty;
            // a later page load would call showAtLocation again on the same window.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                popupWindow?.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)
            }
        }
        if (!TextUtils.isEmpty(items.dialog_title)) {
            tv_dialogtitle.text = items.dialog_title
        }
        val data = items.content
        // No base URL is given, so the content is loaded as a standalone document wrapped by
        // getHtmlData.
        wb_view.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null)
        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        tv_cancle.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }

        // Opens content_url externally when it is set, then closes the popup; the dismiss listener
        // restores the background alpha.
        tv_finish.setOnClickListener {
            //打开链接
            if (!TextUtils.isEmpty(items.content_url)) {
                val intent = Intent("android.intent.action.VIEW")
                val data = Uri.parse(items.content_url)
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = data
                startActivity(intent)
            }
            popupWindow!!.dismiss()
        }
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        // The window is dimmed here, before the popup actually shows in onPageFinished.
        backgroundAlpha(0.5f)
        // A touch that reaches the content root while the popup is showing dismisses it and clears
        // popupWindow. Returning false leaves the event unconsumed.
        contentView.setOnTouchListener(View.OnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1.0f)
                }
            }

            false
        })
        // Restores the full window alpha on every way of closing, including an outside touch,
        // which the close buttons do not cover.
        popupWindow!!.setOnDismissListener { backgroundAlpha(1f) }
    }


    /**
     * Builds the customer-service popup the same way as showPopupWindowV1, from the config's
     * customer entry; a change to one builder usually needs the same change in the other to keep
     * them alike.
     */
    fun showPopupWindow(items: SettingMdule.CustomerBean) {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        lateinit var contentView: View
        if (items.dialog_type == "FULL") {
            //设置contentView
            contentView = LayoutInflater.from(activity).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow = PopupWindow(contentView,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true)
        } else {
            //设置contentView
            contentView = LayoutInflater.from(activity).inflate(R.layout.diaglog_giveback, null)
            popupWindow = PopupWindow(contentView,
                    (ScreenUtils.getScreenWidth() * 0.8).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT, true)
        }
        val tv_dialogtitle = contentView.findViewById(R.id.tv_dialogtitle) as TextView
        val iv_close = contentView.findViewById(com.wy.jglh_izvvlist.R.id.iv_close) as ImageView
        val tv_cancle = contentView.findViewById(R.id.tv_cancle) as TextView
        val tv_finish = contentView.findViewById(com.wy.jglh_izvvlist.R.id.tv_finish) as TextView
        val wb_view = contentView.findViewById(R.id.wb_view) as MyWebView
        val settings = wb_view.getSettings()
        if (items.dialog_type == "FULL") {
            wb_view.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wb_view.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true      //设置更多属性
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        // Same link policy as the proxy popup: every link goes to an external VIEW intent and the
        // WebView never navigates.
        wb_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                //所有链接都交给外部浏览器打开
                val intent = Intent("android.intent.action.VIEW")
                val data = Uri.parse(url)
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = data
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                if (url.endsWith(".apk")) {
                    return true
                }

                //处理电话请求
                if (url.startsWith("tel:")) {
                    return true
                }
                //处理邮件
                if (url.startsWith("mailto:")) { return true }
                //以下规则拦截百度的页面
                if (url.startsWith("baidu")) { return true }
                //WebView本身不加载任何链接
                return true
            }

            // The popup is shown only after the content finishes loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                popupWindow?.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)
            }
        }
        if (!TextUtils.isEmpty(items.dialog_title)) {
            tv_dialogtitle.text = items.dialog_title
        }
        val data = items.content
        wb_view.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null)
        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        tv_cancle.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }

        tv_finish.setOnClickListener {
            //打开链接
            if (!TextUtils.isEmpty(items.content_url)) {
                val intent = Intent("android.intent.action.VIEW")
                val data = Uri.parse(items.content_url)
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = data
                startActivity(intent)
            }
            popupWindow!!.dismiss()
        }
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        backgroundAlpha(0.5f)
        // A touch on the content root dismisses the popup and nulls the shared field so the next
        // builder starts fresh.
        contentView.setOnTouchListener(View.OnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1.0f)
                }
            }

            false
        })
        popupWindow!!.setOnDismissListener { backgroundAlpha(1f) }
    }

    /**
     * Runs when the fragment first becomes visible. It reads the id stored by onNewInstance, then
     * fills the account header.
     */
    override fun lazyLoad() {
        id_2 = arguments?.getString(TAB_ITEM_JSON, "")!!
        initUserUI()
    }

    /**
     * When logged out, it hides the share panel (INVISIBLE keeps its space in the layout) and the
     * name, and shows the buy prompt. When logged in, it shows the stored account name and asks
     * the presenter for user info, which is answered through onGetUserInfoResult or onError.
     */
    private fun initUserUI() {
        if (!AppConstant.isUserLogin()) {
            flShapeGetVip.visibility = View.INVISIBLE
            tvVipEndTime.text = "立即购买VIP"
            tvUserName.visibility = View.INVISIBLE
        } else {
            flShapeGetVip.visibility = View.VISIBLE
            tvUserName.visibility = View.VISIBLE
            tvUserName.text = "账号 " + UserPrefsUtils.getLoginInfo().name
            mPresenter.getUerInfo()
        }
    }

    /**
     * Parses the "channels" JSON into channel beans. A "duoyou" channel reveals the banner and
     * makes it open WebViewActivity with that channel's app_key and media_id. For "quyou" and
     * "SDK7", each advert with adkey "JLSP" is stored, and a later match overwrites an earlier
     * one. Any exception is swallowed, so the maps can be left partly filled.
     */
    private fun initJLSPUi() {
        try {
            val channelsJson = JsonReaderUtils.getInstance().stringForKey("channels")
            if (!TextUtils.isEmpty(channelsJson)) {
                // The type object supplies the generic List<channelBean> type to Gson, because a
                // plain class literal would lose the element type.
                val retList = Gson().fromJson<List<channelBean>>(
                        channelsJson,
                        UserFragmentInitJLSPUiRetListClosure().type
                )
                Log.e("channels", retList.toString())
                if (retList != null && retList.size > 0) {
                    for (bean in retList) {
                        if (bean.name == "duoyou") {
                            hashLoadsMap.put("duoyou", bean)
                            iv_banner.visibility=View.VISIBLE
                            iv_banner.setOnClickListener {
                                // The map is read when the banner is clicked, not when the
                                // listener is created, so a later "duoyou" entry replaces the
                                // values used.
                                startActivity<WebViewActivity>(
                                        "app_key" to hashLoadsMap["duoyou"]!!.app_key,
                                        "media_id" to hashLoadsMap["duoyou"]!!.media_id
                                )
                            }
                        }
                        if (bean.name == "quyou") {
                            hashLoadsMap.put("quyou", bean)

                            if (bean.advers != null && bean.advers.size > 0) {
                                for (items in bean.advers) {
                                    if (items.adkey == "JLSP") {
                                        hashLoadsBannerMap.put("quyouJLSP", items)
                                    }
                                }

                            }
                        }
                        if (bean.name == "SDK7") {
                            hashLoadsMap.put("SDK7", bean)
                            if (bean.advers != null && bean.advers.size > 0) {
                                for (items in bean.advers) {
                                    if (items.adkey == "JLSP") {
                                        hashLoadsBannerMap.put("SDK7JLSP", items)
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {

        }
    }
    /**
     * 沉浸式状态栏
     */
    override fun initImmersionBar() {
        // statusBarDarkFont(false) keeps the status bar text light on this screen.
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    /**
     * 提示登录
     */
    fun showLoginDialog() {
        // Shows a login prompt 260 wide that cannot be dismissed by tapping outside; its content
        // is bound by the convert listener.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_user_login_tip)
                .setConvertListener(UserFragmentShowLoginDialogClosure(this))
                .setWidth(260)
                .setOutCancel(false)
                .setAnimStyle(R.style.SignDialogAnim)
                .show(childFragmentManager)
    }

    /**
     * Dagger injects mPresenter here; the presenter's view is then set so its results call back
     * into this fragment. This must happen before any mPresenter call.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reruns initUserUI when a login event is posted, so the header switches to the logged-in
     * state.
     */
    @Subscribe
    fun onLoginEvent(event: UserLoginEvent) {
        initUserUI()
    }

    override fun onGetLoginResult(result: NullableResult<LoginInfoBean>) {

    }

    override fun onRegisterResult(result: NullableResult<LoginInfoBean>) {

    }

    /**
     * Called by the presenter after sendFeedback succeeds; the popup has already closed by then.
     */
    override fun ongetFeedBack(result: NullableResult<Any>) {
        ToastUtils.showShort("成功")
    }

    /**
     * Stops the refresh indicator when a request fails, in addition to the base class handling.
     */
    override fun onError(text: String) {
        super.onError(text)
        smart_refresh_layout.setRefreshing(false)
    }

    /**
     * Stops refreshing first, so the indicator clears even when the result is empty. A present
     * result is stored as JSON through UserPrefsUtils, and the avatar is loaded as a circle with a
     * bundled placeholder; the image is skipped if the fragment has no context.
     */
    override fun onGetUserInfoResult(result: NullableResult<UserInfoBean>) {

        smart_refresh_layout.setRefreshing(false)
        if (result.isPresent) {
            val infoBean = result.get()
            val json = Gson().toJson(infoBean)
            UserPrefsUtils.putUserInfo(json)
            context?.let {
                GlideUtils.loadCircleImage(
                    it,
                    infoBean.cover, ivUserCover,
                    R.mipmap.test2
                )
            }

        }
    }

    /**
     * 加载激励视频
     */
    fun loadAdsVideo() {
        // Only the "quyouJLSP" advert is used. If the channel config had no such entry, tapping
        // the buy or count views does nothing.
        if (hashLoadsBannerMap["quyouJLSP"] != null) {
            AdClientJLsp(hashLoadsBannerMap["quyouJLSP"]!!.adid)
        }


    }


    /**
     * Wraps a body fragment in a full HTML page with a device-width, non-zoomable viewport and
     * images limited to 100% width, so content fits the popup. For example, "<p>a</p>" becomes
     * "<html><head>…</head><body><p>a</p></body></html>".
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head="<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>"
        return "<html>$head<body>$bodyHTML</body></html>"
    }
    /**
     * 意见反馈弹窗
     */
    fun showPopwindow() {
        // Opens the full-screen feedback popup and shows it immediately. Four tag views toggle
        // their local flags, with the background showing selection. Submitting sends the tags and
        // the typed text to the presenter.
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        // Pauses any video view found in this fragment's layout so playback stops behind the
        // popup.
        if (view?.findViewById<VideoView>(R.id.mVideoView) != null) {
            view?.findViewById<VideoView>(R.id.mVideoView)?.pause()
        }
        if (view?.findViewById<VideoView>(R.id.mVideoView) != null) {
            view?.findViewById<VideoView>(R.id.mVideoView)?.pause()
        }
        //设置contentView
        val contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_feedback, null)
        popupWindow = PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true)
        val iv_top_back = contentView.findViewById(com.wy.jglh_izvvlist.R.id.iv_top_back) as ImageView
        val tv_title = contentView.findViewById(com.wy.jglh_izvvlist.R.id.tv_title) as TextView
        val liner_01 = contentView.findViewById(R.id.liner_01) as LinearLayout
        val liner_02 = contentView.findViewById(R.id.liner_02) as LinearLayout
        val liner_03 = contentView.findViewById(R.id.liner_03) as LinearLayout
        val tv_palys = contentView.findViewById(R.id.tv_palys) as TextView
        val tv_ids = contentView.findViewById(R.id.tv_ids) as TextView
        val tv_01 = contentView.findViewById(com.wy.jglh_izvvlist.R.id.tv_01) as TextView
        val tv_02 = contentView.findViewById(com.wy.jglh_izvvlist.R.id.tv_02) as TextView
        val tv_03 = contentView.findViewById(R.id.tv_03) as TextView
        val tv_04 = contentView.findViewById(R.id.tv_04) as TextView
        val tv_finish = contentView.findViewById(com.wy.jglh_izvvlist.R.id.tv_finish) as TextView

        // These three rows are always hidden in this popup.
        liner_01.visibility = View.GONE
        liner_02.visibility = View.GONE
        liner_03.visibility = View.GONE
        var isFlag_01 = false
        var isFlag_02 = false
        var isFlag_03 = false
        var isFlag_04 = false
        tv_01.onClick {
            isFlag_01 = !isFlag_01

            if (isFlag_01) {
                tv_01.setTextColor(resources.getColor(R.color.color_666666))
                tv_01.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_01.setTextColor(resources.getColor(R.color.color_666666))
                tv_01.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv_02.onClick {
            isFlag_02 = !isFlag_02
            if (isFlag_02) {
                tv_02.setTextColor(resources.getColor(R.color.color_666666))
                tv_02.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_02.setTextColor(resources.getColor(R.color.color_666666))
                tv_02.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv_03.onClick {
            isFlag_03 = !isFlag_03
            if (isFlag_03) {
                tv_03.setTextColor(resources.getColor(R.color.color_666666))
                tv_03.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_03.setTextColor(resources.getColor(R.color.color_666666))
                tv_03.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv_04.onClick {
            isFlag_04 = !isFlag_04
            if (isFlag_04) {
                tv_04.setTextColor(resources.getColor(R.color.color_666666))
                tv_04.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_04.setTextColor(resources.getColor(R.color.color_666666))
                tv_04.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        val ev_meeage = contentView.findViewById<EditText>(R.id.ev_meeage)

        popupWindow!!.showAtLocation(
                activity!!.window
                        .decorView, Gravity.CENTER, 0, 0)
        iv_top_back.setOnClickListener {
            popupWindow!!.dismiss()
            hideInput()
        }

        // An empty description shows a toast and keeps the popup open. Otherwise each selected tag
        // is appended with a trailing comma, then "+" and the text. For example, tags 1 and 3 with
        // "x" give "无法播放,数据错误,+x", and no tags give "+x". The text is sent as JSON under
        // "gbook_content". The popup closes without waiting for the response.
        tv_finish.setOnClickListener {
            val data = ev_meeage.text.toString()
            if (data == "") {
                ToastUtils.showShort("请输入描述")
                return@setOnClickListener
            }

            var text = ""
            if (isFlag_01) {
                text += "无法播放,"
            }
            if (isFlag_02) {
                text += "卡,"
            }
            if (isFlag_03) {
                text += "数据错误,"
            }
            if (isFlag_04) {
                text += "请尽快更新,"
            }


            text = text + "+" + ev_meeage.text.toString()

            val params = LinkedHashMap<String, String>()
            params["gbook_content"] = text
            val strEntity = Gson().toJson(params)
            val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity)
            mPresenter.sendFeedback(body)
            popupWindow!!.dismiss()
            hideInput()
        }

    }

    /**
     * 隐藏虚拟键盘
     */
    protected fun hideInput() {
        // Hides the soft keyboard using the decor view's window token, which the feedback popup
        // needs after it closes.
        val inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View = activity!!.getWindow().peekDecorView()
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
    private fun loadJLSPAd(zj_adId: String) {

    }
}
