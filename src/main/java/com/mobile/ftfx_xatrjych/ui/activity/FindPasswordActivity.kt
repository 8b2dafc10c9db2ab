/*
 * Password-recovery screen that checks an email address, shows a verification-code image for it
 * and then submits email plus code through FindPasswordPresenter. Dagger injection must run before
 * any button is used, because both click handlers in initView depend on the injected presenter.
 * The get-code button only builds an image URL and loads it with Glide; it makes no presenter
 * call. The confirm button sends a JSON body to mPresenter.findPasword, and this activity, as the
 * FindPasswordView, receives the result in onFindPasswordResult.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.FindPasswordPresenter
import com.mobile.ftfx_xatrjych.presenter.view.FindPasswordView
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * desc   :忘记密码
 */
class FindPasswordActivity : BaseMvpActivity<FindPasswordPresenter>(), FindPasswordView {

    /**
     * Builds the component from the base activity's mActivityComponent plus a fresh VideoModule,
     * then injects this activity so that mPresenter is populated.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build().inject(this)
        // Links the presenter back to this activity so its results reach onFindPasswordResult;
        // this assignment must come after inject(), because mPresenter is set only then.
        mPresenter.mView = this
    }


    override fun initLayout(): Int {
       return R.layout.activity_forget_pass
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_top_title).text = ""
        findViewById<ImageView>(R.id.iv_top_back).onClick {
            finish()
        }
        findViewById<TextView>(R.id.btnGetCode).onClick {
            val email = findViewById<EditText>(R.id.etEmail).text.toString()
            if (email.isEmpty()) {
                ToastUtils.showShort("请输入邮箱地址")
                return@onClick
            }
            if (!RegexUtils.isEmail(email)) {
                ToastUtils.showShort("请输入正确的邮箱地址")
                return@onClick
            }
            val code = AppConstant.serverAddress + "/api/v1/getcode?type=F_L_P&email=" + email
            val ivCode = findViewById<ImageView>(R.id.ivCode)
            // Makes the image view visible first, so the loaded picture can be seen.
            ivCode.setVisible(true)
            GlideUtils.loadImage(this,code, ivCode)
        }
        findViewById<TextView>(R.id.btnConfirm).onClick {
            // Confirm repeats the email checks, because it can be tapped without ever pressing the
            // get-code button.
            val email = findViewById<EditText>(R.id.etEmail).text.toString()
            val code = findViewById<EditText>(R.id.etCode).text.toString()
            if (email.isEmpty()) {
                ToastUtils.showShort("请输入邮箱地址")
                return@onClick
            }
            if (!RegexUtils.isEmail(email)) {
                ToastUtils.showShort("请输入正确的邮箱地址")
                return@onClick
            }
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@onClick
            }
            val map = mutableMapOf<String, String>()
            map["email"] = email
            map["code"] = code
            val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
            mPresenter.findPasword(body)
        }
    }

    override fun initData() {

    }

    override fun initSetting() {
    }

    /**
     * Ignores the result's contents: any delivered result closes the screen and shows a long
     * success toast.
     */
    override fun onFindPasswordResult(result: NullableResult<Any>) {
        finish()
        ToastUtils.showLong("操作成功")
    }

}
