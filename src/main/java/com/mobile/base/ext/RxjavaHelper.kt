/*
 * Gives a transformer that subscribes upstream on the IO scheduler and observes on the Android
 * main thread, for use with compose.
 */
package com.mobile.base.ext

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//线程切换
object RxjavaHelper {

    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
