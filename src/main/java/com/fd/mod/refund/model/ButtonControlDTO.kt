/*
 * Describes a control by button, desc and uri strings plus an integer style.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ButtonControlDTO(
    val button: String,
    val desc: String,
    val uri: String,
    val style: Int,
)
