package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.ConfirmOrderInfo
import com.fd.mod.trade.model.pay.ConfirmOrderRequest
import com.fd.mod.trade.repositorys.TradeCenterRepository
import unnamed.NetResult

suspend fun OrderCheckoutVM.confirmOrderResource(
        totalAmount: String,
        useBalance: Boolean,
        useVoucher: Boolean,
        voucherAmount: Long,
        checkItems: List<CheckoutItem>,
        selectedLastMile: String,
        logisticsProduct: String,
        deliveryType: Int?
    ): NetResult<ConfirmOrderInfo> {
        // Address, promotion param and balance come from the view model's checkoutInfo, not from
        // the arguments, and are null when it is null. urlRedirect is sent only when
        // needRefresh is true.
        return TradeCenterRepository.confirmOrder2(
            ConfirmOrderRequest(
                checkoutInfo?.address?.id,
                checkoutInfo?.attachPromotionParam,
                checkoutInfo?.balancePayToolInfoItem?.balance?.value,
                checkItems,
                totalAmount,
                useBalance,
                useVoucher,
                voucherAmount,
                chosenShippingCost = buildChosenShippingCost(checkoutInfo),
                fromType = if (needRefresh) "urlRedirect" else null,
                selectedLastMile = selectedLastMile,
                logisticsProduct = logisticsProduct,
                deliveryType = deliveryType
            )
        )
}
