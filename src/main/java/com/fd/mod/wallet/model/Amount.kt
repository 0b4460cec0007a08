/*
 * Holds one money value in several forms, and every field is nullable with a null default.
 */
package com.fd.mod.wallet.model

import androidx.annotation.Keep

@Keep
data class Amount(val currency: String? = null, val display: String? = null, val displayWithCur: String? = null, val fenValue: Int? = null, val lan: String? = null, val unit: String? = null, val value: Double? = null, val yuanValue: Double? = null)
