package com.mobile.ftfx_xatrjych.data.events

// 点击分享

class ClickShareEvent
