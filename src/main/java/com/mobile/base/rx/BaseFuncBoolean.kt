/*
 * Maps a BaseResp to a Boolean stream, dropping the payload so callers learn only success or
 * failure.
 */
package com.mobile.base.rx

import com.mobile.base.data.protocol.BaseResp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class BaseFuncBoolean<T> : Function<BaseResp<T>, ObservableSource<Boolean>> {

    override fun apply(t: BaseResp<T>): ObservableSource<Boolean> {
        // Status 404 emits BaseException(404, msg); only 200 emits true.
        return if (t.status != 200) {
            Observable.error(BaseException(t.status, t.msg))
        } else Observable.just(true)
    }
}
