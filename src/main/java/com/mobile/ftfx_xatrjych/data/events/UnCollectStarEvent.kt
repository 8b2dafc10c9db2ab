package com.mobile.ftfx_xatrjych.data.events

import com.mobile.ftfx_xatrjych.data.bean.StarListBean

// 取消收藏明星事件

class UnCollectStarEvent(var row: StarListBean.Row)
