/*
 * Reports whether a consultation exists, defaulting to false. The last consult and peer ids are
 * nullable.
 */
package com.fd.mod.customservice.models

import androidx.annotation.Keep

@Keep
data class HasConsultInfo(
    val hasConsult: Boolean= false,
    val lastConsultId: String?= null,
    val lastPeerId: String?= null,
)
