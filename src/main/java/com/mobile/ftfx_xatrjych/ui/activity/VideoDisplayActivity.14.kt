package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.idlestar.ratingstar.RatingStarView
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    private lateinit var controller: CustomController

    private var watchVideoView: LinearLayout? = null

    private var videoId: Long = 0

    private var copyright = false

    private val hashLoadsBannerMap = HashMap<String, adversModule>()

    private var mLoadQtp = false


    override fun initLayout(): Int =
            R.layout.activity_video_display


    fun showPopupWindow(items: SettingMdule.CustomerBean) {
        var popupWindow: PopupWindow? = null
        val view: View
        if (items.dialog_type.equals("FULL")) {
            view = LayoutInflater.from(this).inflate(R.layout.diaglog_givebackv1, null)
            //第一步：获取PopupWindow对象
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.diaglog_giveback, null)
            //第一步：获取popupWindow对象
            popupWindow = PopupWindow(view, (ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        }

        val mNoView = view.findViewById<TextView>(R.id.tv_dialogtitle)
        val mYesView = view.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_close)
        val mClose = view.findViewById<TextView>(R.id.tv_cancle)
        val mFinish = view.findViewById<TextView>(com.wy.jglh_izvvlist.R.id.tv_finish)
        val mWeb = view.findViewById<MyWebView>(R.id.wb_view)
        val settings = mWeb.settings
        if (items.dialog_type.equals("FULL")) {
            mWeb.maxHeight = ScreenUtils.getAppScreenHeight()
        } else {
            mWeb.maxHeight = (ScreenUtils.getScreenHeight() * 0.6).toInt()
        }
        popupWindow!!.isFocusable = false
        popupWindow.isOutsideTouchable = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true // 设置此属性，可任意比例缩放
        settings.loadWithOverviewMode = true
        if (Build.VERSION.SDK_INT >= 19) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        mWeb.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = uri
                startActivity(intent)
                if (url.endsWith(".apk")) {
                    return true
                } else if (url.startsWith("tel:")) {// 处理拨号

                    return true
                } else if (url.startsWith("mailto:")) {// 处理邮件
                    return true
                } else if (url.startsWith("baidu")) {// 处理其它自定义的scheme
                    return true
                }
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

            }
        }
        if (!TextUtils.isEmpty(items.dialog_title)) {
            mNoView.text = items.dialog_title
        }
        val content = items.content
        mWeb.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null)
        mYesView.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        mClose.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)

        }


        popupWindow!!.isFocusable = false
        popupWindow.isOutsideTouchable = false
        backgroundAlpha(0.5f)
        view.setOnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
            }
            false
        }
        popupWindow!!.setOnDismissListener {
            backgroundAlpha(1f)
        }
    }


    fun showViewRating() {
        var popupWindow: PopupWindow? = null
        val view: View
        view = LayoutInflater.from(this).inflate(R.layout.popw_rating, null)
        //第一步：获取PopupWindow对象
        popupWindow = PopupWindow(view, (ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)

        val mSubmit = view.findViewById<TextView>(R.id.tv_submit)
        val mRatingStarView = view.findViewById<RatingStarView>(R.id.ratingStarView)
        val mYesView = view.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_close)
        popupWindow!!.isFocusable = false
        popupWindow.isOutsideTouchable = false
        mYesView.setOnClickListener {
            popupWindow!!.dismiss()
        }
        mSubmit.setOnClickListener {
            val mapTag = mutableMapOf<String, Any>()
            mapTag["id"] = videoId
            mapTag["score"] = mRatingStarView.rating * 2
            val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(mapTag))
            mPresenter.sendRating(requestBody)
            ToastUtils.showShort("感谢您的参与，评分成功！")
            popupWindow!!.dismiss()
        }
        backgroundAlpha(0.5f)
        view.setOnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
            }
            false
        }
        popupWindow!!.setOnDismissListener {
            backgroundAlpha(1f)
        }
        popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

    }

    fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }


    private fun copyRight() {
        if (copyright) {
            if (!mLoadQtp) {
                val copyrightView = findViewById<LinearLayout>(R.id.copyrightView)
                copyrightView.visibility = View.VISIBLE
                val mFinish = findViewById<TextView>(R.id.tv_copyfinish)
                mFinish.setOnClickListener { finish() }
            } else {
                val copyrightView = controller.copyrightView
                copyrightView.visibility = View.VISIBLE
                val mFinish = controller.tv_copyfinish
                mFinish.setOnClickListener { finish() }
            }
        }
    }

    private fun getHtmlData(bodyHTML: String): String {
        val head =
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }


    private fun platVideoAds() {
        if (this.hashLoadsBannerMap.get("quyouJLSP") != null) {
            this.loadJLSPAd(this.hashLoadsBannerMap.get("quyouJLSP")!!.adid, false)
        } else {
            palyVideoAdsALL()
        }
    }

    fun palyVideoAdsALL() {
        watchVideoView!!.visibility = View.GONE
        val watachView = controller.watachView
        watachView.visibility = View.GONE
        val line1 = findViewById<FrameLayout>(R.id.express_ad)
        line1.visibility = View.GONE
        val fragment_container = controller.fragment_container
        fragment_container.visibility = View.GONE
        val tv_getNumber = controller.tv_getNumber
        tv_getNumber.visibility = View.GONE
        val tv_getNumberv1 = findViewById<TextView>(R.id.tv_getNumber)
        tv_getNumberv1.visibility = View.GONE
    }

    fun isGjs() {}


    companion object {
    }
}
