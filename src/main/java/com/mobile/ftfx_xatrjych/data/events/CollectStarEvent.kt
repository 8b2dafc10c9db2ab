package com.mobile.ftfx_xatrjych.data.events

import com.mobile.ftfx_xatrjych.data.bean.StarListBean

// 收藏明星

class CollectStarEvent(var row: StarListBean.Row)
