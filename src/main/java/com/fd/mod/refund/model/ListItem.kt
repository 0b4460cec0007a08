/*
 * Pairs an Int type tag, default 0, with an untyped value, default null.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ListItem(
    var type: Int = 0,
    var value: Any? = null
)
