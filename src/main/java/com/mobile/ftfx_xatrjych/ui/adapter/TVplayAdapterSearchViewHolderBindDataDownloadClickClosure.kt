/*
 * Click listener for the search row that opens the downloading screen from the adapter's context,
 * which must be non-null when the click happens.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.mobile.ftfx_xatrjych.ui.activity.DownLoadingActivity
import org.jetbrains.anko.startActivity

class TVplayAdapterSearchViewHolderBindDataDownloadClickClosure(private val holder: TVplayAdapter.SearchViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.adapter.mContext!!.startActivity<DownLoadingActivity>()
    }
}
