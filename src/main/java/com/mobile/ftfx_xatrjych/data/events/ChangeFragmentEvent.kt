/*
 * Carries one immutable integer index as the event's only data.
 */
package com.mobile.ftfx_xatrjych.data.events

class ChangeFragmentEvent(val index: Int)
