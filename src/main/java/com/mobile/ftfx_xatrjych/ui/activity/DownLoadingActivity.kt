/*
 * Shows the saved M3U8 download records as a list and keeps each row's state and progress in step
 * with download events. At setup, initView loads the stored records into searchHistory, starts
 * DownloadService, registers with EventBus and fills the adapter from those records through
 * rows(). Tapping a row either plays the finished file or asks the service to download it. A long
 * press or the title-bar button deletes one record or all of them, and the list is then reloaded
 * and the adapter refilled. onTabChange receives MessageEvent posts on the main thread and copies
 * task state and progress into both the record and the adapter row at the same index, so the two
 * lists must keep the same order.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.DownLoaingBean
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.bean.MessageEvent
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingHistoryUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Task
import com.mobile.ftfx_xatrjych.m3u8download.MUtils
import com.mobile.ftfx_xatrjych.m3u8download.OnDeleteTaskListener
import com.mobile.ftfx_xatrjych.ui.adapter.DownLoadAdapter
import com.mobile.ftfx_xatrjych.utils.StorageUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_downloading.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class DownLoadingActivity : BaseActivity() {
    /**
     * Download folder under the app cache directory, for example "<cache>/m3u8Downloader". It is
     * set in initView, and delectAll clears it, so initView must run before any delete-all.
     */
    var dirPath: String? = null
    /**
     * Stored download records in stored order. Click positions and event lookups index into this
     * list, and it stays null when nothing was loaded.
     */
    var searchHistory: java.util.ArrayList<DownLoaingBean>? = null
    var downloadAdapter: DownLoadAdapter? = null

    @Subscribe
    override fun initView() {
        // The downloader's files are expected under this folder, which is why delectAll wipes it
        // as a whole.
        dirPath = StorageUtils.getCacheDirectory(this).getPath() + "/m3u8Downloader"
        searchHistory = DownLoadingHistoryUtil.getSearchHistory(this) as java.util.ArrayList<DownLoaingBean>?
        startService(Intent(this, DownloadService::class.java))
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        iv_top_back.onClick {
            finish()
        }
        tv_top_title.setText("下载管理")
        downloadAdapter = DownLoadAdapter(R.layout.item_downloading)
        // Rows are built from searchHistory in the same order, so adapter position n always
        // describes searchHistory[n].
        downloadAdapter!!.setNewData(rows())
        recycle_downloading.setAdapter(downloadAdapter)
        val context: Context = this
        val layoutManager = LinearLayoutManager(context)
        recycle_downloading.setLayoutManager(layoutManager)
        // The empty view is shown when the history is null or has no entries. It is decided only
        // here, at setup.
        if (searchHistory != null) {
            if ((searchHistory as java.util.ArrayList<DownLoaingBean>).size > 0) {
                //有数据
                item_empty.setVisibility(View.GONE)
            } else {
                item_empty.setVisibility(View.VISIBLE)//没有数据
            }
        } else {
            item_empty.setVisibility(View.VISIBLE)//没有数据
        }
        tv_top_submit!!.setText("删除全部")
        tv_top_submit.visibility = View.VISIBLE
        tv_top_submit.onClick {
            delectAll()
        }
        downloadAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                try {
                    // If the file for this record is already complete on disk, the local path is
                    // handed to the player. Otherwise the URL goes to DownloadService as the
                    // "download_url" extra. Exceptions are swallowed, so the state check below
                    // still runs.
                    if (M3U8Downloader.getInstance().checkM3U8IsExist(searchHistory!![position].play_url)) {
                        val intent = Intent(this@DownLoadingActivity, VideoDisplayActivity::class.java)
                        intent.putExtra("download_url", M3U8Downloader.getInstance().getM3U8Path(searchHistory!![position].play_url))
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@DownLoadingActivity, DownloadService::class.java)
                        startService(intent.putExtra("download_url", searchHistory!![position].play_url))
                    }
                } catch (e: Exception) {
                }
                // For any record whose state is neither 2 nor 3, a toast also says that only one
                // file downloads at a time and that the current one can be paused.
                if (searchHistory!![position].state != 2 && searchHistory!![position].state != 3) {
                    ToastUtils.showShort("下载只能同时下载一个,可以暂停当前下载文件;")
                }
            }
        })
        downloadAdapter!!.setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener{
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
                val builder = AlertDialog.Builder(this@DownLoadingActivity)
                builder.setTitle("提示：")
                builder.setMessage("确定删除缓存影片？")
                // The negative button carries the confirming label and does the delete. The
                // positive button below is the cancel choice, and its null listener only dismisses
                // the dialog.
                builder.setNegativeButton("确定", object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface?, i: Int) {
                        try {
                            // The listener callbacks are empty, so the outcome of the cancel and
                            // delete is not checked. The stored record is removed whatever
                            // happens.
                            M3U8Downloader.getInstance().cancelAndDelete(searchHistory!![position].play_url, object : OnDeleteTaskListener {
                                override fun onError(errorMsg: Throwable?) {}

                                override fun onFail() {}
                                override fun onStart() {

                                }

                                override fun onSuccess() {

                                }

                            })
                        } catch (e: Exception) {
                        }
                        // The record is removed from storage, and the list is then read back
                        // instead of being edited in memory, so searchHistory matches the stored
                        // order that the adapter rows copy.
                        DownLoadingHistoryUtil.cleanDownBeanHistory(this@DownLoadingActivity, searchHistory!![position])
                        searchHistory = DownLoadingHistoryUtil.getSearchHistory(this@DownLoadingActivity) as java.util.ArrayList<DownLoaingBean>?
                        downloadAdapter!!.setNewData(rows())
                    }
                })
                builder.setPositiveButton("容我再想想", null)
                builder.show()

                return true
            }

        })
    }

    //下载记录转成列表的行
    private fun rows() = searchHistory?.map { DownModule(name = it.name, videoTitle = it.videoTitle, videoId = it.videoId, img = it.img, play_url = it.play_url, progress = it.progress, state = it.state) }

    /**
     * Asks for confirmation, then wipes the download folder and all stored records, cancels every
     * known task, and empties the list.
     */
    fun delectAll() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示：")
        builder.setMessage("您确定删除全部？")
        builder.setNegativeButton("确定", object : DialogInterface.OnClickListener{
            override fun onClick(di: DialogInterface?, i: Int) {
                // The folder and stored records are cleared first, before any task is cancelled.
                MUtils.clearDir(File(dirPath))
                DownLoadingHistoryUtil.cleanDownAll(this@DownLoadingActivity)
                // Every record's URL is collected so the downloader can cancel and delete all of
                // their tasks in one call.
                if (searchHistory!!.size > 0) {
                    val urlList = ArrayList<String>()
                    for (dB in searchHistory!!) {
                        urlList.add(dB.play_url)
                    }
                    try {
                        M3U8Downloader.getInstance().cancelAndDelete(urlList, object : OnDeleteTaskListener {
                            override fun onError(errorMsg: Throwable?) {}

                            override fun onFail() {}
                            override fun onStart() {

                            }

                            override fun onSuccess() {

                            }
                        })
                    } catch (e: Exception) {
                    }
                }
                // The in-memory list is emptied rather than reloaded, so rows() yields an empty
                // list and later progress events find no match.
                searchHistory!!.clear()
                downloadAdapter!!.setNewData(rows())
            }

        })
        builder.setPositiveButton("容我再想想", null)
        builder.show()

    }

    /**
     * Empty, because all setup happens in initView.
     */
    override fun initData() {

    }

    override fun initSetting() {

    }

    /**
     * As a sticky subscriber on the main thread, the most recent MessageEvent posted before
     * registration is delivered when register runs. A page opened mid-download therefore shows
     * current progress, and the row updates touch views safely.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTabChange(event: MessageEvent) {
        // Progress, completion, queued and paused events all get the same handling. Only the
        // meaning of the state copied from the task differs.
        if (event.message == MessageEvent.DOWNLOADING) {
            if (event.option != null) {
                val m3U8Task = event.option as M3U8Task
                if (searchHistory != null) {
                    // pos starts at -1 and is incremented before the URL comparison, so it equals
                    // the index of bean. For example, a match on the third record gives pos 2.
                    var pos = -1
                    for (bean in searchHistory!!) {
                        pos++
                        if (bean.play_url == m3U8Task.getUrl()) {
                            bean.state = m3U8Task.state
                            // The fraction is shown as a percentage with one decimal. For example,
                            // progress 0.456 gives "进度：45.6 %" followed by the task's formatted
                            // total size.
                            bean.progress = "进度：" + String.format("%.1f ", m3U8Task.progress * 100) + "%" + m3U8Task.formatTotalSize
                            if (downloadAdapter != null) {
                                // The adapter row at the same index is updated in place, and only
                                // that item is redrawn. This relies on rows() keeping the order of
                                // searchHistory.
                                downloadAdapter!!.data[pos].let { it.state = bean.state; it.progress = bean.progress }
                                downloadAdapter!!.notifyItemChanged(pos)
                            }
                            // Only the first record with this URL is updated, so a duplicate URL
                            // further down keeps its old values.
                            break
                        }
                    }
                }
            }
        } else if (event.message == MessageEvent.DOWNLOADINGSCUSS) {
            //下载完成
            if (event.option != null) {
                // Download finished: the final state and progress are copied into the matching
                // record and row.
                val m3U8Task = event.option as M3U8Task
                if (searchHistory != null) {
                    var pos = -1
                    for (bean in searchHistory!!) {
                        pos++
                        if (bean.play_url == m3U8Task.getUrl()) {
                            bean.state = m3U8Task.state
                            bean.progress = "进度：" + String.format("%.1f ", m3U8Task.progress * 100) + "%" + m3U8Task.formatTotalSize
                            if (downloadAdapter != null) {
                                downloadAdapter!!.data[pos].let { it.state = bean.state; it.progress = bean.progress }
                                downloadAdapter!!.notifyItemChanged(pos)
                            }
                            break
                        }
                    }
                }
            }
        } else if (event.message == MessageEvent.DOWNLOADINGPending) {
            //进入队列
            if (event.option != null) {
                // The task entered the queue: its waiting state and current progress are shown on
                // the matching row.
                val m3U8Task = event.option as M3U8Task
                if (searchHistory != null) {
                    var pos = -1
                    for (bean in searchHistory!!) {
                        pos++
                        if (bean.play_url == m3U8Task.getUrl()) {
                            bean.state = m3U8Task.state
                            bean.progress = "进度：" + String.format("%.1f ", m3U8Task.progress * 100) + "%" + m3U8Task.formatTotalSize
                            if (downloadAdapter != null) {
                                downloadAdapter!!.data[pos].let { it.state = bean.state; it.progress = bean.progress }
                                downloadAdapter!!.notifyItemChanged(pos)
                            }
                            break
                        }
                    }
                }
            }
        } else if (event.message == MessageEvent.DOWNLOADINGPause) {
            //暂停中
            if (event.option != null) {
                // The task was paused: the row keeps the progress reached so far together with the
                // paused state.
                val m3U8Task = event.option as M3U8Task
                if (searchHistory != null) {
                    var pos = -1
                    for (bean in searchHistory!!) {
                        pos++
                        if (bean.play_url == m3U8Task.getUrl()) {
                            bean.state = m3U8Task.state
                            bean.progress = "进度：" + String.format("%.1f ", m3U8Task.progress * 100) + "%" + m3U8Task.formatTotalSize
                            if (downloadAdapter != null) {
                                downloadAdapter!!.data[pos].let { it.state = bean.state; it.progress = bean.progress }
                                downloadAdapter!!.notifyItemChanged(pos)
                            }
                            break
                        }
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from delivering events to this destroyed activity and its
        // views.
        EventBus.getDefault().unregister(this)
    }

    override fun initLayout(): Int {
        // The layout that holds the title bar, recycle_downloading and item_empty used in
        // initView.
        return R.layout.activity_downloading
    }
}
