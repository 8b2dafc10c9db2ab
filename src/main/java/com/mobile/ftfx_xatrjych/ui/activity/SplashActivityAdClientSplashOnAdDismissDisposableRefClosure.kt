/*
 * Mutable property reference bound to a SplashActivity that reads and writes its disposable field.
 * It reports the name disposable, SplashActivity as owner and the JVM getter signature, which a
 * Kotlin property reference must provide.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// 指向 SplashActivity.disposable 的属性引用
internal class SplashActivityAdClientSplashOnAdDismissDisposableRefClosure(activity: SplashActivity) :
    MutablePropertyReference0(activity) {
    override fun get(): Any? {
        return (receiver as SplashActivity).disposable
    }

    /**
     * The cast to Disposable throws on null or on any other type.
     */
    override fun set(value: Any?) {
        (receiver as SplashActivity).disposable = value as Disposable
    }

    override val name: String
        get() = "disposable"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SplashActivity::class.java)
    }

    override fun getSignature(): String {
        return "getDisposable()Lio/reactivex/disposables/Disposable;"
    }
}
