/*
 * Required, Serializable flags and type strings wrapping an InputTip, which is itself
 * Serializable.
 */
package com.brimeto.android.ui.trade.model.address

import java.io.Serializable

data class IdentifyControl(
    val force: Boolean,
    val inputTip: InputTip,
    val show: Boolean,
    val showType: String,
    val textType: String
) : Serializable
