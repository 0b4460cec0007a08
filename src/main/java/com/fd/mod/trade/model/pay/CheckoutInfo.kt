/*
 * Carries one checkout snapshot for an order as a single immutable value, grouping address,
 * packages, payment tools, pricing, promotion results, delivery options and notices. Nearly every
 * field is nullable, so readers must treat any section as possibly absent. Defaults fill only some
 * fields: the currency becomes an empty string, promotion-code input stays shown, and the later
 * optional sections become null.
 */
package com.fd.mod.trade.model.pay

import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.model.cart.StockCheckResp
import com.brimeto.android.ui.trade.model.address.Address

/**
 * The submit button counts as enabled unless confirmStatus is exactly NOT_CONFIRM. A null status,
 * or any other string such as lowercase not_confirm, yields true. Data class equality and copy
 * cover every constructor field, including the JSONObject and list fields.
 */
data class CheckoutInfo(
        val address: Address?,
        val attachPromotionParam: JSONObject?,
        val balancePayToolInfoItem: BalancePayToolInfoItem?,
        val cur: String = "", //货币代码
        val defaultCoupon: DefaultCouponInfo?,
        val locationLimitNotice: Long?,
        val packages: List<PackageInfo>?,
        val payToolInfo: PayToolInfo?,
        val consolidationService: ConsolidationServiceAgreement? = null,
        val priceInfo: PriceInfo?,
        val rebateInfo: RebateInfo?,
        val region: String?,
        val scrollNotice: Long?,
        val multiPackageHelpText: String?,
        /**
         * zebraId key---data
         */
        val zebraIdKeyDataMap: Map<String, List<JSONObject>>?,
        /**
         * 提交按钮状态
         */
        val confirmStatus: String?,
        /**
         * 弹窗提示
         */
        val popup: String?,
        val checkoutAddressError: String?,
        val voucherPayToolInfoItem: BalancePayToolInfoItem?,
        val buyItemStockCheckResult: StockCheckResp?,
        val promotionCodeCheckResultList: List<PromotionCode>?,
        val showPromotionCodeInput: Boolean = true,
        val toastMsg: String?,
        val globalErrorNotice: Long?,
        val multiPackageText: String?,
        val vipSaveTips: String?,
        val vipTipForPayResult: VipTipForPayResult? = null,
        val vipTagURL: String? = null,
        val orderShippingCost: String? = null,
        val packageDetails: String? = null,
        val shippingCostDetails: String? = null,
        val lastMileOptions: List<LastMileOption>? = null,
        val lastMileGroup: List<LastMileGroup>? = null,
        val pickupInspection: PickupInspection? = null,
        val singleItemDiscountChangeNotice: SingleItemDiscountChangeNotice? = null,
        val singleItemDiscountChangeSkuList: List<Long>? = null,
) {
    /**
     * 提交按钮可点
     */
    val isCheckoutBtnEnable: Boolean
        get() = confirmStatus != "NOT_CONFIRM"
}
