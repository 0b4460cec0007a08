/*
 * Holds two optional flags, one for latitude and longitude and one for permission.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

/**
 * Each flag is a nullable Boolean, so it can be true, false or unset.
 */
@Keep
data class AddressLatLngDot(
    val latitude_longitude: Boolean? = null,
    val permission: Boolean? = null
)
