package com.brimeto.android.viewmodel.cart

import androidx.lifecycle.ViewModel
import com.brimeto.android.ui.trade.model.CouponInfo

/** The coupon chosen on the payment page (null for none), kept while the page lives. */
class CouponSelectionViewModel : ViewModel() {
    @JvmField
    var selectedCoupon: CouponInfo? = null
}
