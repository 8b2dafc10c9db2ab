/*
 * Lets the user bind an email address. The button handler checks that the input is non-empty and
 * well-formed, wraps it as a JSON body and hands it to the injected presenter, which reports back
 * through onBindEmailResult. injectComponent supplies mPresenter and links it back to this
 * activity, so it has to run before the click handler fires.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.RegexUtils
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
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.wy.ftfx_xatrjych.R

import kotlinx.android.synthetic.main.activity_bind_email.*

import okhttp3.MediaType
import okhttp3.RequestBody

class BindEmailActivity : BaseMvpActivity<BindEmailPresenter>(),BindEmailView {

    override fun initLayout(): Int {
        return R.layout.activity_bind_email
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // Setting this activity as the presenter's view is what lets the result come back through
        // onBindEmailResult.
        mPresenter.mView = this
    }

    override fun initView() {
        btnBindEmail.onClick {
            val emailString=etEmail.text.toString()
            // Empty input gets its own message before the format check, so the user sees which
            // rule failed.
            if(emailString.isNullOrEmpty()){
                ToastUtils.showShort("请输入邮箱地址")
                return@onClick
            }
            if(!RegexUtils.isEmail(emailString)){
                ToastUtils.showShort("请输入正确的邮箱地址")
                return@onClick
            }
            val bodyMap = mutableMapOf<String,String>()
            bodyMap["email"]=emailString

            val body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(bodyMap))
            mPresenter.bindEmail(body)
        }
    }



    override fun initData() {

    }

    override fun initSetting() {

    }

    override fun onBindEmailResult(result: NullableResult<BindResultBean>) {
        // A present result counts as success and closes the screen; an absent one keeps it open so
        // the user can try again.
        if (result.isPresent){
            finish()
            ToastUtils.showShort("绑定成功");
        }else{
            ToastUtils.showShort("绑定失败，请稍后再试");
        }
        // Records the outcome under "bindEmail" as "success" or "fail", whichever branch ran.
        AnalyticsUtils.setFlag(this, "bindEmail", hashMapOf("status" to if (result.isPresent) "success" else "fail"))
    }


}
