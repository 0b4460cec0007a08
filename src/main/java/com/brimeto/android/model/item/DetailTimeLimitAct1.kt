/*
 * A contract exposing an image string, an expiry as a Long and a nullable BizType.
 */
package com.brimeto.android.model.item

interface DetailTimeLimitAct1 {
    fun img(): String
    fun expireTimeMillis(): Long
    fun bizType(): BizType?
}
