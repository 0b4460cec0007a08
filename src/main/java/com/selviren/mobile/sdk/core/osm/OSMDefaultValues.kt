/*
 * Holds constant default values for environment, region, theme and locale in one internal object.
 */
package com.selviren.mobile.sdk.core.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme

internal object OSMDefaultValues {
    val defaultEnvironment = KlarnaEnvironment.DEMO
    val defaultRegion = KlarnaRegion.EU
    val defaultTheme = KlarnaTheme.LIGHT
    const val defaultLocale = "en-US"
}
