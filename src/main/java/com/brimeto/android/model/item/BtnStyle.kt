/*
 * Serializable button style with an optional type, text and two colour strings; @Keep stops code
 * shrinking from removing it.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class BtnStyle(
    val type: String? = null,
    val text: String? = null,
    val btn_color: String? = null,
    val btn_text_color: String? = null,
) : Serializable
