/*
 * MainActivity builds a bottom-tab home screen from a "videocfg" map, reads ad channel entries
 * from a "channels" JSON string, and shows server-supplied HTML dialogs in a popup. initView
 * parses the channels into hashLoadsMap and hashLoadsBannerMap and creates one tab per configured
 * nav item with a matching fragment. It then calls initFragment, which links the ViewPager to the
 * NavigationController. onPageSelected and onResume share isSelect and isSelectPositon so the tab
 * can jump back after a GeekVideoFragment page opens WebViewActivity. onStop records splashTime,
 * and onResume compares against it before starting SplashV2Activity. EventBus registration in
 * initView is paired with unregister in onDestroy.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.ext.RxjavaHelper
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.events.ChangeFragmentEvent
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.adapter.FragmentAdapter
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment
import com.mobile.ftfx_xatrjych.ui.fragment.GeekVideoFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieFragment
import com.mobile.ftfx_xatrjych.ui.fragment.PromoteFragment
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopInFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopiclistFragment
import com.mobile.ftfx_xatrjych.utils.DialogHelper
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.widget.CustomItemView
import com.wy.ftfx_xatrjych.R
import com.yanzhenjie.permission.AndPermission
import com.velderio.ssp.ad.bean.SSPAd
import com.velderio.ssp.ad.core.AdClient
import com.velderio.ssp.ad.listener.OnAdLoadListener

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_main.*

import me.majiajie.pagerbottomtabstrip.NavigationController

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity() {

    /**
     * Time of the last accepted back press, in milliseconds; onKeyDown finishes the activity only
     * if the next press comes within 2000 ms of it.
     */
    private var exitTime: Long = 0
    /**
     * Set in onStop. onResume needs more than 15000 ms since this value before it considers the
     * splash screen. Because it starts at 0, the time test passes on the first onResume.
     */
    private var splashTime:Long = 0


    /**
     * Assigned only in initView, and only when the nav config has at least one entry; initFragment
     * and onResume both use it.
     */
    private lateinit var navigationController:NavigationController

    /**
     * Filled in nav order with one fragment per recognised page type; onPageSelected indexes it by
     * pager position.
     */
    private lateinit var mFragments: MutableList<Fragment>

    val MESSAGE_RECEIVED_ACTION = "cn.jiguang.demo.jpush.MESSAGE_RECEIVED_ACTION"
    private var mClient: AdClient? = null

    /**
     * Last pager position selected that was not a GeekVideoFragment; onResume selects it again
     * after returning from WebViewActivity.
     */
    var isSelectPositon = 0

    /**
     * One-shot flag set when a GeekVideoFragment page is selected; onResume reads it once and
     * clears it.
     */
    var isSelect = false

    lateinit var repository: Repository


    override fun immersionBar() {
    }

    override fun initLayout(): Int    = R.layout.activity_main

    override fun initSetting() {

    }
    
    override fun initView() {
        immersionBar()
       // Asks for external storage read and write. On grant, it sets dirPath and passes control to
       // MainActivityInitViewPermissionGrantedClosure. On denial, it only shows a toast.
       AndPermission.with(this)
            .runtime()
            .permission(
                "android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE")
            .onGranted {
                // The package name is joined straight to "Cache", so for package "a.b" the path
                // ends in "/Android/data/a.bCache/Download".
                permissions -> dirPath = Environment.getExternalStorageDirectory().path+
               "/Android/data/" + applicationInfo.packageName +"Cache/Download"
                MainActivityInitViewPermissionGrantedClosure(this).onAction(permissions)

           }
            .onDenied {
                permissions ->
                ToastUtils.showShort("文件读写权限被拒绝，部分功能可能不可用")
            }
            .start()

        // Runs right away and does not wait for the storage permission result above.
        requestPermission()
        // EventBus rejects a second registration of the same subscriber, so registration happens
        // only when absent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Any exception from the channel parsing or the delayed post is swallowed, so the nav
        // setup below still runs.
        try{
            // Only entries named "quyou", "SDK7" and "duoyou" are kept. A later entry with the
            // same name overwrites an earlier one in hashLoadsMap.
            val str = JsonReaderUtils.getInstance().stringForKey("channels")
            if (!TextUtils.isEmpty(str)){
                val type = object : TypeToken<List<channelBean>>() {}.type
                val fromJson =  Gson().fromJson<List<channelBean>>(str,type)
                Log.e("channels", fromJson.toString())
                if (fromJson != null && fromJson.size>0){
                    for (item in fromJson){
                        // For "quyou" and "SDK7", the ad entry whose adkey is "CP" is stored under
                        // the channel name plus "CP". If several match, the last one wins.
                        if (item.name.equals("quyou")){
                            hashLoadsMap["quyou"] = item
                            if (item.advers!=null&&item.advers.size>0){
                                for (items in item.advers){
                                    if (items.adkey.equals("CP")){
                                        hashLoadsBannerMap["quyouCP"] = items

                                    }
                                }
                            }


                        }
                      if (item.name.equals("SDK7")){
                            hashLoadsMap["SDK7"] = item
                          if (item.advers!=null&&item.advers.size>0){
                              for (items in item.advers){
                                  if (items.adkey.equals("CP")){
                                      hashLoadsBannerMap["SDK7CP"] = items

                                  }
                              }
                          }
                        }
                        // "duoyou" is stored without its ad entries. Its presence alone makes
                        // onPageSelected open WebViewActivity instead of showing a
                        // GeekVideoFragment page.
                        if (item.name.equals("duoyou")){
                            hashLoadsMap["duoyou"] = item
                        }

                    }
                }
            }

            // The Handler uses the calling thread's looper. After 500 ms, the interstitial is
            // requested only if a "quyouCP" entry was found.
            Handler().postDelayed(object : Runnable{
                override fun run() {
                    if(hashLoadsBannerMap.get("quyouCP")!=null){
                        AdClientCp(hashLoadsBannerMap.get("quyouCP")!!.adid)
                    }

                }
            },500)

        }catch (e:java.lang.Exception){

        }

        // The map is turned into JSON and back into VideoConfigEntityV2 to get typed fields. If
        // the map is null or empty, no tabs or fragments are built.
        val str   =  JsonReaderUtils.getInstance().mapForKey("videocfg")
       if (str!=null && str.size>0){
           val toJson = gson.toJson(str)

           var mStr: VideoConfigEntityV2 = gson.fromJson<VideoConfigEntityV2>(toJson, VideoConfigEntityV2::class.java)

           val builder = mBottomMenu.custom()
           mFragments = mutableListOf()

           if (mStr!=null && mStr.navs !=null && mStr.navs.size>0 ){

               // Each nav item becomes one tab. The icons are mipmaps named "nz" and "active" plus
               // the item id, so id 3 uses nz3 and active3.
               for (item in mStr.navs){
                   val  item1 = CustomItemView(
                       this
                   )
                   item1.title = item.name
                   item1.pageType = item.page.type
                   item1.pageId = item.page.id.toString()
                   item1.titleV2  = item.name
                   item1.titleSize = 10f
                   item1.textCheckedColor = item1.resources.getColor(R.color.color_ffffff)
                   item1.textDefaultColor = item1.resources.getColor(R.color.color_ffffff1)

                   val drawable2 = resources.getDrawable(getResourceId("nz"+item.id))
                   item1.defaultDrawable = drawable2
                   val drawable1= resources.getDrawable(getResourceId("active"+item.id))
                   item1.selectedDrawable = drawable1
                   builder.addItem(item1)
                   // The page type picks the fragment. Tab index and fragment index line up only
                   // while every nav item has one of these page types.
                   when(item1.pageType){
                       "vaas_page" -> {
                           mFragments.add(GeekVideoFragment.onNewInstance(item1.pageId,item1.titlev1))
                       }
                       "video_topic_page" -> {
                           mFragments.add(VideotopiclistFragment.onNewInstance(item1.pageId,item1.titlev1))
                       }
                       "share_page" -> {
                           mFragments.add( PromoteFragment.onNewInstance())
                       }
                       "video_page" -> {
                           mFragments.add(TVplayFragment.onNewInstance(item1.pageId,item1.titlev1))
                       }
                       "filter_page" -> {
                           mFragments.add(FilterFragment.onNewInstance(item1.pageId,item1.titlev1))
                       }
                       "ucenter_page" -> {
                           mFragments.add(UserFragment.onNewInstance(item1.pageId))
                       }
                       "duoyou_page" -> {
                           // Created without arguments; when a "duoyou" channel exists,
                           // onPageSelected opens WebViewActivity for this tab.
                           mFragments.add(GeekVideoFragment())
                       }
                       "video_top_page" -> {
                           mFragments.add(VideotopInFragment.onNewInstance(item1.pageId,item1.titlev1))
                       }
                       "video_tab_page" -> {
                           mFragments.add( LongMovieFragment.onNewInstance(item1.pageId))
                       }
                   }
               }
               // Built only after all items are added; initFragment needs both
               // navigationController and mFragments set.
               navigationController = builder.build()

               initFragment()
           }

       }

    }


    /**
     * getIdentifier returns 0 when no mipmap has that name; the "close" mipmap is then used so
     * getDrawable gets a real id.
     */
    private fun getResourceId(imageName: String): Int {
        val packageName: String = baseContext.getPackageName()
        var resId: Int = resources.getIdentifier(imageName, "mipmap", packageName)
        if (resId == 0) {
            resId = resources.getIdentifier("close", "mipmap", packageName)
        }
        return resId
    }


    fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
    }

    // 申请权限
    fun requestPermission() {
        // Requests the phone permission group. The rationale always asks again, and a grant does
        // nothing. Only permanently denied permissions lead to the app-settings dialog.
        PermissionUtils.permission("android.permission-group.PHONE")
                .rationale(PermissionUtils.OnRationaleListener { _, shouldRequest -> shouldRequest.again(true) })
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {}

                    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                        Log.d("onDenied", "onDenied: 权限被拒绝")
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog(this@MainActivity)
                        }
                    }

                }).request()
    }

    /**
     * Resets the daily counter first. "watchIsDay" holds today as MMdd, for example "0315" on 15
     * March. If it is missing or different, it is rewritten and "watchIsNumber" is set back to
     * "0".
     */
    private fun initFragment() {
        val sdf = SimpleDateFormat("MMdd")
        val l = System.currentTimeMillis()
        val date = Date(l)
        if(!TextUtils.isEmpty(ACache.get(this).getAsString("watchIsDay"))){
            if(sdf.format(date).equals(ACache.get(this).getAsString("watchIsDay"))){

            }else{
                ACache.get(this).put("watchIsDay", sdf.format(date))
                ACache.get(this).put("watchIsNumber", "0")
            }
        }else{
            ACache.get(this).put("watchIsDay", sdf.format(date))
            ACache.get(this).put("watchIsNumber", "0")
        }
        val fragmentAdapter = FragmentAdapter(supportFragmentManager, mFragments)
        viewPager.adapter = fragmentAdapter
        // The limit equals the page count, so every page stays alive while off screen.
        viewPager.offscreenPageLimit = mFragments.size


        // Links tab taps and page swipes so each keeps the other in step.
        navigationController.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            // A TVplayFragment that has not loaded its data gets FinishLoadEvent("loadData"). Any
            // page except LongMovieFragment gets FinishLoadEvent("finish").
            override fun onPageSelected(position: Int) {
                val fragment = mFragments[position]

                if(fragment is  TVplayFragment) {
                    if(!fragment!!.isLoadData){
                        EventBus.getDefault().post(FinishLoadEvent("loadData"))
                    }
                }

                // With a "duoyou" channel, WebViewActivity opens with its app_key and media_id,
                // and the early return skips the "finish" event. isSelectPositon stays at the
                // previous tab so onResume can switch back to it.
                if (fragment is GeekVideoFragment) {
                    isSelect = true
                    //判断是否配置了多游渠道
                    if (hashLoadsMap["duoyou"] != null) {
                        startActivity<WebViewActivity>(
                            "app_key" to hashLoadsMap["duoyou"]!!.app_key,
                            "media_id" to hashLoadsMap["duoyou"]!!.media_id
                        )
                        return
                    }



                } else {
                    isSelectPositon = position
                }
                if ( fragment !is LongMovieFragment) {
                    EventBus.getDefault().post(FinishLoadEvent("finish"))

                }

            }
        })
    }



    /**
     * Fetches the global dialog through Repository on the schedulers from RxjavaHelper, and hands
     * the result to MainActivityInitDataClosure.
     */
    override fun initData() {

        repository = Repository()
        repository.getDialog()
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(MainActivityInitDataClosure(this)) //全局弹框

    }

    /**
     * Pairs with the register call in initView so the destroyed activity no longer receives
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()

        //移除订阅
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only ACTION_DOWN of the back key is consumed. A press at 10000 ms followed by one at 11500
     * ms finishes the activity; a second press at 12500 ms shows the toast again and resets
     * exitTime.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            when (event!!.action) {

                KeyEvent.ACTION_DOWN -> {
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        ToastUtils.showShort("再按一次退出程序")
                        exitTime = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }




    /**
     * ChangeFragmentEvent switches the pager to event.index. With no threadMode set, EventBus
     * delivers it on the thread that posted it.
     */
    @Subscribe
    fun goCollectFragment(event: ChangeFragmentEvent) {
        viewPager.currentItem = event.index

    }




    /**
     * Creates a new AdClient on each call and keeps it in mClient. Every listener callback is
     * empty, so nothing here reacts to load, show or failure.
     */
    private fun AdClientCp(adid:String) {
        mClient = AdClient(this)
        mClient!!.requestInteractionAd(adid, object : OnAdLoadListener {
            override fun onAdLoad(ad: SSPAd?) {}

            override fun onAdShow(ad: SSPAd?) {}

            override fun onAdClick(ad: SSPAd?) {}

            override fun onAdDismiss(ad: SSPAd?) {}

            override fun onError(code: Int, msg: String?) {}

            override fun onStatus(adType: Int, adSource: Int, status: Int, msg: String?) {}
        })
    }



   /**
    * The tab is restored first. Then, if isCurrentRunningForeground is false and more than 15000
    * ms have passed since onStop, the channels are parsed again for a "WELCOME" ad. For example,
    * onStop at 100000 and onResume at 120000 gives 20000, which passes.
    */
   override fun onResume() {
        super.onResume()
       if (isSelect){
                navigationController.setSelect(isSelectPositon)
           isSelect = false
       }

       if(!isCurrentRunningForeground&&System.currentTimeMillis() - splashTime>15000 ){
           val gson = Gson()
           val str = JsonReaderUtils.getInstance().stringForKey("channels")
           // The literal "[]" is skipped as well as an empty string, so an empty list never
           // reaches Gson.
           if (!TextUtils.isEmpty(str) && !str.equals("[]")) {
               val type = object : TypeToken<List<channelBean>>() {}.type
               val fromJson = gson.fromJson<List<channelBean>>(str, type)
               if (fromJson != null && fromJson.size>0) {
                   for (item in fromJson) {
                       if (item.name.equals("quyou")) {
                           hashLoadsMap["quyou"] = item
                           if (item.advers != null && item.advers.size > 0) {
                               for (items in item.advers) {
                                   if (items.adkey.equals("WELCOME")) {
                                       hashLoadsBannerMap["quyouWELCOME"] = items

                                   }
                               }
                           }
                       }
                   }

               }
           }


           // The flag is set before starting SplashV2Activity, so later resumes do not start
           // another while it stays true.
           if(hashLoadsBannerMap["quyouWELCOME"]!=null){
               isCurrentRunningForeground = true
               startActivity(Intent(this, SplashV2Activity::class.java))
           }

       }

    }

    fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = 1.0f //0.0-1.0
        window.attributes = lp
    }



    /**
     * Set only in the storage-permission grant callback in initView, so it is null until that
     * permission is granted.
     */
    private var dirPath:String?=null
    /**
     * 弹窗
     */
    fun showPopupWindow(items: SettingMdule.DialogBean) {
        // 利用layoutInflater获得View
        var popupWindow : PopupWindow?= null


        // A "FULL" dialog uses the full-screen layout and a MATCH_PARENT popup. Any other type
        // uses a popup 80% of screen width, so 1080 px gives 864 px, with height wrapping the
        // content.
        val inflater = LayoutInflater.from(this)
        var view: View?=null
        if(items!!.dialog_type.equals("FULL")){
             view = inflater.inflate(R.layout.diaglog_givebackv1, null)
             popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        }else{
             view = inflater.inflate(R.layout.diaglog_giveback, null)
             popupWindow = PopupWindow(view, (ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)

        }

        val tv_dialogtitle = view!!.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close = view.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_close)
        val tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tv_finish = view.findViewById<TextView>(com.wy.jglh_izvvlist.R.id.tv_finish)
        val wb_view = view.findViewById<MyWebView>(R.id.wb_view)


        val webSettings = wb_view.getSettings()

        // The web view height is capped at the app screen height for "FULL", otherwise at 60% of
        // screen height, so 2000 px gives 1200.
        if(items!!.dialog_type.equals("FULL")){
            wb_view.setMaxHeight(ScreenUtils.getAppScreenHeight())
        }else{
            wb_view.setMaxHeight((ScreenUtils.getScreenHeight()*0.6).toInt())
        }



        // JavaScript, DOM storage, wide viewport and overview mode are turned on so the dialog
        // HTML scales to the popup width.
        webSettings.setJavaScriptEnabled(true);
        //适应屏幕
        webSettings.domStorageEnabled = true;
        webSettings.useWideViewPort = true;
        webSettings.loadWithOverviewMode = true;
        // TEXT_AUTOSIZING is used only from KITKAT; older versions use NORMAL layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING;
        } else {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL;
        }

        // Every link tapped in the dialog is sent to an external VIEW intent, and a missing
        // handler is ignored. Each branch returns true, so the WebView itself never navigates.
        wb_view?.setWebViewClient(object: WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent("android.intent.action.VIEW")
                val content_url = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                if (url.endsWith(".apk")) {
                    return true
                }
                if (url.startsWith("tel:")) {
                    return true
                }
                if (url.startsWith("mailto:")) {
                    return true
                }
                if (url.startsWith("baidu")) {
                }
                return true;
            }
            // The popup is shown only after the HTML finishes loading, centred on the decor view,
            // so it never appears empty.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                popupWindow?.showAtLocation(window.decorView, Gravity.CENTER,0,0)
                popupWindow!!.isFocusable = true
                popupWindow!!.setOutsideTouchable(true)

            }
        })

        // The title is changed only when dialog_title is non-empty; otherwise the layout's own
        // text stays.
        if(!TextUtils.isEmpty(items!!.dialog_title)) {
            tv_dialogtitle.text = items!!.dialog_title

        }
        val content = items!!.content
        // The raw content is wrapped by getHtmlData and loaded with a null base URL as UTF-8 HTML.
        val newHtml: String = getHtmlData(content)
        wb_view.loadDataWithBaseURL(null, newHtml, "text/html", "utf-8", null);



        iv_close.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {

                popupWindow!!.dismiss()

                backgroundAlpha(1f)

            }

        })

        // With exactly one button, its action drives tv_finish and the cancel view is hidden.
        // CLOSE_DIALOG and IN_AD_JLSP dismiss, QD and IN_AD_QPSP show a toast, H5_IN opens
        // WebActivity, H5_OUT opens an external view, and any other action does nothing.
        if(items.btns!=null&&items.btns.size ==1){
            val bean = items.btns[0]
            tv_finish.text = bean.text

            tv_finish.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    when (bean.action) {

                        "CLOSE_DIALOG" -> {

                            popupWindow!!.dismiss()
                        }
                        "QD" -> {
                            ToastUtils.showShort("暂无此功能,尽情期待")
                        }
                        "H5_IN" -> {

                            startActivity<WebActivity>(
                                    "title" to "",
                                    "url" to bean.url

                            )

                        }
                        "IN_AD_JLSP" -> {

                            popupWindow!!.dismiss()

                        }
                        "IN_AD_QPSP" -> {
                            ToastUtils.showShort("暂无此功能,尽情期待")
                        }
                        "H5_OUT"-> {
                            val intent = Intent("android.intent.action.VIEW")
                            val content_url = Uri.parse(bean.url)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.data = content_url
                            startActivity(intent)

                        }
                    }

                }

            })
            tv_cancle.visibility = View.GONE
        }else if (items.btns!=null&&items.btns.size == 2){
            // With exactly two buttons, both views start hidden. The first CLOSE_DIALOG goes to
            // tv_cancle, and every other button goes to tv_finish. So [H5_IN, CLOSE_DIALOG] shows
            // both, while [CLOSE_DIALOG, CLOSE_DIALOG] uses cancel for the first and finish for
            // the second.
            tv_cancle.visibility = View.GONE
            tv_finish.visibility = View.GONE
            var totalI = 0
            items.btns.forEach { bean->
                if (bean != null && !TextUtils.isEmpty(bean.action)) {
                    // 第一个关闭按钮显示在取消按钮上
                    if (bean.action.equals("CLOSE_DIALOG") && totalI == 0) {
                        tv_cancle.text = bean?.text
                        tv_cancle.visibility = View.VISIBLE
                        totalI = 1
                    } else {
                        // If two buttons both land here, the second overwrites the text and
                        // listener set by the first.
                        tv_finish.visibility = View.VISIBLE
                        tv_finish.text = bean?.text
                        tv_finish.setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View?) {
                                when (bean.action) {

                                    "CLOSE_DIALOG" -> {

                                        popupWindow!!.dismiss()
                                    }
                                    "QD" -> {
                                        ToastUtils.showShort("暂无此功能,尽情期待")
                                    }
                                    "H5_IN" -> {
                                        startActivity<WebActivity>(
                                                "title" to "",
                                                "url" to bean.url

                                        )

                                    }
                                    "IN_AD_JLSP" -> {

                                        popupWindow!!.dismiss()

                                    }
                                    "IN_AD_QPSP" -> {
                                        ToastUtils.showShort("暂无此功能,尽情期待")
                                    }
                                    "H5_OUT"-> {
                                        val intent = Intent("android.intent.action.VIEW")
                                        val content_url = Uri.parse(bean.url)
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        intent.data = content_url
                                        startActivity(intent)

                                    }
                                }

                            }

                        })
                    }

                }

            }

        }




        // The cancel view always dismisses, whatever action its button carried.
        tv_cancle.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {

                popupWindow!!.dismiss()

                backgroundAlpha(1f)

            }

        })

        backgroundAlpha(0.5f)

        // Set before the popup is shown in onPageFinished, so it can take focus and touches
        // outside it can dismiss it.
        popupWindow!!.isFocusable = true

        popupWindow!!.setOutsideTouchable(true)

        // A touch on the popup's root view dismisses it and clears popupWindow. Returning false
        // lets the touched child still handle the event.
        view.setOnTouchListener(object : View.OnTouchListener{

            override fun onTouch(v: View?, me: MotionEvent?): Boolean {

                if (popupWindow != null) {

                    if (popupWindow!!.isShowing()) {

                        popupWindow!!.dismiss()

                        popupWindow = null

                        backgroundAlpha(1f)

                    }

                }

                return false

            }

        })

        // Runs on every dismissal path, including outside touches, so the window alpha is reset
        // each time.
        popupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener{

            override fun onDismiss() {

                backgroundAlpha(1f)

            }

        })

    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }


    override fun onStop() {
        super.onStop()
        // 记录进入后台的时间，回到前台时据此判断是否展示开屏广告
        splashTime= System.currentTimeMillis()


    }

    /**
     * Wraps the body in a viewport meta tag and an img max-width rule so images shrink to the
     * popup width. For example, "<p>a</p>" becomes the head string, then "<p>a</p>", then
     * "</body></html>".
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>"
        val end = "</body></html>"
        return "$head$bodyHTML$end"
    }
    private fun loadInsertAd(mopenId: String) {


    }



    companion object {
        //判断界面前后台
        const val isForeground = false
        lateinit var  MESSAGE_RECEIVED_ACTION: String
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_EXTRAS = "extras"
        /**
         * 权限requestcode
         */
        const val FLOAT_REQUEST_CODE = 3


    }

    /**
     * Channel entries keyed by channel name: "quyou", "SDK7" or "duoyou". As a property
     * initializer it is created with the instance, before initView uses it.
     */
    val hashLoadsMap = hashMapOf<String,channelBean>()

    /**
     * Ad entries keyed by channel name plus adkey: "quyouCP", "SDK7CP" and "quyouWELCOME".
     */
    val hashLoadsBannerMap = hashMapOf<String,adversModule>()

    var isError = true
    var isAds = true

    /**
     * Shared Gson used by initView for the videocfg conversion; onResume creates its own local
     * instance instead.
     */
    var gson = Gson()



}
