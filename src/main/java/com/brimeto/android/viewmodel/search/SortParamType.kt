package com.brimeto.android.viewmodel.search

/** How the search results are sorted: not at all, by a field of the sort list, or by a field shown in front of it. */
enum class SortParamType {
    NONE,
    FIELD,
    FRONT_FIELD
}
