/*
 * Opens WatchRecordActivity through Anko's startActivity, using the search holder's adapter
 * context, which must be non-null.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.mobile.ftfx_xatrjych.ui.activity.WatchRecordActivity
import org.jetbrains.anko.startActivity

class LongMovieItemAdapter4ItemSearchHolderBindHistoryClickClosure(private val holder: LongMovieItemAdapter4.ItemSearchHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.adapter.context!!.startActivity<WatchRecordActivity>()
    }
}
