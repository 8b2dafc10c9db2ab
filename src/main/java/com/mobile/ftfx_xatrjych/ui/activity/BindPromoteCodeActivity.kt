/*
 * Lets the user bind a promote code and, on request, shows a customer-service popup built around a
 * web view. The bind button wraps the typed code in a JSON request body and passes it to the
 * injected presenter, which reports back through onBindPromoteCodeResult. The proxy button reads
 * the cached "AppConfig" JSON and, if its customer module is published, calls showPopupWindow,
 * which wraps the HTML content with getHtmlData and shows the popup only once the page has loaded.
 * While the popup is up the activity window is dimmed to 0.5 alpha, and backgroundAlpha restores
 * it on each close path. injectComponent must run before any button is used, because it supplies
 * mPresenter and gives it this view.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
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
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.BindPromoteCodePresenter
import com.mobile.ftfx_xatrjych.presenter.view.BindPromoteCodeView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.wy.ftfx_xatrjych.R

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

class BindPromoteCodeActivity : BaseMvpActivity<BindPromoteCodePresenter>(),
    BindPromoteCodeView {
    override fun initLayout(): Int {
        return R.layout.activity_bind_promote_code
    }

    override fun initSetting() {

    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_top_title).text = "填写邀请码"
        onClick(findViewById<ImageView>(R.id.iv_top_back)) {
            finish()
        }
    }

    override fun initData() {
        onClick(findViewById<TextView>(R.id.btnBindCode)) {
            // The code is sent exactly as typed, with no trimming, so input made only of spaces
            // passes the empty check and is sent.
            val promoteCode = findViewById<EditText>(R.id.etPromoteCode).text.toString()
            if(promoteCode.isEmpty()){
                ToastUtils.showShort("请输入邀请码")
                return@onClick
            }
            // For example, the code AB12 becomes the body {"code":"AB12"}, sent with a JSON UTF-8
            // content type.
            val map: MutableMap<String, String> = mutableMapOf()
            map.put("code",promoteCode)
            val bodyBase64ParamStr: RequestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(map)
            )
            mPresenter.bindPromoteCode(bodyBase64ParamStr,)
        }
        onClick(findViewById<TextView>(R.id.btnProxy)){
            // The config must have been cached under the key "AppConfig" earlier. If that key is
            // missing, Gson returns null for the null string, and the null check below skips the
            // popup.
            val configStr = ACache.get(this).getAsString("AppConfig")
            val appConfig = Gson().fromJson<SettingMdule>(configStr, SettingMdule::class.java)
            if(appConfig!=null){
                val customer = appConfig.customer
                if(customer!=null){
                    if(customer.isPublished){  //客户模块是否开启
                        showPopupWindow(appConfig.customer)
                    }
                }
            }
        }
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule())
            .build().inject(this)
        // Setting mView after injection lets the presenter deliver onBindPromoteCodeResult back to
        // this activity.
        mPresenter.mView = this
    }

    fun showPopupWindow(items: SettingMdule.CustomerBean) {
        var popupWindow: PopupWindow? = null
        val layoutInflater = LayoutInflater.from(this)
        val view: View
        // The value "FULL" picks a full-screen layout. Any other value picks a popup 80% of the
        // screen width with wrap-content height; a 1080 px wide screen, for example, gives 864 px.
        if (items.dialog_type == "FULL") {
            view = layoutInflater.inflate(R.layout.diaglog_givebackv1, null)
            popupWindow = PopupWindow(
                view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true
            )
        } else {
            view = layoutInflater.inflate(R.layout.diaglog_giveback, null)
            popupWindow = PopupWindow(view, (ScreenUtils.getScreenWidth() * 0.8).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT, true)
        }


        val pop_dialog_title = view.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close = view.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_close)
        val tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tv_finish = view.findViewById<TextView>(com.wy.jglh_izvvlist.R.id.tv_finish)
        // The cast requires the layout's wb_view to be a MyWebView, which supplies setMaxHeight.
        val webView = view.findViewById<View>(R.id.wb_view) as MyWebView

        val settings = webView.settings
        // This caps the web view height at the full app-screen height for FULL. Otherwise the cap
        // is 60% of the screen height, so a 2000 px screen gives 1200 px.
        if (items.dialog_type == "FULL") {
            webView.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            webView.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }
        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // TEXT_AUTOSIZING needs API 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        webView.webViewClient = object : WebViewClient() {

            // Links ending in .apk, or starting with tel:, mailto: or baidu, are swallowed: the
            // method returns true without loading them. Every other link loads inside this same
            // web view rather than in an external app.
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

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The popup is shown here, not at the end of showPopupWindow, so it appears only
                // after the content has rendered. This runs for every finished page, including
                // links followed inside the view.
                popupWindow?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
            }
        }
        if (!TextUtils.isEmpty(items.dialog_title)) {
            pop_dialog_title.text = items.dialog_title
        }

        val msg = items.content
        val bodyHTML = getHtmlData(msg)
        // The content is loaded as inline HTML with no base URL, so relative links in it have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, bodyHTML, "text/html", "utf-8", null)
        // Confirm opens content_url in a browsable activity when one is set, then dismisses; the
        // dismiss listener restores the window alpha.
        tv_finish.setOnClickListener {
            if (!TextUtils.isEmpty(items.content_url)) {
                val intent = Intent(Intent.ACTION_VIEW)
                val content_url = Uri.parse(items.content_url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                startActivity(intent)
            }
            popupWindow!!.dismiss()
        }

//设置 关闭 按钮的监听
        iv_close.setOnClickListener {
                popupWindow!!.dismiss()
                backgroundAlpha(1f)
        }
        tv_cancle.setOnClickListener {
                popupWindow!!.dismiss()
                backgroundAlpha(1f)
        }


        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false
        // The screen is dimmed here, before the page finishes loading, so it darkens slightly
        // before the popup itself appears.
        backgroundAlpha(0.5f)
        // Any touch on the popup's root view dismisses the popup, clears the reference and
        // restores the alpha. Returning false lets the touch carry on to the view's children.
        view.setOnTouchListener { v, event ->
            if (popupWindow != null){
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
            }
            false
        }

        // This restores full alpha on every dismissal, including dismissals that do not go through
        // the close or cancel buttons.
        popupWindow!!.setOnDismissListener {
            backgroundAlpha(1f) //0.0-1.0
        }
    }

    /**
     * Alpha applies to the whole activity window, from 0.0 for transparent to 1.0 for opaque.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    //将文本内容放到html中，适应webview
    private fun getHtmlData(bodyHTML: String): String {
        // The viewport meta fits the page to the device width and turns off zooming. The img rule
        // keeps images from overflowing that width.
        val head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>"
        return "$head<body>$bodyHTML</body></html>"
    }
    override fun onBindPromoteCodeResult(result: NullableResult<BindResultBean>) {
        // isPresent decides both the toast text and the "status" value ("success" or "fail") of
        // the "bindCode" analytics flag.
        if(result.isPresent){
            ToastUtils.showShort("操作成功")
        }else{
            ToastUtils.showShort("绑定失败")
        }
        val map = HashMap<String,String>()
        map.put("status",if(result.isPresent) "success" else "fail")
        AnalyticsUtils.setFlag(this,"bindCode",map)
    }
}
