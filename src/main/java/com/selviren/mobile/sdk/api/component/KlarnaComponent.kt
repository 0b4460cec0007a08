package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme

/** A component of the SDK that a merchant sets up: its products and the settings it runs with. */
interface KlarnaComponent {
    val products: Set<KlarnaProduct>
    var eventHandler: KlarnaEventHandler?
    var environment: KlarnaEnvironment?
    var region: KlarnaRegion?
    var theme: KlarnaTheme
    var resourceEndpoint: KlarnaResourceEndpoint
    var returnURL: String?
    var loggingLevel: KlarnaLoggingLevel
}
