package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.ConfirmOrderInfo
import com.fd.mod.trade.model.pay.ConfirmOrderRequest
import com.fd.mod.trade.repositorys.TradeCenterRepository
import unnamed.Resource

internal suspend fun confirmOrderResource(
    checkoutInfo: CheckoutInfo,
    checkItems: List<CheckoutItem>,
    totalAmount: String,
    useBalance: Boolean,
    useVoucher: Boolean,
    voucherAmount: Long
): Resource<ConfirmOrderInfo> {
    // Address and balance stay null when the checkout has none; voucherAmount is sent as given
    // even when useVoucher is false.
    val confirmOrderRequest = ConfirmOrderRequest(
        addressId = checkoutInfo.address?.id,
        attachPromotionParam = checkoutInfo.attachPromotionParam,
        balanceAmount = checkoutInfo.balancePayToolInfoItem?.balance?.value,
        checkoutParams = checkItems,
        totalAmount = totalAmount,
        useBalance = useBalance,
        useVoucher = useVoucher,
        useVoucherAmount = voucherAmount
    )
    // The repository Resource is returned as is, error status included.
    return TradeCenterRepository.confirmOrder2(confirmOrderRequest)
}
