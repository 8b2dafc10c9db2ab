package com.mobile.base.data.protocol

//通用响应对象
class BaseResp<out T>(val status: Int, val msg: String, val result: T)
