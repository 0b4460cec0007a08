/*
 * Holds fourteen required Double values, none nullable and none with a default.
 */
package com.brimeto.hy.model

import androidx.annotation.Keep

@Keep
data class Timing(
    val connectEnd: Double,
    val connectStart: Double,
    val domComplete: Double,
    val domContentLoadedEventEnd: Double,
    val domInteractive: Double,
    val domLoading: Double,
    val domainLookupEnd: Double,
    val domainLookupStart: Double,
    val fetchStart: Double,
    val loadEventEnd: Double,
    val loadEventStart: Double,
    val navigationStart: Double,
    val responseEnd: Double,
    val responseStart: Double)
