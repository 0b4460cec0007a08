/*
 * Bundles an optional WebResourceResponse with its config version, which defaults to -1, and a
 * version string.
 */
package com.brimeto.hy.bean

import android.webkit.WebResourceResponse

data class OfflineRes(
    var result: WebResourceResponse? = null,
    var confVersion: Int? = -1,
    var version: String? = null
)
