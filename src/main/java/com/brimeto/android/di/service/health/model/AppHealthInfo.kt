/*
 * Holds the shared list of per-page records, which AppHealthUtil locks when it changes it.
 */
package com.brimeto.android.di.service.health.model

import androidx.annotation.Keep

@Keep
data class AppHealthInfo(
    val networkBeans: MutableList<NetWorkBean> = ArrayList()
)
