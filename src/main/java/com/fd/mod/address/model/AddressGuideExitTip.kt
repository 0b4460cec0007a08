/*
 * Holds optional texts for an exit prompt: a title, a description, a help link and its URL, and
 * exit and stay button labels.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

/**
 * Every field defaults to null, so any of them may be left out.
 */
@Keep
data class AddressGuideExitTip(
    val title: String? = null,
    val help: String? = null,
    val help_url: String? = null,
    val desc: String? = null,
    val btn_exit: String? = null,
    val btn_stay: String? = null
)
