/*
 * Feeds MagicIndicator's CommonNavigator with one scaling title per entry in titles and a rounded
 * line indicator, all coloured from the fragment's activity resources. A tapped title moves the
 * fragment's viewPager to that title's index, so the order of titles must match the pager's pages.
 * Every view factory expects the fragment to be attached with its view created.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.Context
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.mobile.ftfx_xatrjych.view.ScaleTransitionPagerTitleView
import com.wy.ftfx_xatrjych.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class LongMovieFragmentInitMagicIndicatorClosure(private val fragment: LongMovieFragment, val titles: MutableList<String>) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // The list is read on every call, so its size when the navigator asks decides how many
        // tabs exist.
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ScaleTransitionPagerTitleView(context)
        titleView.text = titles[index]
        titleView.textSize = 20f
        // activity!! throws if the fragment is detached when titles are built.
        titleView.normalColor = fragment.activity!!.resources.getColor(R.color.color_C7CBD6)
        titleView.selectedColor = fragment.activity!!.resources.getColor(R.color.color_1D9BF2)
        titleView.gravity = Gravity.CENTER
        titleView.setPadding(UIUtil.dip2px(context, 10.0), 0, UIUtil.dip2px(context, 10.0), 0)
        // The ViewPager is looked up on each tap, and the index captured for this title becomes
        // the pager's current item.
        titleView.setOnClickListener { fragment.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem=index }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 5.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
        // Accelerating start and decelerating end make the line stretch and settle as the pager
        // scrolls.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(fragment.activity!!.resources.getColor(R.color.color_1D9BF2))
        return indicator
    }
}
