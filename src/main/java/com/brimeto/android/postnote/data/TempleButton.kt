/*
 * Holds one button's optional text and link, both null by default.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class TempleButton(
    val text: String? = null,
    val link: String? = null
)
