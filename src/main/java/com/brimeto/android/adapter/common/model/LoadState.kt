package com.brimeto.android.adapter.common.model

/**
 * NO_MORE ends paging with nothing left to fetch, unlike SUCCESS.
 */
enum class LoadState {
    LOADING,      // loading
    SUCCESS,       // Success
    ERROR,        // Error
    NO_MORE,      // No More
}
