/*
 * One request sample; AppHealthUtil sums and takes the peak of its up and down values.
 */
package com.brimeto.android.di.service.health.model

import androidx.annotation.Keep

@Keep
data class NetWorkValuesBean(
    val time: Long,
    val url: String,
    val up: Long,
    val down: Long,
    val code: Int,
    val method: String?
)
