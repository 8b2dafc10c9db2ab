package com.mobile.ftfx_xatrjych.ui.fragment

import com.google.gson.reflect.TypeToken
import com.mobile.ftfx_xatrjych.data.bean.channelBean

/**
 * Gson type token for a list of channels.
 */
class UserFragmentInitJLSPUiRetListClosure : TypeToken<List<channelBean>>()
