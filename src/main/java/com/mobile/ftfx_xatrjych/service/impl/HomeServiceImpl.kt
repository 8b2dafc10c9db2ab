/*
 * Implements HomeService by fetching a page by id from the injected Repository and passing the
 * result through convert.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.PageByIdBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.HomeService
import io.reactivex.Observable
import javax.inject.Inject

class HomeServiceImpl @Inject constructor(): HomeService {

    /**
     * Set by field injection; using it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: Repository


    override fun getPageById(id: String): Observable<NullableResult<PageByIdBean>> {
        // The id string is forwarded unchanged.
        return convert(repository.getPageById(id))
    }
}
