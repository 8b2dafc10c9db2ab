/*
 * Login screen that checks that username and password are non-empty, posts them as JSON through
 * UserPresenter and, on success, stores the returned login info and broadcasts a login event. As
 * in the other MVP activities, injectComponent wires the presenter and sets its view to this
 * activity before any clicks are handled. Two separate views, the rela_login container and the
 * login text, start the same validation path. Other buttons open the register and
 * password-recovery screens. Of the UserView callbacks, this screen acts only on onGetLoginResult.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.UserPresenter
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

/**
 * desc   :登录
 */
class LoginActivity : BaseMvpActivity<UserPresenter>(),UserView {
    /**
     * Injects mPresenter and then assigns its view, so that login results are delivered back to
     * this activity.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build().inject(this)
        mPresenter.mView = this
    }


    override fun initLayout(): Int {
       return R.layout.activity_login
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_top_title).text = ""

        findViewById<ImageView>(R.id.iv_top_back).onClick {
            finish()
        }

        // Both this container and the login text call the same validating overload, so either tap
        // behaves identically.
        findViewById<LinearLayout>(R.id.rela_login).onClick {
            requestLogin()
        }


        findViewById<TextView>(R.id.register).onClick {
            startActivity<RegisterActivity>()
        }

        findViewById<TextView>(R.id.forget).onClick {
            startActivity<FindPasswordActivity>()
        }

        findViewById<TextView>(R.id.login).onClick {
            requestLogin()
        }
    }

    /**
     * Rejects only exactly empty fields, so a username of a single space passes; the text is read
     * again for the request.
     */
    private fun requestLogin(){
        if (findViewById<EditText>(R.id.username).text.toString() == ""){
            ToastUtils.showShort("请输入用户名")
            return
        }
        if (findViewById<EditText>(R.id.password).text.toString() == ""){
            ToastUtils.showShort("请输入密码")
            return
        }
        requestLogin(findViewById<EditText>(R.id.username).text.toString(),
                findViewById<EditText>(R.id.password).text.toString())
    }

    override fun initData() {
    }

    override fun initSetting() {

    }

    override fun onGetUserInfoResult(result: NullableResult<UserInfoBean>) {
    }

    override fun onRegisterResult(result: NullableResult<LoginInfoBean>) {
    }

    override fun ongetFeedBack(result: NullableResult<Any>) {
    }

    /**
     * Builds a body like {"username":"u","password":"p"} and hands it to the presenter.
     */
    private fun requestLogin(username:String,password:String){
        val map = mutableMapOf<String, String>()
        map["username"] = username
        map["password"] = password
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
        mPresenter.login(body)
    }

    /**
     * Acts only when a value is present: it saves the LoginInfoBean as JSON, posts a
     * UserLoginEvent so that EventBus subscribers can react, then closes the screen. An empty
     * result leaves the screen open and shows no message.
     */
    override fun onGetLoginResult(result: NullableResult<LoginInfoBean>) {
        if (result.isPresent){
            ToastUtils.showShort("登录成功")
            val toJson = Gson().toJson(result.get())
            UserPrefsUtils.putLoginInfo(toJson)
            EventBus.getDefault().post(UserLoginEvent())
            finish()
        }
    }
}
