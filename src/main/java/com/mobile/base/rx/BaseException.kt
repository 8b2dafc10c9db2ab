package com.mobile.base.rx

//定义通用异常
class BaseException(val code: Int, val msg: String) : Throwable(msg)
