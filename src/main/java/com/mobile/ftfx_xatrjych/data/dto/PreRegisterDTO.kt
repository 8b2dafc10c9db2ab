package com.mobile.ftfx_xatrjych.data.dto

class PreRegisterDTO(promoter_code: String) {
}
