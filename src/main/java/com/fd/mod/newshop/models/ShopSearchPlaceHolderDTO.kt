/*
 * Search box placeholder text with its client and web link targets.
 */
package com.fd.mod.newshop.models

import androidx.annotation.Keep

@Keep
data class ShopSearchPlaceHolderDTO(
    val client_url: String?,
    val h5_url: String?,
    val text: String?
)
