/*
 * Waits needDelay ms, then dismisses the VIP dialog before processing the confirmed order. This
 * ensures the dialog closes before any result screen.
 */
package com.fd.mod.trade

import com.fd.mod.trade.viewmodels.OrderCheckoutVM
import kotlinx.coroutines.delay
import unnamed.VipTipDialogFragment

internal suspend fun ConfirmOrderDelayCoroutine(
    needDelay: Long,
    vipLoading: VipTipDialogFragment,
    confirmOrderCallback: ConfirmOrderCallback,
    data: OrderCheckoutVM.OrderConfirmResult
) {
    delay(needDelay)
    vipLoading.dismissAllowingStateLoss()
    confirmOrderCallback.processOrderData(data)
}
