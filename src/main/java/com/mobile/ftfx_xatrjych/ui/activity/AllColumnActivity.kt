/*
 * Shows the columns passed in through the intent as JSON, laid out in a flowing grid. Tapping a
 * column posts an EventBus event carrying that column's index, then closes the screen. initView
 * reads both extras, parses the JSON into ColumnEntity items, binds the adapter and installs the
 * click handler. The entry type decides which event is sent.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.events.ChangeLongMovieEvent
import com.mobile.ftfx_xatrjych.data.events.ChangeSortMovieEvent
import com.mobile.ftfx_xatrjych.enity.ColumnEntity
import com.mobile.ftfx_xatrjych.ui.adapter.AllColumnAdapter
import com.wy.ftfx_xatrjych.R

import kotlinx.android.synthetic.main.activity_all_column.*

import org.greenrobot.eventbus.EventBus

class AllColumnActivity : BaseActivity() {

    companion object {
        const val KEY_TYPE = "KEY_TYPE"//进入类型
        const val KEY_COLUMN_JSON = "KEY_COLUMN_JSON"//类型json
    }

    private var columnJson = ""
    private var type = ""

    override fun initLayout(): Int {
        return R.layout.activity_all_column
    }

    override fun initView() {
        tv_top_title.text = "所有栏目"

        iv_top_back.onClick {
            finish()
        }

        // Missing extras fall back to empty strings, so the later when and the Gson parse never
        // receive null.
        type = intent.extras?.getString(KEY_TYPE, "") ?: ""
        columnJson = intent.extras?.getString(KEY_COLUMN_JSON, "") ?: ""
        // Gson yields null for an empty string, so without a JSON extra columnList is null rather
        // than an empty list.
        val columnList: List<ColumnEntity>? = Gson().fromJson(columnJson, object : TypeToken<List<ColumnEntity>>() {}.type)

        rvColumn.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(5F)))
        mAdapter = AllColumnAdapter(R.layout.item_all_column_layout)
        rvColumn.adapter = mAdapter
        rvColumn.layoutManager = FlowLayoutManager()
        mAdapter.setNewData(columnList)
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The cast holds because the adapter's data comes only from the parsed
                // ColumnEntity list.
                val columnEntity = mAdapter.data[position] as ColumnEntity
                val index = columnEntity.index
                // Only "c" and "d" post an event; any other type just closes the screen and
                // notifies no listener.
                when(type){
                    "c"->{//长视频
                        EventBus.getDefault().post(ChangeLongMovieEvent(index))
                    }
                    "d"->{//短剧
                        EventBus.getDefault().post(ChangeSortMovieEvent(index))
                    }
                }
                finish()
            }
        })
    }

    /**
     * Assigned in initView; reading it before then throws because it is lateinit.
     */
    lateinit var mAdapter : AllColumnAdapter

    override fun initData() {

    }

    override fun initSetting() {

    }

}
