/*
 * Lets the user file a payment appeal with an email address and an optional screenshot. The submit
 * button checks the email, shows a waiting dialog and builds a JSON request body on an IO thread,
 * then hands it to the presenter on the main thread. Tapping the screenshot view asks for storage
 * permission and opens a single-image picker. onActivityResult stores the picked path and name in
 * fields that the submit step reads later. The presenter answers through onPayReportResult, which
 * closes the page on success and records the outcome either way.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.PayReportPresenter
import com.mobile.ftfx_xatrjych.presenter.view.PayReportView
import com.mobile.ftfx_xatrjych.provider.MyGlideEngine
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.wy.ftfx_xatrjych.R
import com.yanzhenjie.permission.AndPermission
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_pay_appeal.*
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

/**
 * 支付申诉页面
 */
class PayAppealActivity : BaseMvpActivity<PayReportPresenter>(), PayReportView {

    /**
     * Injects mPresenter and then sets this activity as its view, so it must run before the
     * presenter is used.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
                .videoModule(VideoModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Becomes true only after the picker returns a path, and until then a submit sends the email
     * alone.
     */
    private var isChooseScreenShot = false
    private var chooseFilePath = ""
    private var chooseFileName = ""

    override fun initLayout(): Int = R.layout.activity_pay_appeal

    override fun initSetting() {

    }

    override fun initView() {
        tv_top_title.text = "支付申诉"
        iv_top_back.onClick {
            finish()
        }
    }

    override fun initData() {
        btnSubmit.onClick {
            val email = etEmail.text.toString()
            if (email.isEmpty()) {
                ToastUtils.showShort("请输入邮箱地址")
                return@onClick
            }
            if (!RegexUtils.isEmail(email)) {
                ToastUtils.showShort("请输入正确的邮箱地址")
                return@onClick
            }
            WaitingDialog.openPragressDialog(this@PayAppealActivity)
            // The map always holds the email. It holds img and filename only when a screenshot was
            // chosen and imageToBase64 returned non-null, so a failed conversion still sends the
            // email alone. Reading and encoding the image happens on the IO scheduler, off the
            // main thread.
            Observable.create<RequestBody> { emitter ->
                val map = mutableMapOf<String, String>()
                map["email"] = email
                if (isChooseScreenShot) {
                    Utils.imageToBase64(chooseFilePath)?.let {
                        map["img"] = it
                        map["filename"] = chooseFileName
                    }
                }
                emitter.onNext(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map)))
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { requestBody ->
                        mPresenter.payReport(requestBody)
                    }

        }
        // The picker opens only after the runtime storage permission is granted, and a denial just
        // shows a toast.
        ivScreenshot.onClick {
            AndPermission.with(this@PayAppealActivity)
                    .runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted { pickImage() }
                    .onDenied { ToastUtils.showShort("需要开启权限才能进行相关操作") }
                    .start()
        }
    }

    /**
     * Allows one image and only image types. The result comes back to onActivityResult under
     * REQUEST_PICK_SINGLE_IMAGE.
     */
    fun pickImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                .imageEngine(MyGlideEngine())
                .forResult(REQUEST_PICK_SINGLE_IMAGE)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Another request code or a cancelled picker leaves any earlier choice unchanged.
        if (requestCode == REQUEST_PICK_SINGLE_IMAGE && resultCode == Activity.RESULT_OK) {
            val pickResults = Matisse.obtainPathResult(data)
            // Only the first returned path is used. The preview is drawn into ivScreenshot, which
            // stays the tap target for picking again.
            if (pickResults.isNotEmpty()) {
                chooseFilePath = pickResults.first()
                chooseFileName = File(chooseFilePath).name
                isChooseScreenShot = true
                GlideUtils.loadImage(this@PayAppealActivity, chooseFilePath, ivScreenshot)
            }
        }
    }

    override fun onPayReportResult(result: NullableResult<Any>) {
        // Success is decided by isPresent(), and the reportPay analytics flag below records
        // success or fail using the same test.
        if (result.isPresent()) {
            finish()
            ToastUtils.showShort("提交成功")
        } else {
            ToastUtils.showShort("提交失败，请稍后再试")
        }
        AnalyticsUtils.setFlag(this, "reportPay", hashMapOf("status" to if (result.isPresent()) "success" else "fail"))
    }

    companion object {
        /**
         * Compared with requestCode in onActivityResult to tell this picker's result apart from
         * others.
         */
        const val REQUEST_PICK_SINGLE_IMAGE = 1002
    }
}
