/*
 * Entry type of ApplyParams.skuApplyInfos; numbers default to zero, and imageUrl to a new empty
 * list.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ApplySku(
    var skuId: Long = 0,
    var num: Int = 0,
    var mainReason: Int = 0,
    val imageUrl: MutableList<String> = mutableListOf(),
    var detail:String?=null
)
