/*
 * Mutable holder for a button's text, style code, uri, description and popup flag; all fields have
 * defaults.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ReturnNoteButton(
    var button: String? = null,
    var style: Int = 0,
    var uri: String = "",
    var desc: String? = null,
    var pcShowPopupTag: Boolean = false
)
