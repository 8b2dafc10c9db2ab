/*
 * Turns each BaseResp into a one-item stream: a non-200 status becomes a BaseException error
 * carrying status and msg, otherwise result is emitted wrapped in NullableResult.
 */
package com.mobile.base.rx

import com.mobile.base.data.net.NullableResult
import com.mobile.base.data.protocol.BaseResp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

//统一处理返回的结果
class BaseFunc<T> : Function<BaseResp<T>, ObservableSource<NullableResult<T>>> {

    override fun apply(t: BaseResp<T>): ObservableSource<NullableResult<T>> {
        // Only exactly 200 counts as success; any other status, such as 201, goes down the error
        // path.
        return if (t.status != 200) {
            Observable.error(BaseException(t.status, t.msg))
        } else Observable.just(NullableResult(t.result))
    }
}
