/*
 * Gson type token that lets a JSON array deserialize as List<String>.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.google.gson.reflect.TypeToken

class VideoDisplayActivityNeedJiexiTurnsTypeClosure : TypeToken<List<String>>()
