/*
 * Serializable tip texts; serializing an instance also writes its nested PopOutTip.
 */
package com.brimeto.android.ui.trade.model.address

import java.io.Serializable

data class InputTip(
    val downTip: String,
    val inTip: String,
    val popOutTip: PopOutTip,
    val showName: String
) : Serializable
