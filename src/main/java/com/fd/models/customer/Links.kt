/*
 * Describes a link entry whose three text fields all default to null.
 */
package com.fd.models.customer

import androidx.annotation.Keep

@Keep
data class Links(
    val link: String? = null,
    val text: String? = null,
    val landingPage: String? = null
)
