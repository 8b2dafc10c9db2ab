package com.mobile.ftfx_xatrjych.ui.activity

import com.google.gson.reflect.TypeToken
import com.mobile.ftfx_xatrjych.data.bean.channelBean

// Gson type token for reading a list of channels
class SearchActivityInitViewRetListClosure internal constructor() : TypeToken<List<channelBean>>() {

}
