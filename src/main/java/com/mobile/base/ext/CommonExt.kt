/*
 * Kotlin extensions for RxJava streams and views, each paired with a top-level function that takes
 * the receiver as its first argument. execute subscribes on the IO scheduler, delivers on the main
 * thread and ends the stream with the given lifecycle. convert flat-maps BaseResp items through
 * BaseFunc into NullableResult.
 */
package com.mobile.base.ext

import android.view.View
import com.mobile.base.data.net.NullableResult
import com.mobile.base.data.protocol.BaseResp
import com.mobile.base.rx.BaseFunc
import com.mobile.base.rx.BaseSubscriber
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//Kotlin通用扩展

//扩展Observable执行
fun <T> Observable<T>.execute(subscriber: BaseSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) {
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(lifecycleProvider.bindToLifecycle())
        .subscribe(subscriber)
}

/**
 * The extension above has the same JVM signature as this function, so the distinct JVM name is
 * what lets both exist in one file.
 */
@JvmName("executeObservable")
fun <T> execute(observable: Observable<T>, subscriber: BaseSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) {
    observable.execute(subscriber, lifecycleProvider)
}

//扩展数据转换
fun <T> Observable<BaseResp<T>>.convert(): Observable<NullableResult<T>> {
    return this.flatMap(BaseFunc())
}

@JvmName("convertObservable")
fun <T> convert(observable: Observable<BaseResp<T>>): Observable<NullableResult<T>> {
    return observable.convert()
}

//扩展点击事件
fun View.onClick(method: () -> Unit): View {
    setOnClickListener { method() }
    return this
}

@JvmName("onClickView")
fun onClick(view: View, method: () -> Unit): View {
    return view.onClick(method)
}

//扩展视图可见性
fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}
