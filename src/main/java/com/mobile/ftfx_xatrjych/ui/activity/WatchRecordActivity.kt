/*
 * Sets up the watch-history screen. It sets the top bar title and back button, then builds a
 * one-page ViewPager holding a WatchHistoryFragment, with a SlidingTabLayout labelled from titles.
 * It also adds a top-bar button whose confirm dialog clears every VideoHistoryEntity from the
 * ObjectBox store. videoHistoryBox is assigned in initTabData, which runs from initData, before
 * the delete click that reads it is registered.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.ui.adapter.FragmentAdapter
import com.mobile.ftfx_xatrjych.ui.fragment.WatchHistoryFragment
import com.wy.ftfx_xatrjych.R
import io.objectbox.Box

class WatchRecordActivity : BaseActivity() {

    /**
     * ObjectBox box for VideoHistoryEntity records. Being lateinit, any read before initTabData
     * assigns it throws.
     */
    internal lateinit var videoHistoryBox: Box<VideoHistoryEntity>

    /**
     * One tab label, matching the single fragment put in the pager.
     */
    var  titles = arrayOf("长片")


    override fun initView() {
        findViewById<TextView>(R.id.tv_top_title).text = "观看记录"

        findViewById<ImageView>(R.id.iv_top_back).onClick {
            finish()
        }
    }

    override fun initData() {

        initTabData()
    }



    override fun initSetting() {
    }
    /**
     * 初始化表格
     * 设置tabd内容
     */
    private fun initTabData(){
        videoHistoryBox = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
        findViewById<TextView>(R.id.tv_top_submit).text = "删除全部"
        findViewById<TextView>(R.id.tv_top_submit).visibility = View.VISIBLE
        // Both dialog buttons dismiss the dialog. Only the negative button has a listener, so the
        // positive button does nothing else.
        findViewById<TextView>(R.id.tv_top_submit).onClick {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示：")
            builder.setMessage("您确定删除全部？")
            builder.setNegativeButton("确定",
                    DialogInterface.OnClickListener { _, _ ->
                        videoHistoryBox.removeAll()
                        // The activity closes straight after deleting, so the list on screen is
                        // not refreshed here.
                        finish()
                    })
            builder.setPositiveButton("容我再想想", null)
            builder.show()
        }
        val fragmentManager = getSupportFragmentManager()
        val fragmentList = ArrayList<WatchHistoryFragment>()
        fragmentList.add(WatchHistoryFragment.onNewInstance("c"))

        val adapter = FragmentAdapter(fragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 1
        // Binds the tab strip to the pager already given its adapter; titles supplies one label
        // per page.
        findViewById<SlidingTabLayout>(R.id.tl_tabs).setViewPager(findViewById<ViewPager>(R.id.viewpager),titles)
    }

    override fun initLayout(): Int = R.layout.activity_watch_record
}
