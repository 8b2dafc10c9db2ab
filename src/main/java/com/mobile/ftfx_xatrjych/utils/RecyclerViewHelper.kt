/*
 * Attaches a vertical staggered grid with the given number of columns, plus the adapter, to a
 * RecyclerView and hands the layout manager back.
 */
package com.mobile.ftfx_xatrjych.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * @desc RecyclerView 工具类
 */
object RecyclerViewHelper {

    /**
     * 以 spanCount 列的瀑布流显示 adapter
     */
    fun StaggeredLayoutDisplay(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        spanCount: Int
    ): StaggeredGridLayoutManager {
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Returned so the caller can keep configuring the same manager the view now uses.
        return layoutManager
    }
}
