package com.selviren.mobile.sdk.api.standalonewebview

/** When a [KlarnaUserScript] runs in the page: before its content loads or after it. */
enum class KlarnaUserScriptInjectionTime {
    AtDocumentStart,
    AtDocumentEnd
}
