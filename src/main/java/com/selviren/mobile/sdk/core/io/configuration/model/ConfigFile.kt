package com.selviren.mobile.sdk.core.io.configuration.model

import com.selviren.mobile.sdk.core.io.configuration.model.config.Configuration

/** The SDK's remote configuration file. */
internal data class ConfigFile(val configuration: Configuration?)

/** Names the configuration gives its entries. */
internal object ConfigConstants {
    object UrlNames {
        object Assets {
            const val KpWrapper = "kpWrapper"
            const val ExpressButtonFullscreen = "expressButtonFullscreen"
        }
    }
}
