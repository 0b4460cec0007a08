/*
 * Records a referrer query's response code, start time and duration, plus optional details.
 */
package com.brimeto.android.util.deeplinks

import androidx.annotation.Keep

@Keep
data class InstallReferrerResult(
    val responseCode: Int,
    val startMs: Long,
    val costMs: Long,
    val data: InstallReferrerData? = null
)
