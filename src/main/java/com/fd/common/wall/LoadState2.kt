package com.fd.common.wall

/**
 * Every state records isRefresh; only IdleState and EndState carry a total.
 */
sealed class LoadState2 {
    abstract val isRefresh: Boolean

    /** isRefresh under the name most screens read it by. */
    val isRefreshFlag: Boolean get() = isRefresh

    data class IdleState(override val isRefresh: Boolean, val total: Int = 0) : LoadState2()
    data class LoadingState(override val isRefresh: Boolean) : LoadState2()
    data class EndState(override val isRefresh: Boolean, val total: Int) : LoadState2()
    data class ErrorState(override val isRefresh: Boolean) : LoadState2()
}
