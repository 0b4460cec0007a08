/*
 * Pairs a package with a mutable footer fold flag, folded by default.
 */
package com.fd.mod.trade.model.pay

data class PackageInfoWrapper(
    val packageInfo: PackageInfo,
    var isFooterFold: Boolean = true
)
