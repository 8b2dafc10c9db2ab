/*
 * Declares one home-page call that fetches a PageByIdBean by the page's id string.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.PageByIdBean
import io.reactivex.Observable

interface HomeService {
    fun getPageById(id:String):Observable<NullableResult<PageByIdBean>>
}
