/*
 * Hosts a video search screen that switches between a search panel (saved history plus hot
 * keywords) and a results panel holding a single SearchContentFragment inside a ViewPager. A
 * keyword from either SearchEditText is pushed to the front of a Hawk-stored history list, handed
 * to the fragment through setKeyWord, and the panels are swapped by toggleShowLayout. During
 * initView a channel configuration JSON from JsonReaderUtils is indexed into hashLoadsMap and
 * hashLoadsBannerMap, and those maps decide which banner request is made. onStop stamps a time
 * that onResume compares against before opening SplashV2Activity.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.data.protocol.BaseResp
import com.mobile.base.ext.RxjavaHelper
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.http.repository.OtherObserver
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.adapter.HotKeysAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.SearchHistoryAdapter
import com.mobile.ftfx_xatrjych.ui.fragment.SearchContentFragment
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.SearchEditText
import com.orhanobut.hawk.Hawk
import com.wy.ftfx_xatrjych.R
import com.velderio.ssp.ad.bean.SSPAd
import com.velderio.ssp.ad.core.AdClient
import com.velderio.ssp.ad.listener.AdLoadAdapter
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_search.*
import java.util.ArrayList
import java.util.HashMap
import java.util.Stack
import javax.inject.Inject

/**
 * MVP activity bound to VideoPresenter; the presenter and repository are filled by Dagger in
 * injectComponent, and the VideoView result callbacks below are left empty.
 */
class SearchActivity : BaseMvpActivity<VideoPresenter>(), VideoView {
    companion object {
        /**
         * Modes accepted by toggleShowLayout, each choosing which of the search panel and the
         * content panel is visible.
         */
        const val TYPE_SEARCH = 1
        const val TYPE_EMPTY = 3
        const val TYPE_CONTENT = 4
    }
    private var isLoadSize = 0
    @Inject
    lateinit var repository: Repository
    /**
     * Starts at 0, so the first onResume sees an elapsed time far above 15000 ms; afterwards it
     * holds the time of the last onStop.
     */
    private var splashTime: Long = 0
    /**
     * Backing list for MyPagerAdapter; index i here must line up with index i in mTitles, since
     * getItem and getPageTitle read the same position.
     */
    private val mFragments = Stack<Fragment>()
    /**
     * Its size also sets viewPager.offscreenPageLimit, so with one title the limit is 1.
     */
    private val mTitles = mutableListOf("长片")
    private lateinit var mAdapter: MyPagerAdapter
    lateinit var mHistoryAdapter: SearchHistoryAdapter
    lateinit var mHotKeyAdapter: HotKeysAdapter
    lateinit var mContext: Context
    /**
     * Created once per activity and reused as the only pager page; searchVideo sends every keyword
     * to this instance.
     */
    val longMovieSearchFragment = SearchContentFragment.onNewInstance("c")
    /**
     * Channel name to channel bean, for the names matched in initView and onResume; a later
     * duplicate name overwrites an earlier one.
     */
    val hashLoadsMap=HashMap<String,channelBean>()
    /**
     * Ad entries keyed by channel name plus ad key, e.g. "quyouBANNER" or "SDK5WELCOME"; if a
     * channel lists the same ad key twice, the last one wins.
     */
    val hashLoadsBannerMap=HashMap<String,adversModule>()
    private var onBannerSkd5=true
    private var onBannerSkd4=true
    override fun initLayout(): Int {
        return R.layout.activity_search
    }

    override fun initSetting() {

    }

    override fun initView() {
        mContext = this
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        initHistoryList()
        initKeyWordList()
        initSearchList()
        initSearchContent()
        // Clearing wipes the stored history, empties the adapter and hides the history section
        // together.
        ivClearHistory.onClick {
            Hawk.delete("KEY_SEARCH_HISTORY");
            mHistoryAdapter.setNewData(null)
            hideSearchHistory()
        }
        tv_finish.onClick {
            KeyboardUtils.hideSoftInput(tv_home_search)
            toggleShowLayout(TYPE_SEARCH)
        }
        // Acts as back: leaves the activity when the search panel is showing, otherwise returns
        // from results to the search panel.
        tvCancel.onClick {
            if (llSearch.visibility == View.VISIBLE) {
                KeyboardUtils.hideSoftInput(etSearch)
                finish()
            } else {
                toggleShowLayout(TYPE_SEARCH)
            }
        }
        val strs = JsonReaderUtils.getInstance().stringForKey("channels")
        if (!TextUtils.isEmpty(strs)){
            // The type token from SearchActivityInitViewRetListClosure tells Gson the target is a
            // List of channelBean rather than raw maps.
            val type = SearchActivityInitViewRetListClosure().type
            val channelBeanList=Gson().fromJson<Any>(strs,type) as List<channelBean>?
            if (channelBeanList!=null&&channelBeanList.size>0){
                for (channelBean2 in channelBeanList){
                    if (channelBean2.name.equals("quyou")){
                        hashLoadsMap.put("quyou",channelBean2)
                        if (channelBean2.advers!=null&&channelBean2.advers.size>0){
                            for (adversModule in channelBean2.advers) {
                                if (adversModule.adkey.equals("BANNER_2")){
                                    hashLoadsBannerMap.put("quyouBANNER",adversModule)
                                }
                            }
                        }
                    }
                    if (channelBean2.name.equals("SDK7")){
                        hashLoadsMap.put("SDK7",channelBean2)
                        if (channelBean2.advers!=null&&channelBean2.advers.size>0){
                            for (adversModule in channelBean2.advers) {
                                if (adversModule.adkey.equals("BANNER_2")){
                                    hashLoadsBannerMap.put("SDK7BANNER",adversModule)
                                }
                            }
                        }
                    }
                    // Unlike quyou and SDK7, the SDK5 channel is indexed only when App.isDDSDK is
                    // set.
                    if (channelBean2.name.equals("SDK5")&& App.isDDSDK){
                        hashLoadsMap.put("SDK5",channelBean2)
                        if (channelBean2.advers!=null&&channelBean2.advers.size>0){
                            for (adversModule in channelBean2.advers) {
                                if (adversModule.adkey.equals("BANNER_2")){
                                    hashLoadsBannerMap.put("SDK5BANNER",adversModule)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The quyou banner goes first through AdClient; playBanner runs when no such entry exists,
        // and also later if that request reports an error.
        if (hashLoadsBannerMap.get("quyouBANNER")!=null){
            loadAdClientKAds(hashLoadsBannerMap.get("quyouBANNER")!!.adid)
        }else{
            playBanner()
        }

    }

    /**
     * 初始化搜索内容部分
     */
    private fun initSearchContent() {
        // Clearing before adding keeps exactly one page even if this method runs again.
        val fragmentManager: FragmentManager = supportFragmentManager
        mAdapter = MyPagerAdapter(fragmentManager)
        mFragments.clear()
        mFragments.add(longMovieSearchFragment)
        //init search page

        viewPager.offscreenPageLimit = mTitles.size
        viewPager.adapter = mAdapter
        viewPager.currentItem = 0
        // Titles come from mTitles, so the tab strip and the adapter must agree on the page count.
        tablayout.setViewPager(viewPager, mTitles.toTypedArray())
    }

    private fun initKeyWordList() {
        // The cached "AppConfig" JSON decides where hot keywords come from: isOffline true loads
        // them from the repository, false uses the hots list already in the config.
        val model=Gson().fromJson(ACache.get(this).getAsString("AppConfig"),SettingMdule::class.java)
        mHotKeyAdapter = HotKeysAdapter(R.layout.item_keyword_layout)
        rvHotSearch.layoutManager = GridLayoutManager(this, 2)
        rvHotSearch.adapter = mHotKeyAdapter
        if (model.isOffline){
            // App.Instance.hotData caches the first successful response, so later screens skip the
            // network call.
            if (App.Instance.hotData.isEmpty()){
                repository.getHotData().compose(RxjavaHelper.applySchedulers()).subscribe(object :OtherObserver<BaseResp<List<SettingMdule.HotsBean>>>(){
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(t: BaseResp<List<SettingMdule.HotsBean>>?) {
                        if (t?.result!=null){
                            mHotKeyAdapter.setNewData(t.result)
                            App.Instance.hotData = t.result
                        }
                    }

                    override fun onFinish() {

                    }

                    // Failures are only logged; the hot keyword list stays empty.
                    override fun onError(t: String?) {
                        Log.d("getBannerData",t.toString())
                    }

                })

            }else{
                mHotKeyAdapter.setNewData(App.Instance.hotData)
            }
        }else{
            if (model.hots!=null) mHotKeyAdapter.setNewData(model.hots)
        }

        mHotKeyAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val intent=Intent(this@SearchActivity,VideoDisplayActivity::class.java)
                // Opens the chosen keyword's video by its vid, using request code 200.
                val bean=mHotKeyAdapter.data[position] as SettingMdule.HotsBean
                intent.putExtra("VIDEO_ID",bean.vid)
                startActivityForResult(intent, 200);

            }
        })

    }

    /**
     * Both search fields run the same steps; history is written before
     * setNewData(getSearchHistory()) so the new keyword already sits at the top of the refreshed
     * list.
     */
    private fun initSearchList() {
        relative_searchv1.visibility = View.GONE
        etSearch.setOnSearchClickListener(object : SearchEditText.OnSearchClickListener {
            override fun onSearchClick(view: View?, keyword: String) {
                // An empty keyword shows a toast and stops, so nothing is stored or searched.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort("请输入搜索内容");
                    return
                }
                putSearchHistory(keyword)
                toggleShowLayout(TYPE_CONTENT)
                searchVideo(keyword)
                mHistoryAdapter.setNewData(getSearchHistory())
            }

            override fun onClearClick(view: View?) {
                toggleShowLayout(TYPE_SEARCH)
            }
        })

        tv_home_search.setOnSearchClickListener(object : SearchEditText.OnSearchClickListener {
            override fun onSearchClick(view: View?, keyword: String) {
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort("请输入搜索内容");
                    return
                }
                putSearchHistory(keyword)
                toggleShowLayout(TYPE_CONTENT)
                searchVideo(keyword)
                // Copies the keyword into etSearch so the field on the results panel shows what
                // was searched.
                etSearch.setText(keyword)
                mHistoryAdapter.setNewData(getSearchHistory())
            }

            override fun onClearClick(view: View?) {
                toggleShowLayout(TYPE_SEARCH)
            }
        })

    }


    /**
     * Sends the keyword to the results fragment and mirrors it into tv_home_search; any exception
     * thrown here is caught and discarded.
     */
    private fun searchVideo(keyword: String) {
        try {
            if (longMovieSearchFragment != null) longMovieSearchFragment.setKeyWord(keyword)
            tv_home_search.setText(keyword)
        } catch (e: Exception) {

        }
    }


    /**
     * Tapping a history item reruns that search without calling putSearchHistory, so the stored
     * order does not change.
     */
    private fun initHistoryList() {
        tv_finish.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                toggleShowLayout(TYPE_SEARCH)
            }

        })

        mHistoryAdapter = SearchHistoryAdapter(R.layout.item_search_history)
        rvSearchHistory.adapter = mHistoryAdapter
        mHistoryAdapter.setNewData(getSearchHistory())
        mHistoryAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                try {
                    toggleShowLayout(TYPE_CONTENT)
                    val title =mHistoryAdapter.data[position] as String
                    etSearch.setText(title)
                    // Puts the cursor after the last character of the filled-in text.
                    etSearch.setSelection(title.length)
                    searchVideo(title)
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * Rebuilds the history list, hot keywords and search listeners; the pager content and the ad
     * loading from initView are not repeated.
     */
    override fun refresh() {
        initHistoryList()
        initKeyWordList()
        initSearchList()
    }

    /**
     * getSearchHistory returns at most four items, so saving trims older entries: stored
     * [a,b,c,d,e,f] gives [a,b,c,d], adding x stores [x,a,b,c,d]. Duplicates are not removed, so
     * searching a again stores [a,x,a,b,c].
     */
    private fun putSearchHistory(history: String) {
        val list = getSearchHistory()
        list.add(0, history)
        Hawk.put("KEY_SEARCH_HISTORY", list);
    }

    /**
     * Shows or hides the history section as a side effect, based on the full stored count before
     * trimming. It then returns at most the first four entries; the trimmed result is a subList
     * view over the loaded list.
     */
    private fun getSearchHistory(): MutableList<String> {
        var list: MutableList<String> = Hawk.get("KEY_SEARCH_HISTORY", ArrayList<String>())
        if (list.size == 0) {
            hideSearchHistory()
        } else {
            showSearchHistory()
        }
        if (list.size > 4)
            list = list.subList(0, 4)
        return list
    }

    fun hideSearchHistory() {
        rvSearchHistory!!.visibility = View.GONE
        ll_search_parent.visibility = View.GONE
    }

    fun showSearchHistory() {
        rvSearchHistory!!.visibility = View.VISIBLE
        ll_search_parent.visibility = View.VISIBLE
    }

    /**
     * TYPE_SEARCH also empties etSearch, while TYPE_CONTENT and TYPE_EMPTY only drop its focus.
     * TYPE_EMPTY hides both panels and leaves the relative_search and liner_search views as they
     * were.
     */
    private fun toggleShowLayout(type: Int) {
        when (type) {
            TYPE_CONTENT -> {
                etSearch.clearFocus()

                llSearch.visibility = View.GONE
                llContent.visibility = View.VISIBLE
                relative_search!!.visibility = View.GONE
                liner_search!!.visibility = View.GONE
                relative_searchv1!!.visibility = View.VISIBLE

            }

            TYPE_SEARCH -> {
                etSearch.setText("")
                llSearch.visibility = View.VISIBLE
                relative_search!!.visibility = View.VISIBLE
                relative_searchv1!!.visibility = View.GONE
                liner_search.visibility = View.VISIBLE
                llContent.visibility = View.GONE
            }

            TYPE_EMPTY -> {
                etSearch.clearFocus()
                llSearch.visibility = View.GONE
                llContent.visibility = View.GONE
            }

        }
    }

    /**
     * ViewPager适配器
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Page count follows mFragments, so a fragment added there without a matching title would
         * break getPageTitle.
         */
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
     * These VideoView results are ignored; this screen draws nothing from VideoPresenter
     * responses.
     */
    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {

    }
    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {

    }
    override fun onGetBannersResult(result: NullableResult<BannerBean>) {

    }

    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {

    }

    /**
     * Runs the Dagger graph to fill repository and mPresenter, then gives the presenter this
     * activity as its view.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }
    override fun initData() {

    }
    /**
     * The splash check runs only when isCurrentRunningForeground is false and more than 15000 ms
     * have passed since onStop: stopped at t and resumed at t+20000 qualifies, resumed at t+5000
     * does not.
     */
    override fun onResume() {
        super.onResume()
        if (!isCurrentRunningForeground){
            if ((System.currentTimeMillis()-splashTime)>15000){
                val gson=Gson()
                val strs = JsonReaderUtils.getInstance().stringForKey("channels")
                // The "[]" check also skips parsing when the stored channel list is an empty JSON
                // array.
                if (!TextUtils.isEmpty(strs) && !strs.equals("[]")){
                    val type = SearchActivityOnResumeRetListClosure().type
                    val channelBeanList=gson.fromJson<Any>(strs,type) as List<channelBean>?
                    if (channelBeanList!=null&&channelBeanList.size>0){
                        for (channelBean2 in channelBeanList){
                            if (channelBean2.name.equals("quyou")){
                                hashLoadsMap.put("quyou",channelBean2)
                                if (channelBean2.advers!=null&&channelBean2.advers.size>0){
                                    for (adversModule in channelBean2.advers) {
                                        if (adversModule.adkey.equals("WELCOME")){
                                            hashLoadsBannerMap.put("quyouWELCOME",adversModule)
                                        }
                                    }
                                }
                            }
                            // Unlike initView, SDK5 is indexed here without checking App.isDDSDK.
                            if (channelBean2.name.equals("SDK5")){
                                hashLoadsMap.put("SDK5",channelBean2)
                                if (channelBean2.advers!=null&&channelBean2.advers.size>0){
                                    for (adversModule in channelBean2.advers) {
                                        if (adversModule.adkey.equals("WELCOME")){
                                            hashLoadsBannerMap.put("SDK5WELCOME",adversModule)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any WELCOME entry opens the splash screen. Setting isCurrentRunningForeground
                // first stops later resumes from starting it again while the flag stays true.
                if (hashLoadsBannerMap.get("quyouWELCOME")!=null||hashLoadsBannerMap.get("SDK5WELCOME")!=null){
                    isCurrentRunningForeground = true
                    startActivity(Intent(this@SearchActivity, SplashV2Activity::class.java))
                }
            }
        }
    }
    open override fun onStop() {
        super.onStop()
        // Marks when the activity left view, which onResume uses for its 15000 ms gap.
        splashTime =System.currentTimeMillis()
    }

    /**
     * Requests an express ad from AdClient for the given id, and success and failure take
     * different paths.
     */
    private fun loadAdClientKAds(zj_adId:String) {
        AdClient(this).requestExpressAd(zj_adId, object : AdLoadAdapter() {
            override fun onAdShow(sspAd: SSPAd) {
                super.onAdShow(sspAd)
            }

            override fun onAdLoad(ad: SSPAd) {
                super.onAdLoad(ad)
                // Clearing first keeps the container at one ad view even if onAdLoad fires more
                // than once.
                express_container.removeAllViews()
                express_container.addView(ad.view)
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                // On failure control moves to playBanner, which tries the other configured banner
                // channels.
                playBanner()
            }
        })
    }

    /**
     * Only the SDK4 and SDK5 entries in hashLoadsMap are consulted, and their sort_order values
     * are compared. Either outcome passes the SDK4BANNER ad id to loadBannerAd when that entry
     * exists. Nothing is requested when no SDK4 channel is stored.
     */
    fun playBanner(){
        if (hashLoadsMap.get("SDK4")!=null&&hashLoadsMap.get("SDK5")!=null){
            val Sdk4Level=hashLoadsMap.get("SDK4")!!.sort_order
            val Sdk5Level=hashLoadsMap.get("SDK5")!!.sort_order
            if (Sdk4Level<Sdk5Level){
                if (hashLoadsBannerMap.get("SDK4BANNER")!=null){
                    loadBannerAd(hashLoadsBannerMap.get("SDK4BANNER")!!.adid)
                }
                return
            }else{
                if (hashLoadsBannerMap.get("SDK4BANNER")!=null){
                    loadBannerAd(hashLoadsBannerMap.get("SDK4BANNER")!!.adid)
                }
                return
            }
        }else if (hashLoadsMap.get("SDK4")!=null){
            if (hashLoadsBannerMap.get("SDK4BANNER")!=null){
                loadBannerAd(hashLoadsBannerMap.get("SDK4BANNER")!!.adid)
            }
        }
    }
    private fun loadBannerAd(zj_adId:String) {
    }
}
