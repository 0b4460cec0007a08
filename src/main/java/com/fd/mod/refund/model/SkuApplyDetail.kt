/*
 * Holds one SKU's refund application: amounts, attributes, reason, status, reply texts and
 * uploaded images.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class SkuApplyDetail(
        val amount: Amount,
        val applyAmount: Amount?,
        val attributeMap: List<AttributeMap>,
        var csReply: String,
        val refuseText: String,
        val image: String,
        var moreDetails: String?,
        val num: Int,
        val reason: String,
        val skuId: Int,
        val status: ReverseStatus,
        val title: String,
        val uploadImageUrls: List<String>,
        @Expose(serialize = false, deserialize = false)
        var attributeStr: String = "",
        @Expose(serialize = false, deserialize = false)
        var expand: Boolean = false
)
