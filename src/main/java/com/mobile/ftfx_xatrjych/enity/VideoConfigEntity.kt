/*
 * Holds a video configuration as nested data classes: search filters, navs and panels each keep
 * two lists, c and d, of named groups with Filter entries and a sort_order.
 */
package com.mobile.ftfx_xatrjych.enity

/**
 * Every property has a default, so each class can be built with no arguments and starts empty,
 * zeroed or false.
 */
data class VideoConfigEntity(
    var search_filters: SearchFilters = SearchFilters(),
    var navs: Navs = Navs(),
    var panels: Panels = Panels(),
) {
    /**
     * Only SearchFilters uses MutableList for c and d, so its groups can change in place.
     */
    data class SearchFilters(
        var c: MutableList<Filters> = mutableListOf(),
        var d: MutableList<Filters> = mutableListOf(),
    ) {
        data class Filters(
            var filters: List<Filter> = listOf(),
            var name: String = "",
            var sort_order: Float = 0.0f,
        )
    }

    data class Navs(
        var c: List<C> = listOf(),
        var d: List<D> = listOf(),
    ) {
        /**
         * C and D share fields but are distinct types, so equals never matches a C with a D.
         */
        data class C(
            var filters: List<Filter> = listOf(),
            var name: String = "",
            var sort_order: Float = 0.0f,
        )

        data class D(
            var filters: List<Filter> = listOf(),
            var name: String = "",
            var sort_order: Float = 0.0f,
        )
    }

    data class Panels(
        var c: List<C> = listOf(),
        var d: List<D> = listOf(),
    ) {
        data class C(
            var filters: List<Filter> = listOf(),
            var name: String = "",
            var sort_order: Float = 0.0f,
        )

        data class D(
            var filters: List<Filter> = listOf(),
            var name: String = "",
            var sort_order: Float = 0.0f,
        )
    }

    /**
     * isSelect is a mutable flag that also counts in equals and hashCode.
     */
    data class Filter(
        var default_value: List<String> = listOf(),
        var pname: String = "",
        var name: String = "",
        var unfix: Boolean = false,
        var single: Boolean = false,
        var bvalues: List<BValue> = listOf(),
        var sort_order: Float = 0.0f,
        var type: String = "",
        var isSelect: Boolean = false,
    ) {
        data class BValue(
            var text: String = "",
            var value: String = "",
            var sortorder: Float = 0.0f,
        )
    }
}
