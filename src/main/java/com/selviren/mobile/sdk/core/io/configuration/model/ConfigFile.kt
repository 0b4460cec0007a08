package com.selviren.mobile.sdk.core.io.configuration.model

import com.selviren.mobile.sdk.core.io.configuration.model.config.Configuration

/** The SDK's remote configuration file, with the texts that components show, by key. */
internal data class ConfigFile(val configuration: Configuration?, val texts: Map<String, ConfigText>? = null) {
    fun readTextObject(key: String): ConfigText? = texts?.get(key)
}

/** A text of the configuration by locale (e.g. "en-US"), with its text for any other locale. */
internal data class ConfigText(val localizations: Map<String, String>?, val defaultValue: String?) {
    fun readLocalizationValue(locale: String?): String? = locale?.let { localizations?.get(it) } ?: defaultValue
}

/** Names the configuration gives its entries. */
internal object ConfigConstants {
    object UrlNames {
        object Assets {
            const val KpWrapper = "kpWrapper"
            const val ExpressButtonFullscreen = "expressButtonFullscreen"
        }
    }
}
