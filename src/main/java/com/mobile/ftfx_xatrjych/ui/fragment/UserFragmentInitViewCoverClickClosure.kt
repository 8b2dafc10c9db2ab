package com.mobile.ftfx_xatrjych.ui.fragment

/**
 * Click handler that does nothing.
 */
internal object UserFragmentInitViewCoverClickClosure : Function0<Unit> {

    /**
     * Holds no state, so one shared object can be passed wherever a click callback is required.
     */
    override fun invoke() {

    }
}
