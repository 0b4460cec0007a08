/*
 * Holds one order's detail data as a data class: addresses, item groups, fees, logistics,
 * payment-method info and button controls. Most fields are nullable, so readers must handle
 * missing sections; only id and sn are non-null with no default.
 */
package com.fd.mod.orders.models

import com.alibaba.fastjson.JSONObject
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.order.OrderType

/**
 * Fields with no default, such as address or items, must be passed explicitly, even as null.
 * hasExchangeReverseTradingMoving is the only var, so it can change after construction and shifts
 * equals and hashCode. orderType defaults to PHYSICAL_ORDER but still accepts null.
 */
data class OrderDetailInfo(
    val addressDetail: Address? = null,
    val address: Address?,
    val buttonControls: List<ButtonControl>?,
    val cashBack: CashBack?,
    val createAt: Long = 0,
    val id: Long,
    val items: List<OrderSkuItem>?,
    val stockOutItems: List<OrderSkuItem>?,
    val refundItems: List<OrderSkuItem>?,
    val exchangeItems: List<OrderSkuItem>?,
    var hasExchangeReverseTradingMoving: Boolean = false,
    val exchangeDetailUrl: String?,
    val otherItems: List<OrderSkuItem>?,
    val reverseNoList: List<String>?,
    val logisticsTip: LogisticsTip?,
    val multiPackageLogistic: MultiPackageLogistic?,
    val orderFeeMoney: OrderFeeMoney?,
    val sn: String,
    val codConfirmMsg: String?,
    val selfCodConfirm: Boolean? = false,
    val hasCustomerReverseTradingMoving: Boolean = false,
    val hasCustomerReverseTrading: Boolean = false,
    val customerReverseText: String?,
    val fulfillData: FulFillItem?,
    val orderType: OrderType? = OrderType.PHYSICAL_ORDER,
    val consolidationCompanyTip: String? = null,
    val customerReverseOutOfDateTip: String?,
    val modifyAddressButton: ButtonControl? = null,
    val showCancelReason: Boolean = false,
    val logisticRisk: LogisticRiskResDTO? = null,
    val customServiceEntry: JSONObject? = null,
    val statusSubTag: String? = null,
    val faqItem: FaqItem? = null,
    val reshipmentTip: ReshipmentTip? = null,
    val capitecPayInfo: CapitecPayInfo? = null,
    val bizumPayInfo: BizumPayInfo? = null,
    val pixPayInfo: PixPayInfo? = null,
    val state: String? = null,
    val stockPreparation: StockPreparation? = null,
)
