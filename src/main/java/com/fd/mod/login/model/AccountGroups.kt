/*
 * Groups a title, a type (-1 when unset), a list of AccountInfo entries, a tip string and one
 * extra AccountInfo.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class AccountGroups(
    val accountTitle: String? = null,
    var type: Int = -1,
    val accountInfos: List<AccountInfo>? = null,
    val popTip: String? = null,
    var itemInfo: AccountInfo? = null,
)
