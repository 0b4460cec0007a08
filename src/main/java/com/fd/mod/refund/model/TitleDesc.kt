/*
 * Pairs an optional title with an optional description, each null by default.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class TitleDesc(
    val title: String? = null,
    val desc: String? = null
)
