/*
 * Callback contract for the splash screen, covering the app version, the website address,
 * pre-registration login, ads and app configuration results, plus the progress, completion and
 * failure of a download.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean

interface SplashView : BaseView {
    fun onGetAppVersionResult(result: NullableResult<AppVersionBean>)

    fun onGetWebSiteUrlResult(result: NullableResult<WebSiteUrlBean>)

    fun onPreregiterResult(result: NullableResult<LoginInfoBean>)

    fun onDownloadProgress(progress: Int);
    fun onDownloadFinish(path: String);
    fun onDownloadErr();
    fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>)
    fun getWebSiteUrlResult(t: String)
    fun showRight()
    fun showError(info: String)
    fun getAppSeeting(all: String)
    fun getAppConfigResult(t: String)
    /**
     * This overloads the String version, so the argument type chooses between raw text and a
     * wrapped untyped result.
     */
    fun getAppConfigResult(t: NullableResult<Any>)
}
