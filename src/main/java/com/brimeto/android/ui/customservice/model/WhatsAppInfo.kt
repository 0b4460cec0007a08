/*
 * Holds an optional target URL and an optional image string.
 */
package com.brimeto.android.ui.customservice.model

data class WhatsAppInfo(val gotoUrl: String?, val image: String?)
