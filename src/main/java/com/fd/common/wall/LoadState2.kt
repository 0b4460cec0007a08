package com.fd.common.wall

/**
 * Every state records isRefresh; only IdleState and EndState carry a total.
 */
sealed class LoadState2 {
    data class IdleState(val isRefresh: Boolean, val total: Int = 0) : LoadState2()
    data class LoadingState(val isRefresh: Boolean) : LoadState2()
    data class EndState(val isRefresh: Boolean, val total: Int) : LoadState2()
    data class ErrorState(val isRefresh: Boolean) : LoadState2()
}
