/*
 * ObjectBox observer for video history lists; onData calls toString and drops the result.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import io.objectbox.reactive.DataObserver

object VideoDisplayActivityInitViewHistoryObserverClosure : DataObserver<MutableList<VideoHistoryEntity>> {
    override fun onData(entities: MutableList<VideoHistoryEntity>) {
        entities.toString()
    }
}
