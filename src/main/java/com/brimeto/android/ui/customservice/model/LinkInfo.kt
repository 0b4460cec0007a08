/*
 * Pairs optional link text with an optional target URL string.
 */
package com.brimeto.android.ui.customservice.model

data class LinkInfo(val jumpText: String?, val url: String?)
