package com.selviren.mobile.sdk.api.standalonewebview

/**
 * Model for the [KlarnaUserScript], a script that can be injected in a [KlarnaStandaloneWebView]
 *
 * @property source [String] containing the source of the JavaScript
 * @property injectionTime [KlarnaUserScriptInjectionTime] for setting the injection time
 */
data class KlarnaUserScript(
    val source: String,
    val injectionTime: KlarnaUserScriptInjectionTime
)
