/*
 * One entry of PayPixInfo's flowList, with an optional icon, title and content.
 */
package com.brimeto.android.model.pay

import androidx.annotation.Keep

@Keep
data class PayPixFlowItem(
    val icon: String? = null,
    val title: String? = null,
    val content: String? = null
)
