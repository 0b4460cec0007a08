/*
 * Immutable model grouping a title, description, click URL and per-package logistics entries.
 */
package com.fd.mod.orders.models

data class MultiPackageLogistic(
    val title: String?,
    val desc: String?,
    val clickUrl: String?,
    val packageInfoList: List<PackageLogisticInfo>?
)
