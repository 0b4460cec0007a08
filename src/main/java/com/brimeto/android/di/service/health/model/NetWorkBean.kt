/*
 * Groups the traffic samples recorded for one page, which lookups match by name.
 */
package com.brimeto.android.di.service.health.model

import androidx.annotation.Keep

@Keep
data class NetWorkBean(
    val page: String,
    val list: List<NetWorkValuesBean> = ArrayList()
)
