/*
 * Holds optional, mutable staging and production strings, both null unless set.
 */
package com.selviren.mobile.sdk.core.webview

internal class DeviceInfo(var staging: String? = null, var production: String? = null)
