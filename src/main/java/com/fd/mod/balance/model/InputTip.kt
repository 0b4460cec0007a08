/*
 * Carries nullable tip and title strings, each defaulting to empty, plus a search flag that
 * defaults to false.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

@Keep
data class InputTip(
    val downTip: String? = "",
    val inTip: String? = "",
    val showName: String? = "",
    val selectPageTitle: String? = "",
    val searchTip: String? = "",
    val showSearch: Boolean = false,
)
