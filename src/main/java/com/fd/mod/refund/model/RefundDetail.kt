/*
 * Holds one refund record as a plain Kotlin data class: amounts, status and its flow, SKU details,
 * button controls and optional sections, with no logic beyond generated members.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep
import com.drabebex.android.base.netclient.util.LongDate

@Keep
data class RefundDetail(
    val applyAmount: Amount,
    val buttonControlDTOList: List<ButtonControlDTO>,
    val csReply: String,
    val orderRefundSimpleDTOS: List<OrderRefundSimpleDTOS>?,
    val orderRefundDetailDTO: ArrayList<RefundAssetDetailDTO>? = null,
    val realAmount: Amount?,
    val reverseNo: String,
    val reverseStatus: ReverseStatus,
    val reverseStatusFlow: List<ReverseStatus>,
    val reverseTime: LongDate,
    val skuApplyDetails: List<SkuApplyDetail>,
    val cancelTips:String?=null,
    var quickRefundDTO: QuickRefundDTO?,
    var firstQuickDTO: FirstQuickDTO?,
    var cancelReason: List<CancelReasonConfig>? = null,
    var refundDataDetail: ReverseRefundDataDetail?,
    var topAmount: Amount?,
    var lowerAmount: Amount?,
    var topAmountLabel: String?,
    var lowerAmountLabel: String?,
    var historySimpleDTO:HistoryInfo?=null,
    var discussSimpleDTO:HistoryInfo?=null,
    var returnTopInfo:ReturnInfo?=null,
    var orderReturnSimpleDTO:ReturnInfo?=null,
    val selfMailing: SelfMailing?=null,
    val orderFreightCompensation: RefundAssetDetailDTO? = null,
)
