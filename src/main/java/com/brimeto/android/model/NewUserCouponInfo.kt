/*
 * Turns the server's remaining seconds into a deadline on the elapsed-realtime clock. Call
 * updateExpireTime after parsing, then read the remaining milliseconds from getCurrentExpireTime.
 */
package com.brimeto.android.model

import android.os.SystemClock
import com.google.gson.annotations.SerializedName

data class NewUserCouponInfo(

    @SerializedName("successText")
    val successText: String? = "",

    /**
     * 倒计时，记录接口返回的时间
     */
    @SerializedName("leftTimeSec")
    val toEndTime: Long? = 0
) {
    /**
     * 实际倒计时
     */
    var endExpireTime: Long = 0

    fun updateExpireTime() {
        val nowElapsed = SystemClock.elapsedRealtime()
        val leftTime = toEndTime ?: 0
        // Example: 90 seconds at elapsed 5,000 ms gives a deadline of 95,000 ms.
        endExpireTime = nowElapsed + leftTime.coerceAtLeast(0) * 1000
    }

    /**
     * 当前倒计时毫秒数
     */
    fun getCurrentExpireTime(): Long? {
        val endTime = endExpireTime
        // Returns null before updateExpireTime runs; a passed deadline returns a negative value,
        // not null.
        return if (endTime > 0) {
            val nowElapsed = SystemClock.elapsedRealtime()
            endTime - nowElapsed
        } else {
            null
        }
    }
}
