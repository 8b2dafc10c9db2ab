package com.mobile.ftfx_xatrjych.data.events

// 收藏视频

class CollectVideoEvent
