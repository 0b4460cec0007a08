/*
 * Load state for recently viewed item ids: idle, loaded ids, or an untyped error.
 */
package com.fd.mod.recentlyviewed.ui

sealed class RecentlyViewedIdsResult {
    object Idle : RecentlyViewedIdsResult()
    data class Success(val ids: List<Long>) : RecentlyViewedIdsResult()
    data class Error(val err: Any?) : RecentlyViewedIdsResult()
}
