/*
 * Describes one step of a status flow: color, descriptions, final state and validity, all
 * nullable.
 */
package com.fd.mod.wallet.model

import androidx.annotation.Keep

@Keep
data class StatusFlow(
    val color: String? = null,
    val desc: String? = null,
    val finalState: String? = null,
    val moreDesc: String? = null,
    val name: String? = null,
    val valid: Boolean? = null
)
