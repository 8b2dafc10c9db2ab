/*
 * Shows the stored download records for the video id passed in the "VIDEO_ID" extra, lists them in
 * a RecyclerView, and lets the user play one or delete some or all of them. initView loads the
 * records, starts DownloadService, wires the toolbar, list and delete buttons, and shows the empty
 * view when there are no records. Deletion runs on a worker thread that removes each database
 * record and cancels and deletes its download, then posts a message to the handler. The handler
 * then reloads the records and refreshes the list. The isFlag edit mode is shared by the toolbar
 * button and both delete buttons.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.m3u8download.OnDeleteTaskListener
import com.mobile.ftfx_xatrjych.ui.adapter.DownLoadV1Adapter
import com.mobile.ftfx_xatrjych.utils.StorageUtils
import com.wy.ftfx_xatrjych.R

import kotlinx.android.synthetic.main.activity_downloading.*

import org.greenrobot.eventbus.Subscribe

class DownLoadingFinishActivity :BaseActivity(){
    var downloadAdapter: DownLoadV1Adapter? = null
    var searchHistory : ArrayList<DownModule>?=null
    var dirPath:String?=null
    /**
     * True while edit mode is on. It decides the toolbar label, whether liner_delect is shown, and
     * whether item clicks open the player.
     */
    var isFlag = false

    /**
     * Receives the message posted after a deletion and ignores its what value. It re-queries the
     * records for the same VIDEO_ID (default -1L) and replaces both searchHistory and the adapter
     * data, so list positions keep matching searchHistory indexes.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            searchHistory= DownLoadingUtil.getDoadingAllHistory(this@DownLoadingFinishActivity,intent.getLongExtra("VIDEO_ID",-1L)) as ArrayList<DownModule>?
            downloadAdapter!!.setNewData(searchHistory)
            if (searchHistory!=null && searchHistory!!.size>0){
                item_empty.visibility= View.GONE
            }else{
                item_empty.visibility= View.VISIBLE
            }
        }
    }
    @Subscribe
    override fun initView() {

        // Resolves the m3u8Downloader folder under the app cache directory. Nothing else in this
        // class reads it.
        dirPath= StorageUtils.getCacheDirectory(this@DownLoadingFinishActivity).path.toString() + "/m3u8Downloader"
        //查询全部数据库
        searchHistory= DownLoadingUtil.getDoadingAllHistory(this@DownLoadingFinishActivity,intent.getLongExtra("VIDEO_ID",-1L)) as ArrayList<DownModule>?
        startService(Intent(this@DownLoadingFinishActivity, DownloadService::class.java))
        //返回
        iv_top_back.onClick { finish() }
        tv_top_submit.visibility= View.VISIBLE
        tv_top_submit.text="编辑"
        tv_top_title.text="下载管理"
        //点击编辑
        tv_top_submit.setOnClickListener {
            // Each press flips edit mode. It sets the label, shows or hides the delete bar, and
            // sets isSelect on every adapter item to the new mode, then redraws the whole list.
            isFlag = !isFlag
            if (isFlag) {
                tv_top_submit.text="取消"
                liner_delect.visibility= View.VISIBLE
                for (module in downloadAdapter!!.data) {
                    module.isSelect=true
                }
                downloadAdapter!!.notifyDataSetChanged()
            } else {
                tv_top_submit.text="编辑"
                liner_delect.visibility= View.GONE
                for (module in downloadAdapter!!.data) {
                    module.isSelect=false
                }
                downloadAdapter!!.notifyDataSetChanged()
            }
        }
        // The adapter is created after the toolbar listener is registered. That is fine because
        // the listener only dereferences it when clicked.
        downloadAdapter= DownLoadV1Adapter(R.layout.item_downloading)
        recycle_downloading.adapter=downloadAdapter
        val manager = LinearLayoutManager(this@DownLoadingFinishActivity)
        recycle_downloading.layoutManager=manager
        // Data is handed to the adapter only when there is at least one record. Otherwise the
        // adapter stays empty and item_empty is shown.
        if (searchHistory!=null && searchHistory!!.size>0){
            downloadAdapter!!.setNewData(searchHistory)
            item_empty.visibility= View.GONE
        }else{
            item_empty.visibility= View.VISIBLE
        }
        // In edit mode a tap does nothing. Otherwise it opens VideoDisplayActivity with the tapped
        // record's video id, position and play URL, read from searchHistory at the same index.
        downloadAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (isFlag){
                return@setOnItemClickListener
            }else{
                val  intent = Intent(this@DownLoadingFinishActivity, VideoDisplayActivity::class.java)
                intent.putExtra("VIDEO_ID",searchHistory!![position].videoId)
                intent.putExtra("position",searchHistory!![position].position)
                intent.putExtra("play_url",searchHistory!![position].play_url)
                startActivity(intent)
            }
        }
        // Deletes only the records whose isSelectVideo is true, walking the whole loaded list.
        tv_delect.setOnClickListener {
            Thread {
                for (index in searchHistory!!){
                    if (index.isSelectVideo){
                        // For each record, the database row goes first, then the running download
                        // is cancelled, then cancelAndDelete removes its files. The listener
                        // callbacks are empty, so no result comes back.
                        DownLoadingUtil.cleanDownBeanHistory(this@DownLoadingFinishActivity,index)
                        M3U8Downloader.getInstance().cancel(index.play_url)
                        M3U8Downloader.getInstance().cancelAndDelete(index.play_url, object :
                            OnDeleteTaskListener {
                            override fun onStart() {
                            }
                            override fun onSuccess() {
                            }
                            override fun onError(errorMsg:Throwable) {
                            }
                            override fun onFail() {
                            }
                        })
                    }
                }
                // Any message triggers the reload, so the value 1 is only a marker.
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            }.start()
            // This runs right after the thread starts, not after it finishes, and flips edit mode
            // exactly as the toolbar button does.
            isFlag = !isFlag
            if (isFlag) {
                tv_top_submit.text="取消"
                liner_delect.visibility= View.VISIBLE
                for (module in downloadAdapter!!.data) {
                    module.isSelect=true
                }
                downloadAdapter!!.notifyDataSetChanged()
            } else {
                tv_top_submit.text="编辑"
                liner_delect.visibility= View.GONE
                for (module in downloadAdapter!!.data) {
                    module.isSelect=false
                }
                downloadAdapter!!.notifyDataSetChanged()
            }

        }
        // Removes every loaded record without checking any selection flag.
        tv_delectAll.setOnClickListener {
            Thread {
                try {
                    for (index in searchHistory!!){
                        DownLoadingUtil.cleanDownBeanHistory(this@DownLoadingFinishActivity,index)
                        M3U8Downloader.getInstance().cancel(index.play_url)
                        M3U8Downloader.getInstance().cancelAndDelete(index.play_url, object :
                            OnDeleteTaskListener {
                            override fun onStart() {
                            }
                            override fun onSuccess() {
                            }
                            override fun onError(errorMsg:Throwable) {
                            }
                            override fun onFail() {
                            }
                        })
                    }
                    // Sent inside the try, so the list reloads only if the whole loop completed
                    // without an exception.
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                } catch (e: Exception) {
                }
            }.start()
            isFlag = !isFlag
            if (isFlag) {
                tv_top_submit.text="取消"
                liner_delect.visibility= View.VISIBLE
                for (module in downloadAdapter!!.data) {
                    module.isSelect=true
                }
                downloadAdapter!!.notifyDataSetChanged()
            } else {
                tv_top_submit.text="编辑"
                liner_delect.visibility= View.GONE
                for (module in downloadAdapter!!.data) {
                    module.isSelect=false
                }
                downloadAdapter!!.notifyDataSetChanged()
            }

        }


    }

    override fun initData() {
    }

    override fun initSetting() {
    }

    /**
     * Supplies the layout whose views the synthetic accessors above refer to.
     */
    override fun initLayout(): Int {
        return R.layout.activity_downloading
    }

    override fun onDestroy() {
        super.onDestroy()
    }




}
