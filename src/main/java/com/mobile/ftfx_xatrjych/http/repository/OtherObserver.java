/*
 * Adapts RxJava's Observer callbacks to simpler hooks: onNext calls onSuccess, and onError passes
 * only the throwable's message to onError(String) and then calls onFinish. onComplete calls
 * onFinish only; onSubscribe is left to subclasses.
 */
package com.mobile.ftfx_xatrjych.http.repository;

import io.reactivex.Observer;

public abstract class OtherObserver<T> implements Observer<T> {

    protected OtherObserver() {
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage());
        onFinish();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onError(String msg);

    protected abstract void onSuccess(T t);

    /**
     * 结束 可以用来dismiss 弹窗
     */
    protected abstract void onFinish();
}
