/*
 * Loads a page by its String id through the injected home service and sends the NullableResult to
 * the attached HomeView. getPageById checks connectivity, shows loading, then subscribes via
 * execute with lifecycleProvider.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.PageByIdBean
import com.mobile.ftfx_xatrjych.presenter.view.HomeView
import com.mobile.ftfx_xatrjych.service.impl.HomeServiceImpl
import javax.inject.Inject

class HomePresenter @Inject constructor() : BasePresenter<HomeView>() {

    /**
     * Field-injected after construction and needed before getPageById runs.
     */
    @Inject
    lateinit var homeService: HomeServiceImpl

    /**
     * Unlike the other presenters here, this takes a plain id, which is handed to homeService
     * unchanged.
     */
    fun getPageById(id:String) {
        // When offline, the view gets onError and no page request is made.
        if (!checkNetWork()) {
            mView!!.onError("服务器连接失败，请检查网络是否连接")
            return
        }
        mView!!.showLoading()
        execute(homeService.getPageById(id), object : BaseSubscriber<NullableResult<PageByIdBean>>(mView) {
            override fun onNext(result: NullableResult<PageByIdBean>) {
                mView!!.getPageByIdResult(result)
            }
        }, lifecycleProvider)
    }

}
