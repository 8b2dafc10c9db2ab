/*
 * Subclasses FileProvider with no changes, so all of its file-sharing behavior comes from the
 * library class.
 */
package com.mobile.ftfx_xatrjych.provider

import androidx.core.content.FileProvider

class CloudVideoProvider:FileProvider() {
}
