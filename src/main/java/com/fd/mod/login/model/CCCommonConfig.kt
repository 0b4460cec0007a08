/*
 * Common config model; fields the response leaves out fall back to the defaults shown.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class CCCommonConfig(
    val suggestEmailDomainList: Map<String, List<String>>? = null,
    val openAddressGuide: Boolean = false,
    val openAddressGeoGuide: Boolean = true
)
