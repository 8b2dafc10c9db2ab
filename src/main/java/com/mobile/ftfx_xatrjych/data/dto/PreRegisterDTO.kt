/*
 * Holds one read-only promoter code string as a transfer object.
 */
package com.mobile.ftfx_xatrjych.data.dto

/**
 * Not a data class, so instances compare by reference.
 */
class PreRegisterDTO(val promoter_code: String) {
}
