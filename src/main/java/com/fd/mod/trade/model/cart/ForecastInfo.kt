/*
 * Holds a start forecast and counts down in milliseconds from the first getCountDown call.
 */
package com.fd.mod.trade.model.cart

import android.os.SystemClock

data class ForecastInfo(
    val currentTime: Long = 0,
    val toStart: Long = 0,
    val toStartTimeDesc: String?,
    val tagDTO: TagDTO?
) {
    private var isInit = false
    private var initTime = SystemClock.elapsedRealtime()
    fun getCountDown(): Long {
        if (!isInit) {
            isInit = true
            initTime = SystemClock.elapsedRealtime()
        }
        // With toStart 5, two seconds after the first call this returns 3000.
        return toStart * 1000 + initTime - SystemClock.elapsedRealtime()
    }
}
