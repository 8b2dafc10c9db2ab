/*
 * Binds a topic-list result to one long-video topic row. When the result has rows, they are stored
 * on the shared ComponentX. The component's style type then picks one of three holder adapters to
 * attach, fill and give a click listener. Each listener opens VideoTopicContentActivity with the
 * clicked row's id, the style's pic_prop and the whole component as JSON. ComponentX is read
 * through the AtomicReference both on delivery and at click time.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.content.Intent
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicContentActivity
import java.util.concurrent.atomic.AtomicReference

/**
 * The holder and the component reference are kept as fields so the listeners built in onNext can
 * still reach them after this call returns.
 */
class LongMovieItemAdapter4ItemLongVideoTopPicBindValueClosure(private val holder: LongMovieItemAdapter4.ItemLongVideoTopPic, private val componentX: AtomicReference<ComponentX?>, view: BaseView) : BaseSubscriber<NullableResult<VideoTopPicListBean>>(view) {
    override fun onNext(t: NullableResult<VideoTopPicListBean>) {
        super.onNext(t)
        // An empty result, a null bean or a bean without rows leaves the row's adapter and data as
        // they were.
        if (t.isPresent()) {
            val bean = t.get()
            if (bean != null && bean.rows != null) {
                // Stored before branching so the JSON sent on click carries these rows; componentX
                // must hold a value here or the !! throws.
                componentX.get()!!.rowsTopic = bean.rows
                // The style type decides which topic adapter is shown
                if (componentX.get()!!.styles.type == 1) {
                    holder.binding.recyclerView.adapter = holder.mAdapterv1

                    holder.mAdapterv1!!.setNewData(bean.rows)
                    holder.mAdapterv1!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            val intent = Intent(holder.adapter.context, VideoTopicContentActivity::class.java)
                            // The row is read from the adapter's current data at click time, so
                            // position must index into that list.
                            val item = holder.mAdapterv1!!.data[position]
                            intent.putExtra("id", item.id.toString())
                            intent.putExtra("style", componentX.get()!!.styles.pic_prop)
                            // Serializes componentX as it is at click time, including the
                            // rowsTopic set above.
                            intent.putExtra("FILTER_JSON", Gson().toJson(componentX.get()))
                            holder.adapter.context!!.startActivity(intent)
                        }
                    }
                }
                if (componentX.get()!!.styles.type == 2) {
                    holder.binding.recyclerView.adapter = holder.mAdapterv2

                    holder.mAdapterv2!!.setNewData(bean.rows)
                    holder.mAdapterv2!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            val intent = Intent(holder.adapter.context, VideoTopicContentActivity::class.java)
                            val item = holder.mAdapterv2!!.data[position]
                            intent.putExtra("id", item.id.toString())
                            intent.putExtra("style", componentX.get()!!.styles.pic_prop)
                            intent.putExtra("FILTER_JSON", Gson().toJson(componentX.get()))
                            holder.adapter.context!!.startActivity(intent)
                        }
                    }
                }
                // A type other than 1, 2 or 3 matches none of these checks, so the rows are stored
                // but no adapter is attached.
                if (componentX.get()!!.styles.type == 3) {
                    holder.binding.recyclerView.adapter = holder.mAdapterv3

                    holder.mAdapterv3!!.setNewData(bean.rows)
                    holder.mAdapterv3!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            val intent = Intent(holder.adapter.context, VideoTopicContentActivity::class.java)
                            val item = holder.mAdapterv3!!.data[position]
                            intent.putExtra("id", item.id.toString())
                            intent.putExtra("style", componentX.get()!!.styles.pic_prop)
                            intent.putExtra("FILTER_JSON", Gson().toJson(componentX.get()))
                            holder.adapter.context!!.startActivity(intent)
                        }
                    }
                }

            }
        }
    }

    /**
     * On failure the error is logged after the base handling, and the row keeps its previous
     * content.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        Log.e("daasdsa", e.toString())
    }
}
