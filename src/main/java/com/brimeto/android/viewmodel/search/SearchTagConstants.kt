/*
 * Package-level search constants: string tags, a count cap, a cache timeout and a set of type
 * codes.
 */
package com.brimeto.android.viewmodel.search

const val SORT_TAG = "tag_sort"
const val KEYWORD_TAG = "tag_keyword"
const val CAT_PROP_TAG = "tag_cat_prop"

// 上拉加载
const val LOAD_MORE_TAG = "tag_load_more"
const val REFRESH_TAG = "tag_refresh"
const val APPLY_FILTER_TAG = "tag_apply_filter"
const val NAV_FILTER_TAG = "tag_nav_filter"

const val MAX_COUNT = 10000
/**
 * Sixty seconds, which is 60000 ms.
 */
const val CACHE_TIMEOUT_MS = 60*1000L

val SPECIAL_TYPES: Set<String> = setOf("6", "7", "11", "10")
