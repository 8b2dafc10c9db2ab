package com.mobile.ftfx_xatrjych.data.events

// 发起支付成功

class PaySuccessEvent
