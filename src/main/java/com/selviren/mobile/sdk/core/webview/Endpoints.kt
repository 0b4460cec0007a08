package com.selviren.mobile.sdk.core.webview

/**
 * Holds the endpoints used by the SDK.
 */
internal class Endpoints(
    var analytics: Endpoint = Endpoint(),
    var deviceInfo: DeviceInfo = DeviceInfo()
)
