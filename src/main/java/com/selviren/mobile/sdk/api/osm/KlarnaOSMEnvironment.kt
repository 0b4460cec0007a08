package com.selviren.mobile.sdk.api.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment

/**
 * Deprecated alias for [KlarnaEnvironment].
 */
@Deprecated("Use KlarnaEnvironment instead.", ReplaceWith("com.selviren.mobile.sdk.api.KlarnaEnvironment"))
typealias KlarnaOSMEnvironment = KlarnaEnvironment
