/*
 * Permission-granted callback that opens the download management screen from the activity hosting
 * the closure's fragment; the granted permission list is ignored.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.mobile.ftfx_xatrjych.ui.activity.DownLoadingManageActivity
import com.yanzhenjie.permission.Action
import org.jetbrains.anko.startActivity

internal class GrantedAction(private val outer: UserFragmentInitViewDownloadClickClosure) : Action<List<String>> {
    override fun onAction(data: List<String>) {
        outer.fragment.requireActivity().startActivity<DownLoadingManageActivity>()
    }

}
