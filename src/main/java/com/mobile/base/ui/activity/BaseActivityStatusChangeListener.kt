/*
 * Singleton status-change listener for BaseActivity that only logs the old and new
 * MultipleStatusView status codes.
 */
package com.mobile.base.ui.activity

import android.util.Log
import com.classic.common.MultipleStatusView

object BaseActivityStatusChangeListener : MultipleStatusView.OnViewStatusChangeListener {
    override fun onChange(oldViewStatus: Int, newViewStatus: Int) {
        Log.d("MultipleStatusView", "oldViewStatus=$oldViewStatus, newViewStatus=$newViewStatus")
    }
}
