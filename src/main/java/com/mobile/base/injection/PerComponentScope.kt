package com.mobile.base.injection

import javax.inject.Scope

//业务组件级别作用域
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerComponentScope
