/*
 * Collects playback feedback text plus an optional picked image, and sends both through the
 * injected presenter. initView wires the buttons. The screenshot button asks for storage
 * permission and then opens the Matisse picker. onActivityResult stores the picked path and name
 * in the three fields. Submit reads those fields to build a JSON request body on an IO thread,
 * then hands it to the presenter on the main thread. The presenter's answer arrives in
 * onPlayReportResult.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.PlayReportPresenter
import com.mobile.ftfx_xatrjych.presenter.view.PlayReportView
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
import kotlinx.android.synthetic.main.activity_feedback.*
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

class FeedbackActivity : BaseMvpActivity<PlayReportPresenter>(),PlayReportView {
    companion object {
        /**
         * Request code passed to the picker and checked again in onActivityResult, so both places
         * must use this same constant.
         */
        const val REQUEST_PICK_SINGLE_IMAGE = 0x3E9
    }

    /**
     * Becomes true only after a successful pick. Until then, submit sends the content alone.
     */
    private var isChooseScreenShot = false
    private var chooseFilePath = ""
    private var chooseFileName = ""

    /**
     * 初始化视图控件以及视图事件监听等
     */
    override fun initView() {
        tv_top_title.text = "播放反馈"
        iv_top_back.onClick { finish() }


        btnSubmit.onClick {
            val content = etSuggest.text.toString()
            // Only an empty string is rejected, so whitespace-only text is still submitted.
            if (content.isEmpty()) {
                ToastUtils.showShort( "请输入反馈内容")
               return@onClick
            }
            WaitingDialog.openPragressDialog(this)
            // The body is built inside subscribeOn(Schedulers.io()), so the Base64 image
            // conversion stays off the main thread.
            Observable.create<RequestBody>{
                val body = mutableMapOf<String,String>()
                body["content"] = content
                if (isChooseScreenShot){
                    // If the conversion returns null, both img and filename are left out and the
                    // request carries only content.
                    Utils.imageToBase64(chooseFilePath)?.let {
                        body["img"] = it
                        body["filename"] = chooseFileName
                    }
                }
                // Example: text "lag" with a picked "a.png" gives
                // {"content":"lag","img":"<base64>","filename":"a.png"}.
                it.onNext(RequestBody.create(MediaType.parse("application/json;charset=utf-8"),Gson().toJson(body)))
                it.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                // Runs on the main thread because of observeOn.
                mPresenter.playreport(it)
            }
        }
        btnScreenshot.onClick {
            AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted {
                    // The picker opens only after the permission is granted. A denial shows a
                    // toast instead.
                    pickImage()
                }
                .onDenied {
                    ToastUtils.showShort( "需要开启权限才能进行相关操作")
                }
                .start()

        }
    }

    /**
     * Limits the picker to a single image, showing image media only, and returns the result under
     * REQUEST_PICK_SINGLE_IMAGE.
     */
    private fun pickImage(){
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(false)
            .maxSelectable(1)
            .showSingleMediaType(true)
            .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
            .imageEngine(MyGlideEngine())
            .forResult(REQUEST_PICK_SINGLE_IMAGE)
    }

    /**
     * 此方法用于初始化依赖注入
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent
            .builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        // The view is set after injection so the presenter's callbacks reach onPlayReportResult.
        mPresenter.mView = this
    }

    /**
     * 获取布局文件
     */
    override fun initLayout(): Int {
        return R.layout.activity_feedback
    }

    /**
     * 此处执行具体的页面逻辑
     */
    override fun initSetting() {

    }

    /**
     * 此方法用于初始化数据
     */
    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code leaves the earlier choice untouched.
        if (requestCode == REQUEST_PICK_SINGLE_IMAGE && resultCode == Activity.RESULT_OK){
            val selected = Matisse.obtainPathResult(data)
            if (selected.isNotEmpty()){
                chooseFilePath = selected.first()
                val fl = File(chooseFilePath)
                chooseFileName = fl.name
                isChooseScreenShot = true
                // The chosen image is shown inside the screenshot button itself as a preview.
                GlideUtils.loadImage(this,chooseFilePath,btnScreenshot)
            }
        }
    }

    override fun onPlayReportResult(result: NullableResult<Any>) {
        // A present result counts as success and closes the screen. The analytics flag is recorded
        // on both branches.
        if (result.isPresent){
            finish()
            ToastUtils.showShort( "提交成功")
        }else{
            ToastUtils.showShort( "提交失败，请稍后再试")
        }
        //统计反馈信息
        AnalyticsUtils.setFlag(this,"reportPlay", hashMapOf(
            "status" to if (result.isPresent) "success" else "fail"
        ))
    }
}
