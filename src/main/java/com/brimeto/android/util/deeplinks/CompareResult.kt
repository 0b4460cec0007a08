/*
 * Holds install-referrer and SDK deferred URLs with their Long Ms values; only type is required,
 * and every other field defaults to null.
 */
package com.brimeto.android.util.deeplinks

import androidx.annotation.Keep

@Keep
data class CompareResult(
    val installReferrerData: InstallReferrerData? = null,
    val installReferrerUrl: String? = null,
    val installReferrerMs: Long? = null,
    val sdkDeferredUrl: String? = null,
    val sdkDeferredMs: Long? = null,
    val type: Int,
    val value: Int? = null
)
