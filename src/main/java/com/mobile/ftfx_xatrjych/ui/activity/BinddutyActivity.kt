/*
 * Takes an account string from etEmail and submits it, together with the KEY_ENTER_TYPE extra, as
 * a JSON body through BindEmailPresenter. The presenter answers through onBindEmailResult, which
 * closes the screen only when a result is present.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.BindEmailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.BindEmailView
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_bind_email.*
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 账户绑定：KEY_ENTER_TYPE 为 "1" ~ "4"，把输入的账户连同类型提交绑定
 */
class BinddutyActivity : BaseMvpActivity<BindEmailPresenter>(), BindEmailView {

    override fun initLayout(): Int {
        return R.layout.activity_bind_email
    }

    override fun injectComponent() {
        // inject must run first because it assigns mPresenter; only after that can the presenter
        // be pointed back at this view for its callbacks.
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun initView() {
        btnBindEmail.onClick {
            val account = etEmail.text.toString()
            // Only an empty string is refused here, so input made of spaces passes and is sent
            // unchanged.
            if (account.isEmpty()) {
                ToastUtils.showShort("请输入账户")
                return@onClick
            }
            val bodyMap = mutableMapOf<String, String>()
            bodyMap["email"] = account
            // A missing extra becomes an empty type value instead of null, so the type key is
            // always present in the body.
            bodyMap["type"] = intent.getStringExtra("KEY_ENTER_TYPE") ?: ""
            // Gson turns the map into one JSON object, for example {"email":"abc","type":"2"},
            // which is sent with a JSON UTF-8 content type.
            mPresenter.bindEmail(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(bodyMap)))
        }
    }

    override fun initData() {
    }

    override fun initSetting() {
    }

    override fun onBindEmailResult(result: NullableResult<BindResultBean>) {
        if (result.isPresent) {
            // On success the screen closes; on an empty result it stays open so the user can
            // submit again.
            finish()
            ToastUtils.showShort("绑定成功")
        } else {
            ToastUtils.showShort("绑定失败，请稍后再试")
        }
    }
}
