/*
 * Wraps one optional GoogleLocation, which is null when none is given.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class Geometry(
    val location: GoogleLocation? = null
)
