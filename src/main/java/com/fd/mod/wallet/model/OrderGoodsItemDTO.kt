/*
 * Pairs a goods image URL with its SKU id, and both are nullable.
 */
package com.fd.mod.wallet.model

import androidx.annotation.Keep

@Keep
data class OrderGoodsItemDTO(val imageUrl: String? = null, val skuId: String? = null) {
}
