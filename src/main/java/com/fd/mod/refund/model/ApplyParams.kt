package com.fd.mod.refund.model

import androidx.annotation.Keep

//售后申请参数
@Keep
data class ApplyParams(
    var orderNo:String?="",
    val applyFrom:String="CUSTOMER",
    var reverseNo:String?="",
    var applySource:String?=null, //售后来源，可选

    val supportReturn:Boolean = true,
    var refundChannel:String="",
    var returnMethod:String="",
    var firstQuick:Boolean=false,
    var skuApplyInfos:MutableList<ApplySku>?=null
)
