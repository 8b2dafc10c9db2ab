/*
 * Gives Gson the full generic type List<GetVideoDTO.Filter>, which a plain class literal would
 * lose.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.google.gson.reflect.TypeToken
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO

class FilterActivityInitViewClosure constructor() : TypeToken<List<GetVideoDTO.Filter>>()
