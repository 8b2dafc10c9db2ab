package com.mobile.ftfx_xatrjych.data.events

// 取消收藏视频

class UnCollectVideoEvent
