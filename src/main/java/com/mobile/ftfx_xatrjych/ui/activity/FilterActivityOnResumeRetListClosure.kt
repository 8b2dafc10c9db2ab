/*
 * Gives Gson the full generic type List<channelBean> so JSON arrays deserialize into that element
 * type.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.google.gson.reflect.TypeToken
import com.mobile.ftfx_xatrjych.data.bean.channelBean

class FilterActivityOnResumeRetListClosure constructor() : TypeToken<List<channelBean>>()
