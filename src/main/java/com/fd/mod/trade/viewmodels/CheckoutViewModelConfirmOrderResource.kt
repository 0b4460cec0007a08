/*
 * Builds the confirm and pay steps of checkout. confirmOrderResource gathers the address,
 * promotion, balance, chosen shipping and given totals into a ConfirmOrderRequest and sends it
 * through the repository. confirmOrderBalanceResource then pays the confirmed order number with
 * the balance.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.ConfirmOrderInfo
import com.fd.mod.trade.model.pay.ConfirmOrderRequest
import com.fd.mod.trade.model.pay.PayResult
import com.fd.mod.trade.repositorys.TradeCenterRepository
import unnamed.Resource

internal suspend fun confirmOrderResource(
    checkoutVM: OrderCheckoutVM,
    checkItems: List<CheckoutItem>,
    totalAmount: String,
    useBalance: Boolean,
    useVoucher: Boolean,
    voucherAmount: Long,
    selectedLastMile: String?,
    logisticsProduct: String?,
    deliveryType: Int?
): Resource<ConfirmOrderInfo> {
    val checkoutInfo = checkoutVM.checkoutInfo
    // When no checkout info is loaded, the promotion and balance fields go out as null; an address
    // id that is not a number also becomes null through toLongOrNull.
    val confirmOrderRequest = ConfirmOrderRequest(
        addressId = checkoutVM.resolveAddressId()?.toLongOrNull(),
        attachPromotionParam = checkoutInfo?.attachPromotionParam,
        balanceAmount = checkoutInfo?.balancePayToolInfoItem?.balance?.value,
        checkOutItemList = checkItems,
        totalAmount = totalAmount,
        useBalance = useBalance,
        useVoucher = useVoucher,
        voucherAmount = voucherAmount,
        chosenShippingCost = checkoutVM.buildChosenShippingCost(checkoutInfo),
        selectedLastMile = selectedLastMile,
        logisticsProduct = logisticsProduct,
        deliveryType = deliveryType
    )
    return TradeCenterRepository.confirmOrder2(confirmOrderRequest)
}

/** Pays a confirmed order with the balance. */
internal suspend fun confirmOrderBalanceResource(confirm: ConfirmOrderInfo): Resource<PayResult> =
    payWithBalanceResource(confirm.orderNo.orEmpty())
