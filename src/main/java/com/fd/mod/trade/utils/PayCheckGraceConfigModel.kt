package com.fd.mod.trade.utils

import androidx.annotation.Keep

/**
 * The remote config "pay.check.grace.config": whether a 3DS page's web error still polls the
 * payment (1 allows, 0 not) and how often a pay check is retried.
 */
@Keep
data class PayCheckGraceConfigModel(
    val allowOnWebError: Int? = null,
    val maxRetryTimes: Int? = null
)
