package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

/** How the standalone web view was told to load a URL. */
internal enum class LoadURLMethod {
    LoadUrl,
    PostUrl
}
