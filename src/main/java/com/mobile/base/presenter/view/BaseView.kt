package com.mobile.base.presenter.view

//View的基类
interface BaseView {

    //显示错误信息
    fun onError(text: String)

    //显示加载数据Progress
    fun showLoading()

    //隐藏加载数据Progress
    fun hideLoading()

    /**
     * 用户未连接网络
     */
    fun noNetwork()

    /**
     * 有另外一个人登录
     */
    fun onAnotherLogin()
}
