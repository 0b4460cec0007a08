/*
 * Pairs an optional list of country strings with an optional CurrentCountry.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class FenceCheckSupportedInfo(
    val fenceSupportedCountries: List<String>? = null,
    val currentCountry: CurrentCountry? = null,
)
