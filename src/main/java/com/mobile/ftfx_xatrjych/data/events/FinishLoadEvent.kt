/*
 * Carries one string type, which can be reassigned after construction.
 */
package com.mobile.ftfx_xatrjych.data.events

class FinishLoadEvent(var type: String)
