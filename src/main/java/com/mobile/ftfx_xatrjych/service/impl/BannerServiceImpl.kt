/*
 * Implements BannerService by forwarding to Repository.getBanners and passing the result through
 * convert.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.BannerService
import io.reactivex.Observable
import javax.inject.Inject

class BannerServiceImpl @Inject constructor(): BannerService {
    @Inject
    lateinit var repository: Repository

    override fun getBanner(params: Map<String, String>): Observable<NullableResult<BannerBean>> {
        // The repository method here is named getBanners, in the plural.
        return convert(repository.getBanners(params))
    }
}
