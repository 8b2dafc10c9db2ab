/*
 * Captures List<channelBean> as a Gson TypeToken so that a JSON array can be parsed into that
 * list.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.google.gson.reflect.TypeToken
import com.mobile.ftfx_xatrjych.data.bean.channelBean

class LongMovieItemFragment3ShowDataRetList : TypeToken<List<channelBean>>() {
}
