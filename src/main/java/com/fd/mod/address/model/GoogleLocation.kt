/*
 * Latitude and longitude pair; an omitted value defaults to 0.0.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class GoogleLocation(val lat: Double = 0.0 , val lng: Double = 0.0)
