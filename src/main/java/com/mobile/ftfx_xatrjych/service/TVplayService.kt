/*
 * Declares a page lookup by id string; it matches HomeService but returns TVplayBean.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import io.reactivex.Observable

interface TVplayService {
    fun getPageById(id:String):Observable<NullableResult<TVplayBean>>
}
