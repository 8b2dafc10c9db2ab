/*
 * Opens SearchActivity from the search holder's adapter context. It then records a "search" flag
 * through AnalyticsUtils with an empty parameter map.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import java.util.HashMap
import org.jetbrains.anko.startActivity

class LongMovieItemAdapter4ItemSearchHolderBindSearchClickClosure(private val holder: LongMovieItemAdapter4.ItemSearchHolder) : Function0<Unit> {

    override fun invoke() {
        holder.adapter.context!!.startActivity<SearchActivity>()
        val map = HashMap<String, String>()
        AnalyticsUtils.setFlag(holder.adapter.context!!, "search", map)
    }
}
