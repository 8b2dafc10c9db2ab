package com.mobile.ftfx_xatrjych.data.events

// 用户登陆事件

class UserLoginEvent
