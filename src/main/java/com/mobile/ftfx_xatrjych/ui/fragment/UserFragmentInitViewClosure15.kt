package com.mobile.ftfx_xatrjych.ui.fragment

/**
 * Click handler that does nothing.
 */
internal object UserFragmentInitViewClosure15 : Function0<Unit> {

    override fun invoke() {

    }
}
