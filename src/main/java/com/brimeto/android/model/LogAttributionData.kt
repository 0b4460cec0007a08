/*
 * Immutable record pairing a uuid and attribution source with a retry count.
 */
package com.brimeto.android.model

data class LogAttributionData constructor(val uuid: String, val attributionSource: AttributionSource, val retry_times: Int)
