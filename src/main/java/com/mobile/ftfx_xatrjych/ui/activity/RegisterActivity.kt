/*
 * Registration screen that collects a nickname, username, password, confirmation and an optional
 * promoter code, checks them locally and sends them as a JSON body through the injected
 * UserPresenter. Results come back through the UserView callbacks. On success, onRegisterResult
 * stores the returned login info and closes the screen. injectComponent must run before any click
 * reaches the presenter, since it fills mPresenter and hands it this view.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.UserPresenter
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_register.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity

class RegisterActivity : BaseMvpActivity<UserPresenter>(),UserView {

    /**
     * Builds the Dagger component to fill mPresenter, then sets the presenter's mView to this
     * activity so register results reach the callbacks below.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun initData() {

    }

    override fun initLayout(): Int {
        return R.layout.activity_register
    }

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = "绑定账号"
        iv_top_back.onClick {
            finish()
        }

        tvToLogin.onClick {
            startActivity<LoginActivity>()
        }

        tvRegister.onClick {
            val nickName = etNickName.text.toString()
            val userName = etUserName.text.toString()
            val password = etPassword.text.toString()
            val passwordConfirm = etPasswordConfirm.text.toString()
            val promoteCode = etPromoteCode.text.toString()

            // The checks stop at the first failure, so only one toast shows. Text made only of
            // spaces passes, because isEmpty tests length zero.
            if(nickName.isEmpty()){
                ToastUtils.showShort("昵称不能为空")
                return@onClick
            }
            if(userName.isEmpty()){
                ToastUtils.showShort("用户名不能为空")
                return@onClick
            }
            if(password.isEmpty()){
                ToastUtils.showShort("密码不能为空")
                return@onClick
            }
            if(passwordConfirm.isEmpty()){
                ToastUtils.showShort("重复密码不能为空")
                return@onClick
            }
            // Runs only after both password fields are non-empty, so a mismatch message never
            // appears for a blank field.
            if(password != passwordConfirm){
                ToastUtils.showShort("两次密码不一致")
                return@onClick
            }

            val params = mutableMapOf<String, String>()
            params["nick_name"] = nickName
            params["username"] = userName
            params["password"] = password
            params["repassword"] = passwordConfirm
            // The promoter code key is sent only when filled in, while the other four keys are
            // always present.
            if (promoteCode.isNotEmpty()){
                params["promoter_code"] = promoteCode
            }

            // Gson turns the map into a flat JSON object, such as
            // {"nick_name":"a","username":"b",...}, sent as UTF-8 JSON.
            val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))
            mPresenter.register(body)
        }
    }

    override fun ongetFeedBack(result: NullableResult<Any>) {
        TODO("Not yet implemented")
    }


    override fun onRegisterResult(result: NullableResult<LoginInfoBean>) {
        // An empty result counts as failure. On success the whole LoginInfoBean is saved as JSON,
        // so later reads must parse that same shape.
        if(result.isPresent()){
            val json = Gson().toJson(result.get())
            UserPrefsUtils.putLoginInfo(json)
            ToastUtils.showShort("注册成功")
            finish()
        }else{
            ToastUtils.showShort("注册失败")
        }


    }

    /**
     * Login and user-info results are not used on this screen, and these empty bodies only satisfy
     * UserView.
     */
    override fun onGetLoginResult(result: NullableResult<LoginInfoBean>) {
    }

    override fun onGetUserInfoResult(result: NullableResult<UserInfoBean>) {
    }
}
