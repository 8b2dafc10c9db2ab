/*
 * Immutable event object holding just one integer index value.
 */
package com.mobile.ftfx_xatrjych.data.events

class ChangeSortMovieEvent(val index: Int)
