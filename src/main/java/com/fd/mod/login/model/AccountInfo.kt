/*
 * Describes one account entry. The type defaults to -1 and both times to 0, and the three display
 * strings start null and can be set later.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class AccountInfo(
    var type: Int = -1,
    val loginTypeIcon: String? = null,
    val name: String? = null,
    val recentlyVisitTime: Long = 0,
    val recentlyOrderTime: Long = 0,
    val boundAccountTag: Boolean? = null,
    val quickSignInDTO: SignInfo? = null,
    val deviceName: String? = null,
    val orderCount: String? = null,
    val currentAccountTag: Boolean? = null,
    val targetUuid: String? = null,
    val unboundAccountVerifyPhoneTag: Boolean? = null,
    val wallet: String? = null,

    var displayVisitTime: String? = null,
    var displayOrderTime: String? = null,
    var displayOrderCount: String? = null,
)
