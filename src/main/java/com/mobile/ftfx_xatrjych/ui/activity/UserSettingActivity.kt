/*
 * Runs an account settings screen whose rows open binding, email, password and registration
 * screens, clear Glide's disk cache, log out, and start an app update check. Tapping the version
 * row asks the presenter for the latest version, and onGetAppVersionResult either shows a toast or
 * opens the update dialog. The dialog's listener stores its button and progress bar on the
 * activity. The convert action starts the download through the presenter, whose progress, error
 * and finish callbacks then update those shared views and hand the finished file to installApk.
 * mPresenter is usable only after injectComponent has injected it and set this activity as its
 * view.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.mobile.base.common.AppManager
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity

class UserSettingActivity : BaseMvpActivity<SplashPresenter>(), SplashView {
    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
    }



    override fun showError(info: String) {
    }

    override fun onGetWebSiteUrlResult(result: NullableResult<WebSiteUrlBean>) {
    }


    override fun getWebSiteUrlResult(t: String) {
        TODO("Not yet implemented")
    }

    override fun getAppConfigResult(t: String) {
    }
    override fun getAppConfigResult(t: NullableResult<Any>) {
    }
    override fun getAppSeeting(all: String) {
    }

    /**
     * Set by UpdateDialogConvertListener when the dialog is built and read by the download
     * callbacks, so it stays null if no dialog has been shown; every use goes through a safe call.
     */
    var numberProgressBar: NumberProgressBar? = null
    var tvUpdate: TextView? = null
    /**
     * Kept so onDownloadFinish can close the dialog once the file has arrived.
     */
    private var updateDialog: BaseNiceDialog? = null
    /**
     * Filled in just before a download starts; it is the target path passed to downloadApk2.
     */
    var apkPath: String = ""
    /**
     * Runs the same download-or-browser action as the dialog button, but without a dialog, so the
     * progress views may still be null.
     */
    fun updateClickAction(result: AppVersionBean) = UserSettingConvertAction(this, result).invoke()

    override fun initView() {
        findViewById<TextView>(R.id.tv_top_title).text = "账户管理"
        findViewById<ImageView>(R.id.iv_top_back).onClick { finish() }
        // All four rows open BinddutyActivity and differ only in the KEY_ENTER_TYPE string, "1" to
        // "4", which that activity reads.
        findViewById<LinearLayout>(R.id.llBindduty).onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "1")
        }
        findViewById<LinearLayout>(R.id.llcompany).onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "2")

        }
        findViewById<LinearLayout>(R.id.llBindfavo).onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "3")

        }

        findViewById<LinearLayout>(R.id.llBinduser).onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "4")

        }
        findViewById<LinearLayout>(R.id.llBindEmail).onClick {
            startActivity<BindEmailActivity>()
        }
        findViewById<LinearLayout>(R.id.llUpdatePass).onClick {
            startActivity<FindPasswordActivity>()
        }
        findViewById<LinearLayout>(R.id.llBindAccount).onClick {
            startActivity<RegisterActivity>()
        }

        findViewById<TextView>(R.id.tvVersion).text = "v1.0.3"
        // Glide's disk cache clear must not run on the main thread, hence the worker thread; the
        // toast is shown at once, before the clear has finished.
        findViewById<LinearLayout>(R.id.llclean).onClick {
            Thread {
                Glide.get(this@UserSettingActivity).clearDiskCache()
            }.start()
            ToastUtils.showShort("清除成功")
        }

        findViewById<LinearLayout>(R.id.llfeedback).onClick {
            ToastUtils.showShort("暂未开通，敬请期待")
        }

        findViewById<LinearLayout>(R.id.llVersion).onClick {
            val map: MutableMap<String, Any?> = mutableMapOf()
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
            // The reply arrives in onGetAppVersionResult.
            mPresenter.getAppVersion("android")
        }

        findViewById<TextView>(R.id.btnLogout).onClick {
            // Confirming clears the stored login and user info before finishing this screen and
            // asking AppManager to exit the app.
            AlertDialog.Builder(this@UserSettingActivity).setTitle("退出登录").setMessage("确定要退出APP吗")
                .setPositiveButton("退出") { dialog, which ->
                    UserPrefsUtils.clearLoginInfo()
                    UserPrefsUtils.clearUserInfo()
                    finish()
                    AppManager.getInstance().exitApp(this@UserSettingActivity)
                }.setNegativeButton("取消", null)
                .create().show()
        }
    }

    override fun initLayout() = R.layout.activity_user_setting

    override fun initData() {
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent).videoModule(VideoModule())
            .build().inject(this)
        // Set after inject, since mPresenter only exists once Dagger has filled it; the presenter
        // reports its results through this view.
        mPresenter.mView = this
    }

    override fun initSetting() {
    }

    override fun showRight() {
    }

    /**
     * An empty result does nothing. For example, a server number of 104 opens the update dialog,
     * while 103 or lower shows the up-to-date toast.
     */
    override fun onGetAppVersionResult(result: NullableResult<AppVersionBean>) {
        if (result.isPresent) {
            // 103 is the version number of this build
            if (103 < result.get().no) {
                showUpdateDialog(result.get())
            } else {
                ToastUtils.showShort("当前是最新版本")
            }
        }
    }

    /**
     * setOutCancel(false) stops a tap outside the dialog from closing it, so it closes only
     * through the close button or after a finished download.
     */
    private fun showUpdateDialog(result: AppVersionBean) {
        updateDialog = NiceDialog.init()
            .setLayoutId(R.layout.dialog_check_update).setConvertListener(
                UpdateDialogConvertListener(
                    this,
                    result
                )
            )
            .setWidth(260).setOutCancel(false).setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)
    }

    private class UpdateDialogConvertListener(
        private val context: UserSettingActivity,
        private val result: AppVersionBean
    ) : ViewConvertListener() {
        override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
            context.tvUpdate = holder.getView<View>(R.id.btn_update) as TextView
            context.numberProgressBar =
                holder.getView<View>(R.id.tv_update_progress) as NumberProgressBar
            // Each semicolon in the release notes becomes a blank line, so "a;b" is shown as
            // "a\n\nb".
            holder.setText(R.id.tv_update_content, result.content.replace(";", "\n\n"))
            holder.getView<View>(R.id.btn_update).onClick(UserSettingConvertAction(context, result))
            holder.getView<View>(R.id.tv_ad_close).onClick(UserSettingDismissAction(dialog))
            // The close button is hidden when must_update is true, so a forced update cannot be
            // dismissed from the dialog.
            holder.getView<View>(R.id.tv_ad_close).setVisible(!result.must_update)
        }
    }

    /**
     * Shared by the dialog's update button and updateClickAction as a plain function object.
     */
    private class UserSettingConvertAction(
        private var context: UserSettingActivity,
        private var result: AppVersionBean
    ) :
        () -> Unit {
        override fun invoke() {
            if (result.filepath.isNullOrEmpty()) {
                // no direct download available, open the update page in a browser
                Utils.goOuterWebClient(context, result.url)
            } else {
                // The progress bar is reset so a retry after onDownloadErr starts from zero rather
                // than from the last reported value.
                context.numberProgressBar?.progress = 0
                // The file goes in the app-specific external "apk" folder under a fixed name, so
                // each download replaces the previous one.
                context.apkPath =
                    File(context.getExternalFilesDir("apk"), "cloudmovie.apk").path
                // The non-null assertion holds because the empty and null cases took the browser
                // branch above.
                context.mPresenter.downloadApk2(result.filepath!!, context.apkPath)
                // The button is swapped for the progress bar while the download runs;
                // onDownloadErr swaps them back.
                context.tvUpdate?.setVisible(false)
                context.numberProgressBar?.setVisible(true)
            }
        }
    }

    private class UserSettingDismissAction(private var dialog: BaseNiceDialog) :
        () -> Unit {
        override fun invoke() {
            dialog.dismiss()
        }
    }

    /**
     * After the login info is stored as JSON, the version check is requested again.
     */
    override fun onPreregiterResult(result: NullableResult<LoginInfoBean>) {
        if (result.isPresent) {
            val loginInfoJson = Gson().toJson(result.get())
            UserPrefsUtils.putLoginInfo(loginInfoJson)
            mPresenter.getAppVersion("android")
        }

    }

    /**
     * Called by the presenter as the download advances; it has no effect until the dialog has set
     * numberProgressBar.
     */
    override fun onDownloadProgress(progress: Int) {
        numberProgressBar?.progress = progress
    }

    /**
     * The update button comes back so the user can start the download again.
     */
    override fun onDownloadErr() {
        tvUpdate?.setVisible(true)
        numberProgressBar?.setVisible(false)
        ToastUtils.showShort("安装包下载失败，请重试")
    }

    override fun onDownloadFinish(path: String) {
        ToastUtils.showShort("下载完成")
        // The install step runs only if the file exists at the given path; otherwise the dialog
        // simply closes.
        updateDialog?.dismiss()
        Log.i("wss", "下载完成")
        var apk = File(path)
        if (apk.exists()) {
            installApk(apk)
        }
    }

    private fun installApk(apk: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            val contentUri = FileProvider.getUriForFile(
                this,
                "com.mobile.cloudmovie.fileprovider", apk
            )
            // Without this grant, the package installer cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            startActivity(intent)
            // Both branches close this screen once the installer has been started.
            finish()
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
            startActivity(intent)
            finish()
        }
    }
}
