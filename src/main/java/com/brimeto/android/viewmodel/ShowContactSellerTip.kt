/*
 * Sets isSkuSheetVisible for a resource-defined duration, then clears it; the caller stays
 * suspended throughout.
 */
package com.brimeto.android.viewmodel

import com.fd.mod.itemdetail.R
import kotlinx.coroutines.delay
import unnamed.AppContext

suspend fun ItemDetailActivityViewModel.showContactSellerTip() {
    isSkuSheetVisible.value = true
    delay(AppContext.getContext().resources.getInteger(R.integer.contact_seller_tip_duration).toLong())
    isSkuSheetVisible.value = false
}
