package com.fd.lib.net.failover

/** 一次性采样的状态，供 [DomainFailoverPolicy] 决策。 */
data class DomainFailoverEnv(
    val networkDisabled: Boolean,
    val rollEnabled: Boolean,
    val hasDomainList: Boolean,
    val hasAlternativeDomain: Boolean,
)
