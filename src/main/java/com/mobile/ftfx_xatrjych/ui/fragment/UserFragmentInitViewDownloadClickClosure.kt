/*
 * Download entry handler for the user screen: it starts a runtime request for both storage
 * permissions and passes the outcomes to GrantedAction and DeniedAction.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.mobile.ftfx_xatrjych.ui.activity.DownLoadingManageActivity
import com.yanzhenjie.permission.AndPermission
import org.jetbrains.anko.startActivity

/**
 * Requests storage permissions and opens the download manager.
 */
internal class UserFragmentInitViewDownloadClickClosure(val fragment: UserFragment) : Function0<Unit> {
    override fun invoke() {
        AndPermission.with(fragment)
                .runtime()
                .permission(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                )
                .onGranted(GrantedAction(this))
                .onDenied(DeniedAction)
                .start()
        // This runs in the same call right after the request starts, not from either callback, so
        // opening the download manager does not wait on the permission result.
        fragment.requireActivity().startActivity<DownLoadingManageActivity>()
    }
}
