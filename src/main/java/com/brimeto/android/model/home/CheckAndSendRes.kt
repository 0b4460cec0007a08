/*
 * Check-and-send result whose flags default to true but may still be null.
 */
package com.brimeto.android.model.home

import androidx.annotation.Keep

@Keep
data class CheckAndSendRes(val hasVerify: Boolean? = true, val sendResult: Boolean? = true, val sendTips: String? = null)
