/*
 * Holds a flat set of mutable settings (text, number and flag fields plus nested lists of items,
 * sorts, conditions and value entries); every field has a default, so an instance can be built
 * with no arguments and filled in later.
 */
package com.mobile.ftfx_xatrjych.data.bean

/**
 * Equality, hashCode and copy cover every property, so changing any var changes the hash. Only
 * valuesItems can be edited in place; the other lists must be replaced.
 */
data class DataTv(
    var area: String = "",
    var by: String = "",

    var ext_type: String = "",
    var hits_condition: String = "",
    var hits_type: String = "",
    var hits_value: String = "",
    var ids: String = "",
    var lang: String = "",
    var only: String = "",
    var level: Int = 0,
    var num: Int = 0,
    var order: String = "",
    var paging: Boolean = false,

    var searchExtendOneLevel: Boolean = false,
    var items: List<itemsClass> = emptyList(),
    var sorts: List<Sort> = emptyList(),
    var conditions: List<Conditions> = emptyList(),
    var valuesItems: MutableList<ValuesItemsData> = mutableListOf(),

    var one_level_id: String = "",
    var one_level_text: String = "",

    var start: Int = 0,
    var state: String = "",
    var tag: String = "",
    var time: String = "",
    var timeadd: String = "",
    var type: String = "",
    var version: String = "",
    var year: String = "",
    var mid: String = "",

    var key: String = "",
    var rel: String = ""

)
