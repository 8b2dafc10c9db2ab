/*
 * Shows the list of videos being downloaded, loaded from DownLoadingUtil history, and keeps each
 * row in step with M3U8 download events that arrive as sticky MessageEvent objects over EventBus.
 * initView builds the list and edit controls, starts DownloadService and registers for events.
 * onTabChange finds an event's M3U8Task row by matching play_url and updates its state or progress
 * text. Each DOWNLOADING or DOWNLOADINGSCUSS event restarts a short countdown in setTime. When the
 * countdown ends with linear_down hidden, history entries whose M3U8 is not found are sent to
 * DownloadService again.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.bean.MessageEvent
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Task
import com.mobile.ftfx_xatrjych.ui.adapter.DownLoadAdapter
import com.mobile.ftfx_xatrjych.utils.StorageUtils
import com.wy.ftfx_xatrjych.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_downloading.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownLoadingV1Activity : BaseActivity() {
    /**
     * Created in initView; most later calls use !!, so initView must run before the click handlers
     * and the Handler use it.
     */
    var downloadAdapter: DownLoadAdapter? = null
    /**
     * Rows currently shown. Loop indexes over this list are passed to notifyItemChanged, so its
     * order is assumed to match the adapter's data.
     */
    var searchHistory: ArrayList<DownModule>? = null
    var dirPath: String? = null
    /**
     * Countdown subscription from setTime. It is disposed before a new one starts, and again when
     * the countdown finishes or fails.
     */
    private var subscribe: Disposable? = null
    /**
     * Edit-mode toggle flipped by the top-right button.
     */
    var isFlag: Boolean = false
    /**
     * Last drawn progress fraction, one value shared by every row. A DOWNLOADING update is drawn
     * only when its task progress is greater. For example, after 0.42 has been drawn, an update of
     * 0.40 is skipped.
     */
    var progress: Float = 0f
    @Subscribe()
    override fun initView() {
        var ctx: Context = this@DownLoadingV1Activity
        var dir: File = StorageUtils.getCacheDirectory(ctx)
        // 先要设置视频文件保存路径

        dirPath =
            dir!!.getPath().toString() + "/m3u8Downloader"
        // The cast result may be null; the null and size checks below decide whether the list or
        // the empty view shows.
        searchHistory = DownLoadingUtil.getDoadingAllHistory(ctx) as ArrayList<DownModule>?
        val intent = Intent(ctx, DownloadService::class.java)
        // Started here with no extras; setTime later starts the same service again with
        // download_url and flag extras.
        startService(intent)
        // EventBus throws if the same subscriber registers twice, so registration is guarded. A
        // stored sticky MessageEvent is delivered to onTabChange during this call, before
        // downloadAdapter is set. Its ?. calls are then skipped, but the row fields it changes are
        // drawn later by setNewData.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        iv_top_back.onClick {
            finish()
        }
        tv_top_title.text="下载管理"
        downloadAdapter = DownLoadAdapter(
            R.layout.item_downloading
        )
        recycle_downloading
            .adapter = downloadAdapter
        var mLinearLayoutManager = LinearLayoutManager(ctx)
        recycle_downloading
            .layoutManager = mLinearLayoutManager
        if (searchHistory != null && searchHistory!!.size > 0) {
            downloadAdapter!!.setNewData(searchHistory)
            item_empty.visibility = View.GONE
        } else {
            item_empty.visibility = View.VISIBLE
        }
        tv_top_submit.visibility = View.VISIBLE
        tv_top_submit.setText("编辑")
        tv_top_title.text="下载管理"
        tv_top_submit .setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Entering edit mode marks every row selected and shows the delete bar; leaving it
                // clears every selection.
                isFlag = !isFlag
                if (isFlag) {
                    tv_top_submit .setText("取消")
                    liner_delect.visibility = View.VISIBLE
                    for (item in downloadAdapter!!.data) {
                        item.isSelect = true
                    }
                    downloadAdapter!!.notifyDataSetChanged()
                } else {
                    tv_top_submit.setText("编辑")
                    liner_delect.visibility = View.GONE
                    for (item in downloadAdapter!!.data) {
                        item.isSelect = false
                    }
                    downloadAdapter!!.notifyDataSetChanged()
                }
            }
        });
        downloadAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                if (isFlag) {
                }
            }
        })
        tv_delect.setOnClickListener(DownLoadingV1ActivityInitViewDeleteSelectedClickClosure(this))
        tv_delectAll.setOnClickListener(DownLoadingV1ActivityInitViewDeleteAllClickClosure(this))

    }

    /**
     * 收到消息后刷新下载列表。
     */
    val handler = object : Handler() {
        // Any message reloads history from storage. When the result is empty, only the empty view
        // changes and the adapter keeps its previous rows.
        override fun handleMessage(msg: Message) {
            searchHistory = DownLoadingUtil.getDoadingAllHistory(this@DownLoadingV1Activity) as ArrayList<DownModule>?

            if (searchHistory == null || searchHistory!!.size <= 0) {
                item_empty.visibility = View.VISIBLE
            } else {
                downloadAdapter!!.setNewData(searchHistory)
                item_empty.visibility = View.GONE
            }
        }
    }

    override fun initData() {

    }

    override fun initLayout(): Int {
        return R.layout.activity_downloading
    }

    override fun initSetting() {

    }

    /**
     * Countdown length in one-second ticks; each DOWNLOADING or DOWNLOADINGSCUSS event resets it
     * to 3.
     */
    private var adsTime: Int = 3
    /**
     * Called on every progress or success event, so the restart check below runs only after events
     * stop arriving.
     */
    fun setTime() {
        // 先取消上一次的计时，避免多个计时同时运行
        subscribe?.dispose()
        subscribe = Observable
            .interval(1, TimeUnit.SECONDS)
            //每隔1秒执行一次
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long) {
                    // With adsTime at 3, the ticks at 1, 2 and 3 seconds count down to 0. The
                    // fourth tick, about 4 seconds after the last event, runs the restart check.
                    if (adsTime > 0) {
                        adsTime--
                    } else {

                        // The restart pass runs only while linear_down is hidden.
                        if (linear_down.visibility == View.GONE) {
                            var searchHistory =
                                DownLoadingUtil.getDoadingAllHistory(this@DownLoadingV1Activity)

                            for (item in searchHistory) {
                                // Only entries whose M3U8 is not found by the downloader are
                                // handed back to the service.
                                if(!M3U8Downloader.getInstance().checkM3U8IsExist(item.play_url)) {
                                    val intent =
                                        Intent(this@DownLoadingV1Activity, DownloadService::class.java)
                                            .putExtra("download_url", item.play_url)
                                            .putExtra("flag", "flag")
                                    startService(intent)
                                }
                            }
                        }
                        // Disposing after the check makes the countdown one-shot until the next
                        // event restarts it.
                        if (subscribe != null) {
                            subscribe!!.dispose()
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                // An error ends the countdown the same way, without running the restart check.
                override fun accept(t: Throwable?) {

                    if (subscribe != null) {
                        subscribe!!.dispose()
                    }


                }
            })
    }


    /**
     * Because the subscription is sticky, the latest MessageEvent posted before registration is
     * delivered as soon as the activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) // 接收MessageEvent事件，sticky = true为黏性事件
    fun onTabChange(event: MessageEvent) {
        if (event.message == MessageEvent.DOWNLOADING) {
            adsTime = 3
            setTime()
            if (event.option != null) {
                var m3U8Task = event.option as M3U8Task
                // Adapter position of the matched row, counted alongside the loop.
                var key = 0;
                if (searchHistory != null) {
                    for (item in searchHistory!!) {

                        if (item.play_url.equals(
                                m3U8Task.url
                            )
                        ) {

                            Log.e("m3U8Task.getProgress()", m3U8Task.progress.toString() + "")

                            Log.e("m3U8Task.getProgress()v1", progress.toString() + "")
                            // The row is updated only when this task's progress beats the shared
                            // value in the progress field.
                            if (m3U8Task.progress > progress) {
                                item.state = 2
                                // Progress is a fraction, so 0.4237 becomes "42.4 " followed by
                                // the percent sign and the formatted speed.
                                item.progress =
                                    "进度：" + String.format("%.1f ", m3U8Task.progress * 100) + "%" + "   速度  " +
                                            m3U8Task.formatSpeed

                                progress = m3U8Task.progress
                                downloadAdapter?.notifyItemChanged(key)
                            }
                            // Only the first row with a matching play_url is updated.
                            break
                        }
                        key++
                    }
                }
            }
        }

        else if (event.message == MessageEvent.DOWNLOADINGSCUSS) {
            adsTime = 3
            setTime()
            if (event.option != null) {
                var m3U8Task = event.option as M3U8Task
                // Resetting the shared value lets the next task's first update, starting near
                // zero, be drawn.
                progress=0f
                var key = 0;
                    Log.e("m3U8Task.getProgress()DOWNLOADINGSCUSS", m3U8Task.progress.toString() + "")

                if (searchHistory != null) {
                    for (item in searchHistory!!) {

                        if (item.play_url.equals(
                                m3U8Task.url
                            )
                        ) {

                            // Copies the finished task's state onto the row; the progress text is
                            // left as it was.
                            item.state = m3U8Task.state

                            downloadAdapter?.notifyItemChanged(key)
                            break
                        }
                        key++
                    }
                }
            }
        }


        else if (event.message == MessageEvent.DOWNLOADINGPending) {

            if (event.option != null) {
                var m3U8Task = event.option as M3U8Task
                // A pending task only resets the shared progress and redraws its row; no row
                // fields change.
                progress=0f

                var key = 0;
                if (searchHistory != null) {
                    for (item in searchHistory!!) {

                        if (item.play_url.equals(
                                m3U8Task.url
                            )
                        ) {

                            downloadAdapter?.notifyItemChanged(key)

                            break
                        }
                        key++
                    }
                }
            }

        } else if (event.message == MessageEvent.DOWNLOADINGPause) {

            if (event.option != null) {
                var m3U8Task = event.option as M3U8Task



                var key = 0;
                if (searchHistory != null) {
                    for (item in searchHistory!!) {

                        if (item.play_url.equals(
                                m3U8Task.url
                            )
                        ) {
                            item.state = m3U8Task.state
                            // Pausing clears the row's progress text but keeps the shared progress
                            // value. A resumed task is therefore redrawn only once it passes the
                            // last drawn fraction.
                            item.progress = ""
                            downloadAdapter?.notifyItemChanged(key)

                            break
                        }
                        key++
                    }
                }
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Balances the guarded registration made in initView.
        EventBus.getDefault().unregister(this)
    }

}
