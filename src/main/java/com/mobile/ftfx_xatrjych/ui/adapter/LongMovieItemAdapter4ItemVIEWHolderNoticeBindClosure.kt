/*
 * Handles a notice row click by passing the bound item to showDescription on the adapter's
 * listener, which must be set first.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.mobile.ftfx_xatrjych.data.bean.Item

class LongMovieItemAdapter4ItemVIEWHolderNoticeBindClosure(
    private val holder: LongMovieItemAdapter4.ItemVIEWHolderNotice,
    private val item: Item
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.onVariantSelectListener!!.showDescription(item)
    }
}
