package com.fd.lib.net.failover

/**
 * 失败快照
 */
data class FailureSnapshot(
    val canceled: Boolean,
    val httpStatus: Int,
    val errCode: Int,
    val errDomain: String
)
