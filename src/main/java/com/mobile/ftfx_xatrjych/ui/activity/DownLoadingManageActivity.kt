/*
 * Runs a download-management screen: a list of finished downloads from DownLoadingUtil history,
 * plus a header for the download that is running now. Progress arrives as sticky EventBus
 * MessageEvents on the main thread. onTabChange matches each event's M3U8Task url against the
 * in-progress history to fill the header; on success it hides the header and reloads the list.
 * initView registers with EventBus and starts a one-shot timer. If the header is still hidden when
 * the timer fires, the timer cancels every in-progress download and restarts them a second apart
 * through download.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.DownLoaingBean
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.bean.DownloadingModule
import com.mobile.ftfx_xatrjych.data.bean.MessageEvent
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingHistoryUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.FileUtils
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Task
import com.mobile.ftfx_xatrjych.m3u8download.MUtils
import com.mobile.ftfx_xatrjych.m3u8download.StringUtils
import com.mobile.ftfx_xatrjych.ui.adapter.DownLoadModuleAdapter
import com.wy.ftfx_xatrjych.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_down_manage.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class DownLoadingManageActivity : BaseActivity() {
    /**
     * Finished-download entries shown in the adapter; reassigned together with the adapter data on
     * each success event, so positions stay aligned.
     */
    var searchHistory: ArrayList<DownloadingModule>? = null
    /**
     * In-progress entries loaded once in initData; onTabChange matches event urls only against
     * this snapshot.
     */
    var downdingHistory: ArrayList<DownModule>? = null

    var downloadList: ArrayList<DownLoaingBean>? = null

    /**
     * Reloaded on every resume, only to decide whether the header should be hidden.
     */
    var searchHistoryLoaing: ArrayList<DownModule>? = null
    var downloadAdapter: DownLoadModuleAdapter? = null
    /**
     * Handle of the restart timer, kept so the timer's own callbacks can dispose it.
     */
    private var subscribe: Disposable? = null

    @Subscribe
    override fun initView() {
        downloadList = DownLoadingHistoryUtil.getSearchHistory(this) as ArrayList<DownLoaingBean>?
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        iv_top_back.onClick { finish() }
        tv_top_title.text = "下载管理"
        linear_down.onClick {
            startActivity<DownLoadingV1Activity>()
        }

        // After a short delay, restart pending downloads once if nothing is shown as downloading
        subscribe = Observable.interval(1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // adsTime starts at 2, so the ticks at 1 s and 2 s only count down. The third
                // tick, about 3 s after initView, runs the check.
                if (adsTime > 0) {
                    adsTime--
                } else {
                    val strings = ArrayList<String>()
                    var time = 0
                    // A visible header means a DOWNLOADING event has already arrived, so no
                    // restart is done then.
                    if (tv_download.visibility == View.GONE) {
                        val searchHistory = DownLoadingUtil.getDoadingAllHistory(this)

                        for (task in searchHistory) {
                            strings.add(task.play_url)
                        }
                        try {

                            // Cancelling all urls first lets the staggered download calls start
                            // them fresh. Any exception skips the rest of the restart with no
                            // message.
                            M3U8Downloader.getInstance().cancel(strings)
                            for (task in searchHistory) {
                                Log.e("searchHistory", task.play_url)
                                // Each task is posted with a delay of 1000 × its index ms, so
                                // three tasks start at 0, 1 and 2 s.
                                Handler().postDelayed(Runnable {
                                    download(task)
                                }, (1000 * time).toLong())
                                time++
                            }
                        } catch (e: Exception) {

                        }

                    }
                    // Disposing after the first real check ends the timer, whether or not a
                    // restart ran.
                    if (subscribe != null)
                        subscribe!!.dispose()
                }
            }, {
                if (subscribe != null)
                    subscribe!!.dispose()
            })
    }

    private var adsTime: Int = 2

    /**
     * Routes by url: urls that MUtils.isM3U8Url accepts go to M3U8Downloader, and every other url
     * goes to FileDownloader.
     */
    internal fun download(task: DownModule) {
        var url = task.play_url
        // m3u8
        if (MUtils.isM3U8Url(url)) {
            M3U8Downloader.getInstance()
                .download(task.play_url)
        } else {
            toDownloadVideo(task.play_url)
        }

    }

    private fun toDownloadVideo(etUrl: String) {
        val path = File(App.Instance.getExternalFilesDir("").toString() + "/download")
        var target = System.currentTimeMillis().toString() + ""
        var url = etUrl
        if (!TextUtils.isEmpty(url)) {
            // The file name is the MD5 of the url, so the same url always maps to the same path.
            // The time-stamp name is used only when the url is empty.
            target = StringUtils.String2MD5(url)
        }
        var suffix = FileUtils.getFileSuffix(url)
        // The file is written under the app's external files "download" folder, with whatever
        // FileUtils.getFileSuffix returns appended to the name.
        FileDownloader.getImpl().create(url).setPath(path.path + File.separator + target + suffix).start()
    }

    private fun getM3task(item: BaseDownloadTask): M3U8Task {
        // Only the url is carried over into the new M3U8Task.
        return M3U8Task(item.url)
    }


    override fun onResume() {
        super.onResume()
        // Runs after initView and before the 3 s timer fires. Hiding the header here when nothing
        // is in progress lets that timer go ahead.
        searchHistoryLoaing = DownLoadingUtil.getDoadingAllHistory(this@DownLoadingManageActivity) as ArrayList<DownModule>?
        if (searchHistoryLoaing!!.size == 0) {
            tv_download.visibility = View.GONE
            linear_down.visibility = View.GONE
        }
    }

    override fun initData() {
        searchHistory = DownLoadingUtil.getSearchHistory(this@DownLoadingManageActivity) as ArrayList<DownloadingModule>?
        downdingHistory = DownLoadingUtil.getDoadingAllHistory(this@DownLoadingManageActivity) as ArrayList<DownModule>?


        downloadAdapter = DownLoadModuleAdapter(
            R.layout.item_down_mannger
        )
        recycle_downloading.adapter = downloadAdapter

        val mLayout = LinearLayoutManager(this)
        recycle_downloading.layoutManager = mLayout
        // The adapter and the click handler below read the same list, so position indexes
        // searchHistory directly.
        downloadAdapter!!.setNewData(searchHistory)
        downloadAdapter!!.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(this@DownLoadingManageActivity, DownLoadingFinishActivity::class.java)
            intent.putExtra("VIDEO_ID", searchHistory!![position].videoId)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Highest progress fraction shown so far. DOWNLOADINGSCUSS resets it to 0 for the next
     * download.
     */
    var progress: Float = 0F

    /**
     * Because the subscription is sticky, the last posted MessageEvent is delivered right when
     * initView registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTabChange(event: MessageEvent) {
        if (event.message == MessageEvent.DOWNLOADING) {
            if (event.option != null) {
                val task = event.option as M3U8Task
                if (downdingHistory != null) {
                    // Only the first history entry whose play_url equals the event's url updates
                    // the header.
                    for (module in downdingHistory!!) {
                        if (module.play_url == task.url) {
                            tv_download.visibility = View.VISIBLE
                            linear_down.visibility = View.VISIBLE
                            tv_title.text = module.videoTitle + "-" + module.name
                            setStateText(state_tv, task.state)
                            // Progress text is updated only for state 2, and only when the value
                            // grows, so smaller values that arrive later are ignored.
                            if (task.state == 2) {
                                if (task.progress > progress) {
                                    // task.progress is a fraction: 0.4567 prints as "45.7 "
                                    // followed by % and the formatted speed.
                                    progress_tv.text = "进度：" + String.format(
                                        "%.1f ",
                                        task.progress * 100
                                    ) + "%   速度" + "  " + task.formatSpeed
                                    progress = task.progress
                                }

                            }
                            Glide.with(this).load(if (module.img.startsWith("mac://")) module.img.replace(
                                "mac://",
                                "http://"
                            ) else module.img).centerCrop().into(ivVideoCover)

                            break
                        }
                    }
                }
            }
        } else if (event.message == MessageEvent.DOWNLOADINGSCUSS) {
            if (event.option != null) {
                val task = event.option as M3U8Task
                tv_download.visibility = View.GONE
                linear_down.visibility = View.GONE
                progress = 0F
                // The list is reloaded from storage so the download that just finished shows up,
                // and the adapter gets the same new list.
                searchHistory = DownLoadingUtil.getSearchHistory(this@DownLoadingManageActivity) as ArrayList<DownloadingModule>?
                if (downloadAdapter != null) {
                    downloadAdapter!!.setNewData(searchHistory)
                }
            }
        } else if (event.message == MessageEvent.DOWNLOADINGPending) {
            if (event.option != null) {
                val task = event.option as M3U8Task

            }
        } else if (event.message == MessageEvent.DOWNLOADINGPause) {
            if (event.option != null) {
                val task = event.option as M3U8Task

            }
        } else if (event.message == MessageEvent.DOWNLOADINGPError) {


        }
    }

    private fun setStateText(stateTv: TextView, state: Int) {
        stateTv.text = "正在下载"
    }

    override fun initSetting() {
    }

    override fun initLayout(): Int {
        return R.layout.activity_down_manage
    }
}
