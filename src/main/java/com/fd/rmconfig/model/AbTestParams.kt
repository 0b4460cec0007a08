/*
 * A/B test params: appname defaults to "client" and codes to null.
 */
package com.fd.rmconfig.model

import androidx.annotation.Keep

@Keep
data class AbTestParams(
    val appname: String = "client",
    val codes:List<String> ?= null
)
