package com.selviren.mobile.sdk.core.natives.options

import com.selviren.mobile.sdk.core.Integration

/** The options a controller was created with: the product it serves. */
internal class OptionsController(private val integration: Integration) {
    fun getIntegration(): Integration = integration
}
