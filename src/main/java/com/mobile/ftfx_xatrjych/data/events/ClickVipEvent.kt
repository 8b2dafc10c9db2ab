package com.mobile.ftfx_xatrjych.data.events

// 点击成为VIP

class ClickVipEvent
