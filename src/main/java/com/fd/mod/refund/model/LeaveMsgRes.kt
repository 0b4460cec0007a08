/*
 * Holds a required non-null title and text pair.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class LeaveMsgRes(
    var title: String,
    var text: String,
)
