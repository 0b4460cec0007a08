package com.fd.common.wall

/**
 * Every state records isRefresh; only Idle and End carry a total.
 */
sealed class LoadState2 {
    data class Idle(val isRefresh: Boolean, val total: Int = 0) : LoadState2()
    data class Loading(val isRefresh: Boolean) : LoadState2()
    data class End(val isRefresh: Boolean, val total: Int) : LoadState2()
    data class Error(val isRefresh: Boolean) : LoadState2()
}
