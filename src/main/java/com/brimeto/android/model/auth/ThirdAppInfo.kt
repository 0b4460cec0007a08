/*
 * Immutable description of an app by icon, name, id and callback URLs; all nullable.
 */
package com.brimeto.android.model.auth

import androidx.annotation.Keep

@Keep
data class ThirdAppInfo(
    val appIcon: String? = null,
    val appName: String? = null,
    val appId: String? = null,
    val callbackUrls: List<String>? = null
)
