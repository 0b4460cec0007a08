/*
 * Holds an optional list of Address results and an optional trace id, both defaulting to null.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep
import com.brimeto.android.ui.trade.model.address.Address

@Keep
data class ZipcodeSearchResult(
    val results: List<Address>? = null,
    val traceId: String? = null
)
