/*
 * One line of tip text with an integer status that defaults to 0.
 */
package com.fd.models.sign

import androidx.annotation.Keep

@Keep
data class TipsLine(
    val status: Int = 0,
    val text: String? = null
)
