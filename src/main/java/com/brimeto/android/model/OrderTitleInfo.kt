/*
 * Holds one nullable string under the name Return, defaulting to null.
 */
package com.brimeto.android.model

data class OrderTitleInfo(
    val Return: String? = null
)
