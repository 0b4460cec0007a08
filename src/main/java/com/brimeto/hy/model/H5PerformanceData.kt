/*
 * Pairs a Performance record with a nullable ResourceEntry list, and @Keep exempts it from
 * shrinking.
 */
package com.brimeto.hy.model

import androidx.annotation.Keep

@Keep
data class H5PerformanceData(
    val performance: Performance, val entries: List<ResourceEntry>?
)
