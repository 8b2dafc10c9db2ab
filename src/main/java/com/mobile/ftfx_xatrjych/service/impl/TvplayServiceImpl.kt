/*
 * Fetches a TV-series page by id through the repository's getPageByIdTv call, wrapped by convert()
 * into Observable<NullableResult<TVplayBean>>. The injected repository must be set before the
 * call.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.TVplayService
import io.reactivex.Observable
import javax.inject.Inject

class TvplayServiceImpl @Inject constructor() : TVplayService {

    @Inject
    lateinit var repository: Repository

    //按ID获取电视剧页面
    override fun getPageById(id: String): Observable<NullableResult<TVplayBean>> = repository.getPageByIdTv(id).convert()
}
