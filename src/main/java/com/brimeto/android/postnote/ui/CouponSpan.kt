/*
 * Colors coupon text in a note and gives a tagged label for it; the color is fixed once at
 * construction, so a span whose receivable state changes must be replaced, not updated.
 */
package com.brimeto.android.postnote.ui

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import unnamed.Labeled

/**
 * 优惠券文本样式
 */
class CouponSpan(
    private val display: String,
    private val couponId: String,
    receivable: Boolean
) : ForegroundColorSpan(
    Color.parseColor(
        if (isBlankCouponId(couponId) || receivable) ACTIVE_COLOR else INACTIVE_COLOR
    )
), Labeled {

    /**
     * For display "Sale" and id "C1" this yields #[Sale][{"type": "coupon", "value": "C1"}]#.
     */
    override val label: String get() {
        return ("#[" + display + "][{\"type\": \"coupon\", \"value\": \""
                + couponId + "\"}]#")
    }

    fun getCouponId(): String {
        return couponId
    }

    companion object {
        const val INACTIVE_COLOR: String = "#999999"
        const val ACTIVE_COLOR: String = "#033B71"

        /**
         * Null, empty or whitespace-only ids count as blank, and the constructor then picks
         * ACTIVE_COLOR even when receivable is false.
         */
        fun isBlankCouponId(couponId: String?): Boolean {
            return couponId == null || couponId.isBlank()
        }

        fun isReceivableCoupon(couponId: String?, receivable: Boolean): Boolean {
            return isBlankCouponId(couponId) || receivable
        }
    }
}
