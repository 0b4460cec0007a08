package com.selviren.mobile.sdk.api.osm

import com.selviren.mobile.sdk.api.KlarnaRegion

/**
 * Deprecated alias for [KlarnaRegion].
 */
@Deprecated("Use KlarnaRegion instead.", ReplaceWith("com.selviren.mobile.sdk.api.KlarnaRegion"))
typealias KlarnaOSMRegion = KlarnaRegion
