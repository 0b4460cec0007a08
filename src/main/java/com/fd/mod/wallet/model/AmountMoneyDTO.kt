/*
 * Mirrors Amount's fields, but every one is a nullable String, so numeric values need parsing.
 */
package com.fd.mod.wallet.model

import androidx.annotation.Keep

@Keep
data class AmountMoneyDTO(val unit: String? = null, val yuanValue: String? = null, val display: String? = null, val lan: String? = null, val displayWithCur: String? = null, val fenValue: String? = null, val currency: String? = null, val value: String? = null) {
}
