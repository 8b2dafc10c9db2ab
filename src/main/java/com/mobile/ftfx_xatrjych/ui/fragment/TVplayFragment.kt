/*
 * Shows one page of components as a staggered grid, with paged video data for that page. lazyLoad
 * passes the page id to the presenter, and getPageByIdResult fills objectList and the adapter. The
 * first "video_drag_list" component sets the column count and drives getData. getData turns that
 * component's datas into a JSON request. Pull-to-refresh rebuilds the list from the cached
 * components, and load-more moves the shared start offset forward by num before each request.
 * injectComponent must run before any presenter call, and initView must create mAdapter before a
 * result arrives.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.data.bean.Component
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.adapter.HomeColumnItemAdapter2
import com.mobile.ftfx_xatrjych.ui.adapter.TVplayAdapter
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.RecyclerViewHelper
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_tv_play.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.support.v4.startActivity

/**
 * Acts as its presenter's TVplayView, so presenter results come back through getPageByIdResult.
 */
class TVplayFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {

    /**
     * Filled from the fragment arguments in lazyLoad; empty until then.
     */
    private var pageId = ""
    private var titlev1 = ""
    private var rows = 10
    /**
     * Fetched while the fragment is constructed, before any lifecycle callback runs.
     */
    val videocfgJson = JsonReaderUtils.getInstance()
        .mapForKey("videocfg")
    var gson = Gson()
    /**
     * Gson round-trips the generic map to JSON and back to turn it into a typed
     * VideoConfigEntityV2, which supplies the fallback column count.
     */
    val convertValue = gson.fromJson(
        gson.toJson(videocfgJson), VideoConfigEntityV2::class.java
    )
    /**
     * Created in initView, so getPageByIdResult throws if it arrives before initView has run.
     */
    lateinit var mAdapter: TVplayAdapter
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Holds every component of the page in server order and is handed to the adapter as
     * componentTvList.
     */
    val objectList = ArrayList<Any>()


    private var skip = 0
    /**
     * Running paging offset: each request first adds num to it, and getData then subtracts num
     * again to get the offset of the page being asked for.
     */
    private var start = 0

    private var headList: RecyclerView? = null
    private  var listName : TextView? = null
    private  var column_more_tv : TextView? =null
    private var recyclerViewHeader: View? = null
    private var titleNameGroup: LinearLayout? = null
    var fragment: Fragment? = null
    protected var manager: FragmentManager? = null
    private var mBottomAdapter: HomeColumnItemAdapter2?= null

    /**
     * Set when any page result arrives, even an empty one.
     */
    var isLoadData = false

    /**
     * Collects "video_drag_list" components, but only the first entry is used. Neither a load nor
     * a refresh clears it, so dragList[0] stays the first such component ever seen.
     */
    var dragList = mutableListOf<Component>()                                                      //拖拽组件
    /**
     * Page step, set to cells × rows of the drag component, or 10 when it has no styles.
     */
    var num = 10
    /**
     * Column count for the staggered grid. It is kept at 1 or more before it reaches the adapter.
     */
    var gridHang = 1
    /**
     * The last page's components, kept so pull-to-refresh can rebuild the list without a new page
     * request.
     */
    private var components:List<Component> ?=null


    companion object {
        const val ID = "id"
        const val TITLE = "title"
        /**
         * Puts the page id and title into the arguments Bundle, which Android keeps when it
         * recreates the fragment. lazyLoad reads them back from there.
         */
        fun onNewInstance(pageid: String,title:String): TVplayFragment {
            val fragment = TVplayFragment()
            val bundle = Bundle()
            bundle.putString(ID, pageid)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }

    }



    override fun lazyLoad() {
        // The !! throws if the fragment has no arguments, so it has to be built through
        // onNewInstance.
        pageId = arguments?.getString(ID, "")!!
        titlev1 = arguments?.getString(TITLE, "")!!
        mPresenter.getPageById(pageId)
    }




    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps the child fragment manager for nested fragments.
        manager = childFragmentManager
    }

    override fun injectComponent() {
        // Builds the Dagger component from the activity component and a new VideoModule, and
        // injects the presenter into this fragment.
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        // Has to come after inject(), because mPresenter is only set once injection is done; the
        // presenter reports back through mView.
        mPresenter.mView = this
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // statusBarDarkFont(false) keeps the status bar icons and text light.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun setContentView(): Int = R.layout.fragment_tv_play

    override fun initView() {
        if(titlev1!=null){
            tv_title.text = titlev1
        }else{
            tv_title.text = "电视剧"
        }
        // The adapter receives the presenter and its view, so list items can make their own
        // requests.
        mAdapter = TVplayAdapter(mPresenter, mPresenter.mView)
        recyclerView.adapter = mAdapter

        // EventBus throws when the same subscriber registers twice, so a repeated initView checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Rebuilds the list from the cached components with the offset reset, then asks for the
        // first page of the drag component again. It does nothing if no page result has arrived
        // yet.
        smart_refresh_layout.setOnRefreshListener {
            //下拉刷新
            if (components != null) {
                objectList.clear()
                start = 0
                num = 10
                // A "vaas_douyin", "vaas_kuaishou" or "vaas_feed" component ends the rebuild at
                // once. It is checked before it is added, so objectList keeps only the components
                // in front of it.
                for (component in components!!) {
                    if (component.type == "vaas_douyin"){
                        showDouYinDefault()
                        smart_refresh_layout.finishRefresh()
                        return@setOnRefreshListener
                    }
                    if (component.type == "vaas_kuaishou"){
                        showKSDefault()
                        smart_refresh_layout.finishRefresh()
                        return@setOnRefreshListener
                    }
                    if (component.type == "vaas_feed"){
                        showChannelDefault()
                        smart_refresh_layout.finishRefresh()
                        return@setOnRefreshListener
                    }

                    if (component.type == "fix_ad"){
                        fix_ad_group.setVisible(true)
                    } else if (component.type == "video_drag_list") { //组件类型是video_drag_list加入此list
                        dragList.add(component)
                    }
                    objectList.add(component)
                }
                // The column count comes from the first drag component's styles.cells. If it has
                // no styles, the count comes from the config's defaultStyle, where 0 becomes 1.
                // Otherwise the previous gridHang stays.
                if(dragList.size >0 && dragList.get(0) != null  ){
                    if(dragList.get(0).styles != null){
                        gridHang = dragList.get(0).styles.cells
                    }else{
                        if(convertValue!=null && convertValue.defaultStyle !=null ){
                            gridHang = if(convertValue.defaultStyle!!.cells == 0) 1 else convertValue.defaultStyle!!.cells
                        }
                    }
                }
                // A styles.cells of 0 or less would give an invalid span count, so it is raised to
                // 1.
                if(gridHang <1){
                    gridHang = 1
                }
                mAdapter.gridHang = gridHang
                // The layout manager is rebuilt each time, so a changed column count takes effect.
                layoutManager =
                    RecyclerViewHelper.StaggeredLayoutDisplay(  recyclerView, mAdapter,mAdapter.gridHang)
                mAdapter.componentTvList = objectList
                mAdapter.notifyDataSetChanged()
                //显示下拉动作组件数据
                if(mAdapter !=null && dragList.size >0 && dragList.get(0) != null  ){
                   val component = dragList.get(0)
                    // Example: styles with cells 2 and rows 3 give num 6, so start becomes 6 and
                    // getData asks for offset datas.start.
                    num = if (component.styles != null) component.styles.cells * component.styles.rows else 10
                    start +=num
                    getData(component)
                }
            }
            smart_refresh_layout.finishRefresh()
        }
        // Asks for the next page of the first drag component. With no drag component it ends the
        // load-more spinner at once.
        smart_refresh_layout.setOnLoadMoreListener {
            if(mAdapter !=null){
                if(mAdapter !=null && dragList.size >0 && dragList.get(0) != null  ){
                    val component = dragList.get(0)
                    num = if (component.styles != null) component.styles.cells * component.styles.rows else 10
                    start +=num
                    getData(component)
                }else{
                    smart_refresh_layout.finishLoadMore()
                }
            }else{
                smart_refresh_layout.finishLoadMore()
            }
           //上拉加载
        }

    }


    /**
     * Fills the list from the page's components, sets up the grid, and asks for the first page of
     * the drag component. A null result.data leaves the screen as it is.
     */
    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {
        isLoadData = true
        if (result.data == null) return
        components = result.get().components
        // The return statements inside this let leave getPageByIdResult itself, because let is
        // inline. That skips the grid setup and the click listener below.
        components?.let {
            objectList.clear()
            start = 0
            num = 10

            // Unlike the refresh path, each component is added before its type is checked, so a
            // "vaas_*" component is itself in objectList.
            for (component in it) {

                if ( component.type == "fix_ad"){
                    fix_ad_group.setVisible(true)
                } else if (component.type == "video_drag_list") { //组件类型是video_drag_list加入此list
                    dragList.add(component)
                }

                objectList.add(component)

                //若有下列标签的组件类型，更改列表默认样式
                if (component.type == "vaas_douyin"){
                    showDouYinDefault()
                    return
                }
                if (component.type == "vaas_kuaishou"){
                    showKSDefault()
                    return
                }
                if (component.type == "vaas_feed"){
                    showChannelDefault()
                    return
                }

            }
            // Same column-count rule as in the refresh listener.
            if(dragList.size >0 && dragList.get(0) != null  ){
                if(dragList.get(0).styles != null){
                    gridHang = dragList.get(0).styles.cells
                }else{
                    if(convertValue!=null && convertValue.defaultStyle !=null ){
                        gridHang = if(convertValue.defaultStyle!!.cells == 0) 1 else convertValue.defaultStyle!!.cells
                    }
                }
            }
            if(gridHang <1){
                gridHang = 1
            }
            mAdapter.gridHang = gridHang
            layoutManager =
                RecyclerViewHelper.StaggeredLayoutDisplay(  recyclerView, mAdapter,mAdapter.gridHang)
            mAdapter.componentTvList = objectList
            mAdapter.notifyDataSetChanged()
            //显示下拉动作组件数据
            if(mAdapter !=null && dragList.size >0 && dragList.get(0) != null  ){
                val component = dragList.get(0)
                // Example: styles with cells 3 and rows 4 give num 12 and start 12. The request
                // then asks for offset datas.start + 0.
                num = if (component.styles != null) component.styles.cells * component.styles.rows else 10
                start +=num
                // The waiting dialog opens only for this first data request, not for refresh or
                // load-more.
                showLoading()
                getData(component)
            }
        }

        // Set only when no "vaas_*" component caused an early return. A click on a list item opens
        // SearchActivity.
        mAdapter.setOnKotlinItemClickListener(object : TVplayAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                //搜索
                startActivity<SearchActivity>()
                // The !! throws if the fragment is no longer attached when the click is handled.
                AnalyticsUtils.setFlag(context!!, "search", HashMap<String, String>().apply {
                })
            }
        })

    }

    /**
     * 显示抖音默认状态
     */
    private fun showDouYinDefault(){


    }


    /**
     *显示快手默认状态
     */
    private fun showKSDefault(){

    }

    /**
     *显示频道默认状态
     */
    private fun showChannelDefault(){

    }


    /**
     *显示下拉动作组件数据
     */
    private fun getData(item:Component){
        // Throws if the drag component has no datas.
        val datas = item.datas!!
        val maprequestData = mutableMapOf<String, Any?>()
        if(!TextUtils.isEmpty(datas.area)){
            maprequestData["area"] = datas.area
        }
        if (!TextUtils.isEmpty(datas.by)){
            maprequestData["by"] = datas.by
        }
        if(!TextUtils.isEmpty(datas.ext_type)){
            maprequestData["ext_type"] = datas.ext_type
        }
        // The three hits fields are sent only when all of them are non-empty.
        if(!TextUtils.isEmpty(datas.hits_condition) && !TextUtils.isEmpty(datas.hits_type) && !TextUtils.isEmpty(datas.hits_value)){
            maprequestData["hits_condition"] = datas.hits_condition
            maprequestData["hits_type"] = datas.hits_type
            maprequestData["hits_value"] = datas.hits_value
        }
        if(!TextUtils.isEmpty(datas.ids)){
            maprequestData["ids"] = datas.ids
        }
        if(!TextUtils.isEmpty(datas.lang)){
            maprequestData["lang"] = datas.lang
        }
        if(!TextUtils.isEmpty(datas.type)){
            maprequestData["type"] = datas.type
        }
         // Example: datas.start 0, with start at 12 after two steps of num 6, gives request offset
         // 6, which is the second page.
         maprequestData["start"] = datas.start + start - num //start 在请求前已加上本页的 num

        // This writes the minimum of 10 back into the component's datas, so it holds for all later
        // requests. The offset still moves by num, which can differ from the count sent here.
        if(datas.num < 10){
            datas.num = 10
        }
        maprequestData["num"] = datas.num

        if(!TextUtils.isEmpty(datas.order)){
            maprequestData["order"] = datas.order
        }
            // paging and start are always sent; most other fields are sent only when non-empty,
            // and level only when it is not 0.
            maprequestData["paging"] = datas.paging

        if(!TextUtils.isEmpty(datas.rel)){
            maprequestData["rel"] = datas.rel
        }
        if(!TextUtils.isEmpty(datas.state)){
            maprequestData["state"] = datas.state
        }
        if(!TextUtils.isEmpty(datas.tag)){
            maprequestData["tag"] = datas.tag
        }
        if(!TextUtils.isEmpty(datas.time)){
            maprequestData["time"] = datas.time
        }
        if(!TextUtils.isEmpty(datas.timeadd)){
            maprequestData["timeadd"] = datas.timeadd
        }
        if(!TextUtils.isEmpty(datas.version)){
            maprequestData["version"] = datas.version
        }
        if(!TextUtils.isEmpty(datas.year)){
            maprequestData["year"] = datas.year
        }
        if(!TextUtils.isEmpty(datas.key)){
            maprequestData["key"] = datas.key
        }
        if(!TextUtils.isEmpty(datas.mid)){
            maprequestData["mid"] = datas.mid
        }
        if(datas.level != 0){
            maprequestData["level"] = datas.level
        }

        // A new Gson turns the map into a JSON object; keys that were never added are left out of
        // the body.
        val strRequestValue = Gson().toJson(maprequestData)
        val requestBodyObj = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strRequestValue)
        // The closure gets this fragment, the component and the view, so the response can be tied
        // to the drag component that asked for it.
        mPresenter.getTVpalyData(requestBodyObj,TVplayFragmentGetDataValueClosure(this@TVplayFragment, item,mPresenter.mView))

    }

    private fun initData() {

    }


    @Subscribe
    fun finishLoadEvent(event: FinishLoadEvent) {
        if (event.type == "loadData") {
            //延迟加载处理
           initData()
        }
    }

    override fun showLoading() {
        // Opens the shared waiting dialog on this fragment's context.
        WaitingDialog.openPragressDialog(context)
    }

    override fun onError(text: String) {
        super.onError(text)
    }

    override fun onDestroyView() {
        // Mirrors the guarded register in initView, so a view destroyed without registering does
        // not fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Passes the opposite of the visibility flag to the held fragment, if one is set, as its
        // hidden state.
        fragment?.onHiddenChanged(!isVisibleToUser)
    }


}
