/*
 * Holds optional install referrer details; every field is nullable with a null default, so any
 * subset may be absent, and @Keep guards against shrinking.
 */
package com.brimeto.android.util.deeplinks

import androidx.annotation.Keep

@Keep
data class InstallReferrerData(
    val installReferrer: String? = null,
    val referrerClickTimestampSeconds: Long? = null,
    val installBeginTimestampSeconds: Long? = null,
    val googlePlayInstantParam: Boolean? = null,
    val referrerClickTimestampServerSeconds: Long? = null,
    val installBeginTimestampServerSeconds: Long? = null,
    val installVersion: String? = null
)
