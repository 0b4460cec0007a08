/*
 * Only detail may be null; imageUrl, mainReason, num and skuId have no defaults, so callers must
 * supply them.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class UpdateInfo(
   val detail: String?,
   val imageUrl: List<String>,
   val mainReason: Int,
   val num: Int,
   val skuId: Int
)
