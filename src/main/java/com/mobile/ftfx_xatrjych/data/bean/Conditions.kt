/*
 * Holds one filter condition's settings in mutable fields, each with a default, so it can be built
 * without arguments.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * As a data class, equals and copy cover all nine properties, and the two lists compare by their
 * contents.
 */
data class Conditions(
    var enabled: Boolean = false,
    var filterType: String = "",
    var defaultText: String = "",
    var sortOrder: Int = 0,
    var defaultTextSelect: String = "",
    var type: String = "",
    var descOrder: Boolean = false,
    var valuesItems: List<ValuesItemsData> = emptyList(),
    var otherItems: List<OtherItemsData> = emptyList(),
)
