/*
 * Lets the user redeem an activation code for VIP or open a customer-service popup built from
 * cached app config. The redeem button sends the typed code as a JSON body to the injected
 * presenter, which answers through onExChangeResult. A result code of 1 stores the new expiry,
 * marks the user enabled and closes the screen. The buy button reads the "AppConfig" JSON from
 * ACache and calls showPopupWindow only when its customer entry exists and is published. That
 * popup renders the entry's HTML in a WebView, appears once the page has loaded, and dims the
 * window through backgroundAlpha while open.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.ExChangeVipPresenter
import com.mobile.ftfx_xatrjych.presenter.view.ExChangeVipView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody

class ExchangeVipActivity : BaseMvpActivity<ExChangeVipPresenter>(),
    ExChangeVipView {
    override fun initSetting() {}

    override fun initLayout()  = R.layout.activity_exchange_vip

    override fun initView() {
        findViewById<TextView>(R.id.tv_top_title).setText("兑换VIP")
        findViewById<ImageView>(R.id.iv_top_back).onClick {
            finish()
        }
        findViewById<TextView>(R.id.tvActive).onClick {
            val et = findViewById<EditText>(R.id.etActiveCode)
            val code = et.text.toString()
            // An empty code shows a toast and returns, so no request is sent; input is not
            // trimmed, so whitespace-only text is sent as it is.
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入激活码")
                return@onClick
            }
            val map = mutableMapOf<String, String>()
            map["code"] = code
            // Gson serialises the one-entry map, so the code ABC123 becomes the body
            // {"code":"ABC123"}, sent with a JSON UTF-8 content type.
            val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
            mPresenter.exChangeVip(requestBody)
        }
        findViewById<TextView>(R.id.btnBuyVip).onClick {
            // If nothing is cached under "AppConfig", Gson returns null, the let block is skipped
            // and the tap does nothing.
            val newConfigObj = Gson().fromJson<SettingMdule>(
                ACache.get(this).getAsString("AppConfig"), SettingMdule::class.java
            )
            newConfigObj?.let {
                if (newConfigObj.customer != null) {
                    if (newConfigObj.customer.isPublished) {
                        showPopupWindow(newConfigObj.customer)
                    }
                }
            }
        }
    }

    override fun initData() {}

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        // The presenter needs this back-reference to call onExChangeResult, so injection must
        // happen before any button reaches mPresenter.
        mPresenter.mView = this
    }

    /**
     * A present result always toasts the server message, but only code 1 counts as activation. The
     * "bindVip" analytics flag records "success" whenever a result is present, even when its code
     * is not 1.
     */
    override fun onExChangeResult(result: NullableResult<ExchangeVipBean>) {
        if (result.isPresent) {
            val data = result.get()
            ToastUtils.showShort(data.msg)
            if (data.code == 1) {
                //激活成功
                UserPrefsUtils.updateVipEndTime(data.expired_date)
                UserPrefsUtils.updateEnableUser(true)
                finish()
            }
        }
        val map = hashMapOf<String, String>()
        map["status"] = if (result.isPresent) "success" else "fail"
        AnalyticsUtils.setFlag(this, "bindVip", map)
    }

    /**
     * A "FULL" dialog_type uses a layout that fills the screen in both directions. Any other type
     * uses 80% of the screen width with wrap-content height, so a 1080 px wide screen gives an 864
     * px popup.
     */
    fun showPopupWindow(items: SettingMdule.CustomerBean) {
        var popupWindow: PopupWindow? = null
        val rootView: View
        if (items.dialog_type.equals("FULL")) {
           rootView = LayoutInflater.from(this).inflate(R.layout.diaglog_givebackv1,null)
            popupWindow = PopupWindow(rootView, -1, -1, true)
        } else {
            rootView = LayoutInflater.from(this).inflate(R.layout.diaglog_giveback, null)
            popupWindow = PopupWindow(
                rootView,
                (ScreenUtils.getScreenWidth() * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
        }
        val tv_dialogtitle = rootView.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close = rootView.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_close)
        val tv_cancle = rootView.findViewById<TextView>(R.id.tv_cancle)
        val tv_finish = rootView.findViewById<TextView>(com.wy.jglh_izvvlist.R.id.tv_finish)
        val wb_view = rootView.findViewById<MyWebView>(R.id.wb_view)
        val settings: WebSettings = wb_view.getSettings()
        // The WebView height is capped at the app screen height for "FULL" and at 60% of the
        // screen height otherwise, so a 2400 px screen gives 1440 px.
        if (items.dialog_type.equals("FULL")) {
            wb_view.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wb_view.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }
        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        //自适应屏幕
        if (Build.VERSION.SDK_INT < 19) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        } else {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING;
        }
        wb_view.webViewClient = object :
            WebViewClient() {

            // Links ending in .apk, and tel:, mailto: and "baidu"-prefixed URLs, are consumed
            // without loading anything. Every other URL is loaded inside this same WebView instead
            // of an outside app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.endsWith(".apk")) {
                    return true
                } else if (url.startsWith("tel:")) {
                    return true
                } else if (url.startsWith("mailto:")) {
                    return true
                } else if (url.startsWith("baidu")) {
                    return true
                }
                view.loadUrl(url)
                return true
            }

            // The popup is shown only here, centred over the decor view, so it stays hidden until
            // the HTML content has finished loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                popupWindow?.showAtLocation(
                    window.decorView,
                    Gravity.CENTER,
                    0,
                    0
                )
            }
        }

        if (!TextUtils.isEmpty(items.dialog_title)) {
            tv_dialogtitle.setText(items.dialog_title)
        }
        val content = items.content
        // The content is loaded with a null base URL, after getHtmlData wraps it in a full page.
        wb_view.loadDataWithBaseURL(
            null,
            getHtmlData(content),
            "text/html",
            "utf-8",
            null
        )
        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        tv_cancle.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        // When content_url is set, it opens in an external browsable activity before the popup
        // closes; the dismiss listener then restores the dimming.
        tv_finish.setOnClickListener {
            if (!TextUtils.isEmpty(items.content_url)) {
                val intent = Intent("android.intent.action.VIEW")
                val content_url = Uri.parse(items.content_url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setData(content_url)
                startActivity(intent)
            }
            popupWindow!!.dismiss()
        }
        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false
        // The window is dimmed to half before the popup appears. Close, cancel, a touch or any
        // dismissal sets it back to 1.
        backgroundAlpha(0.5f)
        // Any touch on the popup's root view dismisses it and clears the reference. Returning
        // false lets the touch still reach the view.
        rootView.setOnTouchListener(View.OnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
            }
            false
        })
        popupWindow!!.setOnDismissListener { backgroundAlpha(1f) }
    }

    /**
     * Sets the alpha of the whole activity window: 1f is fully opaque and 0.5f is half dimmed.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.setAttributes(lp)
    }

    /**
     * Wraps the HTML fragment in a page whose viewport matches the device width and turns off
     * zoom. Its style caps images at 100% width so they scale down to fit the WebView.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }
}
