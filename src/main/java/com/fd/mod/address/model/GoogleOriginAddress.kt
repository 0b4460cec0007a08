/*
 * Groups a list of address components with a Geometry; either may be null.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class GoogleOriginAddress(
    val address_components: List<GoogleAddressComponent>? = null,
    val geometry: Geometry? = null
    )
