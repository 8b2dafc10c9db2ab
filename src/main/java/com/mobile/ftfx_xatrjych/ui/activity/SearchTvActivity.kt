/*
 * Lets the user pick a TV to cast to: it binds the Lelink SDK with credentials read from the
 * videocfg config, browses for receivers for a few seconds and lists them. SDK callbacks are
 * turned into Messages on handler, which fills selectInfos and refreshes browseTvAdapter. Binding
 * must finish first, because its callback is what starts getData and getTimes. Tapping a device
 * connects to it, and a successful connection returns the LelinkServiceInfo to the caller as the
 * activity result and closes the screen. Once the countdown has ended, tapping tv_body restarts
 * browsing and the countdown.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.hpplay.sdk.source.api.IBindSdkListener
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.IBrowseListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.ui.adapter.BrowseTvAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_searchtv.*
import java.util.concurrent.TimeUnit

class SearchTvActivity : BaseActivity() {


    companion object {
        const val KEY_ENTER_TYPE = "mCurrentUrl"
    }
    var browseTvAdapter: BrowseTvAdapter? = null
    /**
     * Set to true only when a countdown has run out; while it is false, taps on tv_body are
     * ignored so a second search cannot overlap the running one.
     */
    var isTimes = false
    private var subscribe: Disposable? = null
    private val MSG_SEARCH_RESULT = 100 //搜索界面更新结果
    private val MSG_CONNECT_FAILURE = 101 //连接失败
    private val MSG_CONNECT_SUCCESS = 102 //连接成功
    private val MSG_UPDATE_PROGRESS = 103 //更新进度
    private val MSG_SUCCESS = 104
    /**
     * Shared list backing browseTvAdapter; it is replaced wholesale on each browse result, and
     * list-click positions index straight into it.
     */
    var selectInfos = ArrayList<LelinkServiceInfo>()
    /**
     * Countdown seconds, reset to 5 before each search.
     */
    var recLen = 5
    /**
     * Stays null when the config map is missing or empty, and becomes an empty string when the
     * intent carries no extra.
     */
    var mCurrentUrl: String ?=null


    override fun initLayout(): Int {
        return R.layout.activity_searchtv
    }

    override fun initView() {
        tv_top_title.text = "投电视"
        onClick(iv_top_back){
            finish()
        }
        //读取配置信息
        val map =
            JsonReaderUtils.getInstance().mapForKey("videocfg")
        if (map != null && map.size > 0) {
            val gson = Gson()
            // Round-trips the raw map through JSON so Gson can build the typed config from it.
            val v = gson.fromJson(gson.toJson(map), VideoConfigEntityV2::class.java)
            // Without a lebo section the SDK is never bound, so no browsing or countdown ever
            // starts.
            if( v.lebo != null){
                LelinkSourceSDK.getInstance().bindSdk(
                    this,
                    v.lebo!!.androidAppid,
                    v.lebo!!.androidAppsecret,
                    object : IBindSdkListener {
                        // The bind result p0 is not checked, so browsing starts whether or not
                        // binding succeeded.
                        override fun onBindCallback(p0: Boolean) {
                            var msg = Message()
                            msg.what = MSG_SUCCESS
                            handler.sendMessage(msg)
                        }
                    })
            }
            mCurrentUrl = intent.getStringExtra(KEY_ENTER_TYPE) ?: ""
        }
    }

    override fun initData() {
        browseTvAdapter =  BrowseTvAdapter(selectInfos,this)
        findViewById<ListView>(R.id.listview_tv).adapter = browseTvAdapter
        findViewById<ListView>(R.id.listview_tv).dividerHeight = 0
        // Item position i maps directly to selectInfos because that same list backs the adapter.
        findViewById<ListView>(R.id.listview_tv).setOnItemClickListener { adapterView, view, i, l ->
            LelinkSourceSDK.getInstance().connect(selectInfos[i])
        }
        findViewById<TextView>(R.id.tv_body).setOnClickListener {
            if(isTimes){
                isTimes = false
                recLen = 5
                progress_tv.visibility = View.VISIBLE
                tv_body.text = "正在搜索设备"
                getTimes()
                LelinkSourceSDK.getInstance().startBrowse()
            }
        }
    }

    fun getTimes(){
        // Ticks every second: with recLen 5, ticks one to five count it down to 0, and the sixth
        // tick (about six seconds in) stops browsing and ends the countdown.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(recLen > 0){
                    recLen --
                }else{
                    isTimes = true
                    progress_tv.visibility = View.GONE
                    tv_body.text = "重新搜索"
                    // The stop path runs only if the Disposable has already been stored, which is
                    // the case by the time a tick is delivered.
                    if(subscribe!=null){
                        LelinkSourceSDK.getInstance().stopBrowse();
                        subscribe!!.dispose()
                    }
                }
            }, {

                if(subscribe!=null){
                    subscribe!!.dispose()
                }
            })
    }

    fun getData(){
        // Browse callbacks are forwarded as what=1 messages so the list and adapter are only
        // touched on the handler's thread.
        var mIBrowseListener = object : IBrowseListener {
            override fun onBrowse(i: Int, obj: List<LelinkServiceInfo>?) {
                when (i) {
                    1 -> {
                        val msg = Message()
                        msg.what = 1
                        msg.obj = obj
                        handler.sendMessage(msg)
                    }
                    // Sent without a list, so the handler leaves the current results unchanged.
                    2 -> {
                        val msg = Message()
                        msg.what = 1
                        handler.sendMessage(msg)
                    }
                }
            }
        }
        LelinkSourceSDK.getInstance().setBrowseResultListener(mIBrowseListener)
        LelinkSourceSDK.getInstance().startBrowse()
        val mIConnectListener = object : IConnectListener {
            override fun onConnect(info: LelinkServiceInfo, type: Int) {
                ToastUtils.showShort("连接成功")
                val intent = Intent()
                intent.putExtra("lelinkServiceInfo",info)
                // Result code 100 with the extra "lelinkServiceInfo" is how the chosen device is
                // handed back to the caller.
                setResult(100, intent)
                finish()
                Log.e("connectType",type.toString())
            }

            override fun onDisconnect(info: LelinkServiceInfo, what: Int, extra: Int) {
                // Built from the what and extra codes; when what matches none of the three checked
                // codes, errorInfo stays null and that null is passed to the toast.
                var errorInfo: String? = null
                if ((what == 212012)) {
                    errorInfo = info.name + "等待用户确认"
                } else if ((what == 212000)) {
                    when (extra) {
                        212013 -> errorInfo = info.name + "连接被拒绝"
                        212014 -> errorInfo = info.name + "防骚扰响应超时"
                        212015 -> errorInfo = info.name + "已被加入投屏黑名单"
                        else -> errorInfo = info.name + "连接断开"
                    }
                } else if ((what == 212010)) {
                    errorInfo = if ((extra == 212018)) info.name + "不在线" else info.name + "连接失败"
                }
                ToastUtils.showShort(errorInfo)
            }
        }

        LelinkSourceSDK.getInstance().setConnectListener(mIConnectListener)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initSetting() {
    }

    /**
     * Created with no Looper argument, so it handles messages on the thread that built the
     * activity, which keeps SDK callbacks off the view code.
     */
    private val handler : Handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SUCCESS -> {
                    getData()
                    getTimes()
                }
                1 -> {
                    // A null obj comes from the type-2 browse callback and is ignored here,
                    // keeping the previous list on screen.
                    if (msg.obj != null) {
                        selectInfos.clear()
                        selectInfos.addAll(msg.obj as Collection<LelinkServiceInfo>)
                        browseTvAdapter!!.notifyDataSetChanged()
                    }
                }

                1 -> {
                    selectInfos.clear()
                    selectInfos.addAll(msg.obj as Collection<LelinkServiceInfo>)
                    browseTvAdapter!!.notifyDataSetChanged()
                    ToastUtils.showShort("搜索成功")
                }
                2 -> {
                    progress_tv.visibility = View.GONE
                    ToastUtils.showShort("暂停搜索")
                }
                else -> {

                }
            }
        }
    }
}
