/*
 * Immutable event object whose only content is an integer index.
 */
package com.mobile.ftfx_xatrjych.data.events

class ChangeLongMovieEvent(val index: Int)
