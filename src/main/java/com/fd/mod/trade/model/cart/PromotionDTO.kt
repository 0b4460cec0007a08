/*
 * Carries a cart promotion's amounts, times and labels, and turns toEnd seconds into a live
 * millisecond countdown on the monotonic clock.
 */
package com.fd.mod.trade.model.cart

import android.os.SystemClock

data class PromotionDTO(
    val amount: String = "",
    val currentTime: Long = 0L,
    val endTime: Long = 0L,
    val promotionZebraResDTO: PromotionZebraResDTO? = null,
    val startTime: Long = 0L,
    val toEnd: Long = 0L,
    val toEndTimeDesc: String?,
    val advance: String? = "",
    val showEndTimeTag: Boolean? = false,
    val activityId: String? = "",
    val isInvalid: Boolean = false,
    val toEndTimeButton: BtnInfo?,
    val promotionCode: String? = null,
) {

    // Remaining milliseconds, counted from the first time this is read
    val countDown: Long
        get() {
            // The first read resets initTime, so counting starts then, not at construction; each
            // copy() restarts it.
            if (!isInit) {
                isInit = true
                initTime = SystemClock.elapsedRealtime()
            }
            // Unclamped: toEnd 60 read 70 s after the first read gives -10000.
            return initTime + toEnd * 1000L - SystemClock.elapsedRealtime()
        }
    private var isInit = false
    private var initTime: Long = SystemClock.elapsedRealtime()
}
