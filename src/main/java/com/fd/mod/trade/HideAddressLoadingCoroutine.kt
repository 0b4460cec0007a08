/*
 * Waits remaining ms, then refreshes the address item and clears submitting.
 */
package com.fd.mod.trade

import kotlinx.coroutines.delay

suspend fun HideAddressLoadingCoroutine(remaining: Long, activity: OrderCheckoutActivity) {
    delay(remaining)
    activity.refreshAddressItem()
    activity.submitting = false
}
