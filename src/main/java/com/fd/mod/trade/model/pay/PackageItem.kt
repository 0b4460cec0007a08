/*
 * Immutable Parcelable record for one purchasable line in a pay package, holding item, SKU and
 * cart ids, quantities, prices and price texts, buy-limit state and notices, promotion tag ids and
 * a MOQ; it has no logic of its own.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import com.fd.mod.orders.models.MOQ
import com.fd.models.KeyValue
import com.brimeto.android.ui.trade.model.Price
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so every property type,
 * including KeyValue, Price and MOQ, must itself be parcelable.
 */
@Parcelize
data class PackageItem(
        val attributes: List<KeyValue>,
        val buyLimit: Boolean? = false,
        val buyLimitNotice: String? = "",
        val buyLimitNoticeV2: String? = "",
        val canSpread: Boolean = false,
        val image: String = "",
        val itemId: Long,
        val num: Int,
        val displayNumber: Int,
        val promotionTags: List<Long>?,
        val skuId: Long,
        val title: String = "",
        val cartId: Long,
        val itemTotalDiscount: Price?,
        val itemTotalDiscountText: String,
        val price: Price?,
        val originPrice: Price?,
        val type: String? = "",
        val buyLimitNum: Int,
        val isNoPriceLimit: Boolean = false,
        val vipDiscountReducePriceText: String? = null,
        val estimatedCostText: String?,
        val priceTitle: String?,
        val estimatedTotalPrice: Price?,
        val moq: MOQ?
) : Parcelable
