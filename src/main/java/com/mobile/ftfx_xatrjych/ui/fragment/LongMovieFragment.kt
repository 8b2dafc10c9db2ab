/*
 * Builds a tabbed video page from a list of page components, taken either from the cached
 * "AppConfig" when it is marked offline or from the presenter's page request. Both paths end in
 * getPageByBean, which picks out the "fix_ad" and "tab" components. It then fills the ViewPager
 * with one LongMovieItemFragment3 per tab, tied to a MagicIndicator, and shows the fixed advert as
 * an image or an AgentWeb page. Each page selection calls that child fragment's initDatas and
 * rebuilds the filter, download and history buttons from the tab's "search" component. EventBus
 * registration in initView and removal in onDestroy bracket the onChangeIndexEvent subscription,
 * which switches tabs by index.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebViewClient
import com.mobile.base.common.BaseApplication
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.utils.GlideUtils
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.data.bean.ChildComponent
import com.mobile.ftfx_xatrjych.data.bean.Component
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.PageByIdBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.events.ChangeLongMovieEvent
import com.mobile.ftfx_xatrjych.enity.ColumnEntity
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.HomePresenter
import com.mobile.ftfx_xatrjych.presenter.view.HomeView
import com.mobile.ftfx_xatrjych.ui.activity.DownLoadingManageActivity
import com.mobile.ftfx_xatrjych.ui.activity.FilterVideoActivity
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.activity.WatchRecordActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebActivity
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.ScreenUtils
import com.mobile.ftfx_xatrjych.view.LoweImageView
import com.wy.ftfx_xatrjych.R

import java.util.ArrayList
import java.util.HashMap
import java.util.Stack

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.support.v4.startActivity

/**
 * 推荐
 */
class LongMovieFragment : BaseLazyMvpFragment<HomePresenter>(), HomeView {
    override fun setContentView(): Int {
        return R.layout.fragment_long_movie
    }

    /**
     * The setter of this property is exposed to Java under the name setId. getData overwrites the
     * value with the "id" argument before the online request.
     */
    @set:JvmName("setId")
    var id_2 = ""
    /**
     * Assigned in initFragment; touching it before the first page build throws because it is
     * lateinit.
     */
    private lateinit var mAdapter: MyPagerAdapter
    private var pageSelected = 0
    /**
     * Used as an indexed list: position i always pairs with mTitles[i] and tabItemList[i], because
     * initFragment clears and refills all of them in one loop.
     */
    internal var mFragments = Stack<Fragment>()
    private val mTitles: MutableList<String> = ArrayList()

    /**
     * Child components of the last "tab" component that has has_child set; if no such component
     * arrives it stays empty and the pager gets no pages.
     */
    var tabItemList: List<ChildComponent> = emptyList()

    /**
     * Replaced by the last "fix_ad" component seen in getPageByBean; otherwise it keeps this
     * default instance.
     */
    var fixAdComponent: Component = Component()
    override fun lazyLoad() {
        getData()
    }

    companion object {
        /**
         * Argument key under which onNewInstance stores the page id that getData later reads.
         */
        const val TAB_ITEM_JSON = "id"

        fun onNewInstance(id: String): LongMovieFragment {
            val fragment = LongMovieFragment()
            val bundle = Bundle()
            bundle.putString(TAB_ITEM_JSON, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The presenter is injected first and only then given this fragment as its view, so
     * getPageByIdResult can receive the answer to getPageById.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        mPresenter.mView = this
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Offline mode uses the components of the first cached page whose type is "video_tab_page" and
     * returns at once; if none matches, nothing is built. Online mode shows the waiting dialog,
     * which getPageByIdResult closes, and requests the page by id.
     */
    private fun getData() {
        //判断当前是否是离线模式
        val appConfig = Gson().fromJson(
            ACache.get(activity).getAsString("AppConfig"),
            SettingMdule::class.java
        )
        if (appConfig.isOffline) {//从本地获取离线资源
            for (it in appConfig.pages) {
                if (it.type == "video_tab_page") {
                    getPageByBean(it.components)
                    return
                }
            }
        } else {//加载在线资源
            WaitingDialog.openPragressDialogv1(activity)
            // Falls back to an empty id when the fragment was created without the "id" argument.
            id_2 = arguments?.getString(TAB_ITEM_JSON, "")!!
            mPresenter.getPageById(id_2)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    /**
     * The dialog is closed before anything else. When the result carries no components, no page is
     * built but the dialog still closes.
     */
    override fun getPageByIdResult(result: NullableResult<PageByIdBean>) {
        WaitingDialog.closePragressDialog()
        val data = result.data!!
        data.components?.let {
            getPageByBean(it)
        }
    }

    /**
     * Later components of the same type overwrite earlier ones. A "tab" component without
     * has_child leaves tabItemList as it was. initFragment runs before initFixAd, and both look
     * views up through requireView, so this must only be called once the fragment's view exists.
     */
    fun getPageByBean(data: List<Component>) {
        //tab
        //fix_ad
        for (it in data) {
            when (it.type) {
                "fix_ad" -> {
                    this.fixAdComponent = it
                }
                "tab" -> {
                    if (it.has_child) {
                        this.tabItemList = it.child_components
                    }
                }
            }
        }

        initFragment()

        initFixAd()

        // 搜索
        val llSearch = requireView().findViewById<LinearLayout>(R.id.llSearch)
        // Each tap opens SearchActivity and records a "search" analytics flag with an empty
        // parameter map.
        llSearch.onClick {
            startActivity<SearchActivity>()
            //埋点
            var map = HashMap<String, String>()
            AnalyticsUtils.setFlag(context!!, "search", map)
        }
    }

    /**
     * Holds the embedded web view only when the fixed advert has photoType "JS"; image adverts
     * leave it null.
     */
    protected var mAgentWeb: AgentWeb? = null
    /**
     * The advert layout is made visible first. The close button appears only when styles.close is
     * true, and it hides the whole layout. If styles is null, nothing further is configured. "JS"
     * adverts are loaded into the web container; every other photoType is shown as an image with a
     * click action.
     */
    private fun initFixAd() {
        if (null != fixAdComponent) {
            requireView().findViewById<RelativeLayout>(R.id.fix_ad_layout).visibility =
                View.VISIBLE
            val styles = fixAdComponent.styles
            //是否可以关闭
            if (styles?.close ?: false) {
                requireView().findViewById<Button>(R.id.fix_ad_close).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.fix_ad_close).onClick {
                    requireView().findViewById<RelativeLayout>(R.id.fix_ad_layout).visibility =
                        View.GONE
                }
            } else {
                requireView().findViewById<Button>(R.id.fix_ad_close).visibility = View.GONE
            }
            //style
            if (null != styles) {
                //styles -> autoFit和ratio，这两个属性用来控制广告图片的缩放比例的。
                // 1.当autoFit=true，说明图片会自动缩放，保持图片的原始比例。
                // 2.当autoFit=false，且ratio>= 0，表示图片按照指定比例显示，比如ratio等于3，
                // 就是图片按照3：1的宽度和高度显示。 3.当autoFit=false,且radio< 0，图片的宽度是充满父布局的，高度自动
                if (fixAdComponent.photoType == "JS") {
                    val lp = requireView().findViewById<FrameLayout>(R.id.mContainer).layoutParams
                    val relvative_p = lp as RelativeLayout.LayoutParams
                    relvative_p.width = ScreenUtils.getScreenWidth()
                    // Default banner height is a third of the screen width, e.g. 1080 px wide
                    // gives 360 px tall; it is kept when autoFit is true or ratio is negative.
                    relvative_p.height = ScreenUtils.getScreenWidth() / 3
                    //AutoFit = true,则按照图片的原始比例显示
                    //AutoFit = false 如果 ratio >= 0，则表示图片宽度是屏幕宽度，高度是它的 ratio 的分之 1 。例如 ratio = 3 ，则高等于屏幕宽度的 1/3，如果 ratio < 0，则表示按照图片的原始比例显示。
                    if (!styles.autoFit) {
                        if (styles.ratio >= 0) {
                            // Height becomes screen width divided by ratio, e.g. width 1080 and
                            // ratio 2 give a 540 px tall container.
                            relvative_p.height = (ScreenUtils.getScreenWidth() / styles.ratio).toInt()
                        }
                    }
                    requireView().findViewById<FrameLayout>(R.id.mContainer).layoutParams = relvative_p
                    requireView().findViewById<LoweImageView>(R.id.fix_ad_iv).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.mContainer).visibility = View.VISIBLE

                    // 支持javascript
                    fixAdComponent.photo?.let {
                        // The advert's photo field is loaded as a page URL inside mContainer,
                        // filling it. Links tapped in that page go through mWebViewClient, which
                        // decides where they open.
                        mAgentWeb = AgentWeb.with(this)
                            .setAgentWebParent(
                                requireView().findViewById<FrameLayout>(R.id.mContainer),
                                FrameLayout.LayoutParams(-1, -1)
                            )
                            .closeIndicator()
                            .setWebChromeClient(mWebChromeClient)
                            .setWebViewClient(mWebViewClient)
                            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                            .createAgentWeb()
                            .ready()
                            .go(it)
                    }

                } else {

                    // The ratio is handed to the image view only when autoFit is false and ratio
                    // is zero or more; otherwise the view keeps its own sizing.
                    if (!styles.autoFit) {
                        if (styles.ratio >= 0) {
                            val fix_ad_iv = requireView().findViewById<LoweImageView>(R.id.fix_ad_iv)
                            fix_ad_iv.setmRatio(styles.ratio)
                        }
                    }
                    requireView().findViewById<LoweImageView>(R.id.fix_ad_iv).visibility =
                        View.VISIBLE
                    if (fixAdComponent.photo!!.contains("mac://") || fixAdComponent.photo!!.contains("http://") || fixAdComponent.photo!!.contains(
                            "https://"
                        )
                    ) {
                        if (fixAdComponent.photo!!.startsWith("mac://")) {
                            fixAdComponent.photo = fixAdComponent.photo!!.replace("mac://", "http://")
                        }
                        context?.let { GlideUtils.loadImage(it, fixAdComponent.photo, requireView().findViewById<LoweImageView>(R.id.fix_ad_iv)) }
                    } else {
                        // Relative photo paths are joined to the "websiteurl" value with exactly
                        // one slash: "img/a.png" and "/img/a.png" both become base + "/img/a.png".
                        val baseimg = JsonReaderUtils.getInstance().stringForKey("websiteurl")
                        val resultimg =
                            if (fixAdComponent.photo!!.startsWith("/")) baseimg + fixAdComponent.photo else baseimg + "/" + fixAdComponent.photo
                        context?.let { GlideUtils.loadImage(it, resultimg, requireView().findViewById<LoweImageView>(R.id.fix_ad_iv)) }
                    }
                    //广告点击方式：
                    // * --HTML -- 1.在应用内打开h5 2.应用外打开h5
                    //2.JS ，js广告
                    requireView().findViewById<RelativeLayout>(R.id.fix_ad_layout).onClick {
                        // The whole advert layout is the click target. "HTML" adverts open their
                        // url according to action, and only when url is non-empty. "URL" adverts
                        // do nothing on tap.
                        when (fixAdComponent.photoType) {
                            "HTML" -> {
                                if (fixAdComponent.url.isNotEmpty()) {
                                    when (fixAdComponent.action) {
                                        "H5_IN" -> {
                                            // "H5_IN" opens the url inside the app's WebActivity
                                            // with an empty title.
                                            startActivity<WebActivity>(
                                                "title" to "",
                                                "url" to fixAdComponent.url,
                                            )
                                        }
                                        "H5_OUT" -> {
                                            // "H5_OUT" sends an ACTION_VIEW intent in the
                                            // browsable category, so the url is handed to an
                                            // outside app such as a browser.
                                            val intent = Intent(Intent.ACTION_VIEW)
                                            val content_url = Uri.parse(fixAdComponent.url)
                                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                            intent.data = content_url
                                            startActivity(intent)
                                        }
                                    }
                                }
                            }
                            "URL" -> {

                            }
                            "JS" -> {
                                startActivity<WebActivity>(
                                    "title" to "",
                                    "url" to fixAdComponent.photo,
                                )
                            }
                        }
                    }
                }

            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.fix_ad_layout).visibility = View.GONE
        }
    }

    /**
     * EventBus.register throws when the subscriber is already registered, so the check keeps
     * repeated initView calls harmless.
     */
    override fun initView() {
        //接收消息
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * For each tab, its title is added, and its child fragment gets the tab serialized to JSON, or
     * an empty string when the tab has no components. The ViewPager, indicator and toolbar buttons
     * are then set up from these lists.
     */
    private fun initFragment() {
        val columnEntityList = ArrayList<ColumnEntity>()
        val fm = childFragmentManager
        mAdapter = MyPagerAdapter(fm)
        mTitles.clear()
        mFragments.clear()

        //设置viewPager数据
        var index = 0
        for (item in tabItemList) {
            mTitles.add(item.title)
            if (item.components.size > 0) {
                mFragments.add(LongMovieItemFragment3.onNewInstance(Gson().toJson(item)))
            } else {
                mFragments.add(LongMovieItemFragment3.onNewInstance(""))
            }
            //title
            columnEntityList.add(
                ColumnEntity(
                    index++,
                    item.title
                )
            )
        }

        // Setting the offscreen limit to the tab count keeps every tab's fragment alive, so
        // swiping back does not recreate a page.
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = tabItemList.size

        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = mAdapter
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        val appConfig = Gson().fromJson(
            ACache.get(activity).getAsString("AppConfig"),
            SettingMdule::class.java
        )

        if (appConfig.isOffline) {
            // Offline, the first tab's initDatas runs 100 ms later on the current thread's looper
            // and is skipped if the list is empty by then. Online, it runs at once.
            Handler().postDelayed({
                if (mFragments.size == 0) {
                    return@postDelayed
                }
                val latestMyFragment: LongMovieItemFragment3 =
                    mFragments[0] as LongMovieItemFragment3
                latestMyFragment.initDatas()
            }, 100)
        } else if (mFragments.size > 0) {
            val latestMyFragment: LongMovieItemFragment3 =
                mFragments[0] as LongMovieItemFragment3
            latestMyFragment.initDatas()
        }

        //初始化tabLayout
        initMagicIndicator(mTitles)
        // The "more columns" icon is always hidden here.
        requireView().findViewById<ImageView>(R.id.column_more).visibility = View.GONE
        //初始化筛选和下载和历史
        var isExistSerach = false
        // mFragments has one entry per tab, so a non-empty list guarantees tabItemList[0] exists.
        // The first tab's first "search" component sets up the buttons; without one, all three are
        // hidden.
        if (mFragments.size > 0) {
            for (it in tabItemList[0].components) {
                if (it.type == "search") {
                    isExistSerach = true
                    initSerach(it)
                    break
                }
            }

            if (!isExistSerach) {
                requireView().findViewById<ImageView>(R.id.iv_fliter).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_download).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_history).visibility = View.GONE
            }
        }

        // The listener is attached after currentItem is set to 0, so the first page is never
        // reported here; that is why page 0's initDatas is called explicitly above.
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // initDatas runs on every selection, revisits included. The filter, download and
            // history buttons are rebuilt from the newly selected tab, so each tab can show a
            // different set.
            override fun onPageSelected(position: Int) {
                val latestMyFragment: LongMovieItemFragment3 =
                    mFragments[position] as LongMovieItemFragment3
                latestMyFragment.initDatas()
                var itemComponent: ChildComponent = tabItemList[position]
                //初始化筛选和下载和历史
                var isExistSerach = false
                for (it in itemComponent.components) {
                    if (it.type == "search") {
                        isExistSerach = true
                        initSerach(it)
                        break
                    }
                }
                if (!isExistSerach) {
                    requireView().findViewById<ImageView>(R.id.iv_fliter).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_download).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_history).visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    /**
     * 长片-推荐-value-components-子模块 type【search】
     */
    fun initSerach(componenx: ComponentX) {
        // Nothing changes unless styles exists and btnGroup has at least one entry. In that case,
        // the search hint takes defaultText when present. All three buttons are hidden and then
        // only those named in btnGroup are shown again. When btnGroup is empty or missing, the
        // buttons keep whatever state the previous tab left.
        if (null != componenx.styles) {
            //筛选器
            //下载
            //历史
            if (componenx.styles?.btnGroup?.size ?: 0 > 0) {
                if (null != componenx.styles && null != componenx.styles?.defaultText) {
                    requireView().findViewById<TextView>(R.id.tv_home_search).setText(componenx.styles?.defaultText)
                }
                requireView().findViewById<ImageView>(R.id.iv_fliter).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_download).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_history).visibility = View.GONE
                for (it in componenx.styles?.btnGroup!!) {
                    if (it.type == "FILTER") {//筛选
                        requireView().findViewById<ImageView>(R.id.iv_fliter).visibility =
                            View.VISIBLE
                        if (it.defaultIcon) {
                            Glide.with(BaseApplication.context!!).load(
                                if (it.photo.startsWith("mac://")) it.photo.replace("mac://", "http://")
                                else it.photo
                            )
                                .error(R.mipmap.iv_suaixuan)
                                .centerCrop().into(requireView().findViewById<ImageView>(R.id.iv_fliter))
                        }
                        requireView().findViewById<ImageView>(R.id.iv_fliter).setOnClickListener {
                            // The filter screen receives the whole search component as JSON,
                            // together with its title and the fixed video type "c".
                            startActivity<FilterVideoActivity>(
                                "VIDEO_TYPE" to "c",
                                "FILTER_JSON" to Gson().toJson(componenx),
                                "TITLE_NAME" to componenx.title
                            )
                        }
                    }
                    if (it.type == "DOWNLOAD") {//下载
                        requireView().findViewById<ImageView>(R.id.iv_download).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.iv_download).setOnClickListener {
                            startActivity<DownLoadingManageActivity>()
                        }
                        // Same icon rule as the filter button, with its own fallback drawable.
                        if (it.defaultIcon) {
                            Glide.with(BaseApplication.context!!).load(
                                if (it.photo.startsWith("mac://")) it.photo.replace("mac://", "http://")
                                else it.photo
                            )
                                .error(R.mipmap.iv_downloads1)
                                .centerCrop().into(requireView().findViewById<ImageView>(R.id.iv_download))
                        }
                    }
                    // The history button always keeps the layout's icon; only its visibility and
                    // click target are set.
                    if (it.type == "HISTORY") {//历史
                        requireView().findViewById<ImageView>(R.id.iv_history).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.iv_history).setOnClickListener {
                            startActivity<WatchRecordActivity>()
                        }
                    }
                }
            }
        }
    }

    /**
     * ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator, so
     * tab highlighting follows swipes. The navigator's adapter draws the given titles.
     */
    private fun initMagicIndicator(titles: MutableList<String>) {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = LongMovieFragmentInitMagicIndicatorClosure(this, titles)
        requireView().findViewById<MagicIndicator>(R.id.magicIndicator).navigator = commonNavigator
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magicIndicator),
            requireView().findViewById<ViewPager>(R.id.viewPager)
        )
    }

    /**
     * Reads mFragments and mTitles at call time, so the count and titles reflect the last
     * initFragment run.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the poster's thread. When the view is
     * gone the call does nothing. ViewPager clamps an out-of-range index to the first or last
     * page.
     */
    @Subscribe
    fun onChangeIndexEvent(event: ChangeLongMovieEvent) {
        view?.findViewById<ViewPager>(R.id.viewPager)?.currentItem = event.index
    }

    /**
     * Paired with the registration in initView, so no events reach this fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only logs the visibility change in addition to the base behaviour.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e("isVisibleToUserFragment", isVisibleToUser.toString())
    }

    /**
     * Decides where links tapped inside the "JS" advert page open.
     */
    private val mWebViewClient: WebViewClient = object :
        WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        // Always returns true, so the advert web view itself never navigates. With a non-empty
        // action, "H5_IN" opens the tapped url in WebActivity, "H5_OUT" hands it to an outside
        // app, and any other action value ignores the tap. With an empty action the url opens in
        // WebActivity.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            Log.e("url", request!!.url.toString())
            if (fixAdComponent != null && !TextUtils.isEmpty(fixAdComponent.action)) {
                when (fixAdComponent.action) {
                    "H5_IN" -> startActivity<WebActivity>(
                        "title" to "",
                        "url" to request.url.toString()//跳转H5
                    )
                    "H5_OUT" ->//跳转浏览器
                    {
                        val intent = Intent(Intent.ACTION_VIEW)
                        val content_url = Uri.parse(fixAdComponent.photo)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.data = request.url
                        startActivity(intent)
                    }
                }
            } else {
                startActivity<WebActivity>(
                    "title" to "",
                    "url" to request.url.toString()
                )
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        // The string-based overload only logs the url and leaves the decision to AgentWeb's
        // default handling.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.e("url", url)
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Supplied to AgentWeb for the "JS" advert page together with mWebViewClient.
     */
    private val mWebChromeClient: com.just.agentweb.WebChromeClient = LongMovieFragmentMWebChromeClientClosure()


}
