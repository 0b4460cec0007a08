package com.selviren.mobile.sdk.api.osm

import com.selviren.mobile.sdk.api.KlarnaTheme

/**
 * Deprecated alias for [KlarnaTheme].
 */
@Deprecated("Use KlarnaTheme instead.", ReplaceWith("com.selviren.mobile.sdk.api.KlarnaTheme"))
typealias KlarnaOSMTheme = KlarnaTheme
