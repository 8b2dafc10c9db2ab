/*
 * Page listener that, as a pager scrolls, fills a rank number, title, rating and click target from
 * the owner's rowsBean. The four views arrive through AtomicReferences and must all be set before
 * scrolling starts, since each one is dereferenced with !!. The page-selected and scroll-state
 * callbacks do nothing.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.ui.MyLinearLayout
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity

import java.util.concurrent.atomic.AtomicReference

class VideoTopinChangeListAdapterConvertValueOnNextPageScrollClosure(
    private val owner: VideoTopinChangeListAdapterConvertValueClosure,
    private val tvNumber01: AtomicReference<TextView?>,
    private val tvTitle01: AtomicReference<TextView?>,
    private val rang01: AtomicReference<MyLinearLayout?>,
    private val linear01: AtomicReference<LinearLayout?>
): ViewPager.OnPageChangeListener
{
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Only the first three entries are shown, cycling: page 4 gives 4 % 3 = 1, so "No.2"
            // and rowsBean[1]; a page with remainder 2 needs at least three entries in rowsBean.
            var position01 = position % 3
            tvNumber01.get()!!.text = "No." + (position01 + 1)
            tvTitle01.get()!!.text = owner.item.rowsBean[position01].title
            rang01.get()!!.setNumberRating(owner.item.rowsBean[position01].score)
            // Each scroll callback replaces the previous listener, so a tap opens the entry for
            // the most recently scrolled position.
            linear01.get()!!.setOnClickListener {
                val intent =
                    Intent(owner.adapter.mContext, VideoDisplayActivity::class.java)
                intent.putExtra("VIDEO_ID", owner.item.rowsBean[position01].id.toLong())
                owner.adapter.mContext.startActivity(intent)
            }
    }
}
