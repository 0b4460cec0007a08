/*
 * Private ClipboardManager helpers: hasTextClip is true only when a primary clip exists whose
 * description lists plain text or HTML, and plainTextClip then returns the first item's text,
 * otherwise null.
 */
package com.brimeto.android.view.smsconfirmationview

import android.content.ClipboardManager

private val ClipboardManager.hasTextClip: Boolean
    get() {
        val clipDescription = this.primaryClipDescription
        return if (this.hasPrimaryClip() && clipDescription != null)
            clipDescription.hasMimeType(MIMETYPE_TEXT_PLAIN) || clipDescription.hasMimeType(MIMETYPE_TEXT_HTML)
        else false
    }

private val ClipboardManager.plainTextClip: String? get() = if (this.hasTextClip) this.primaryClip?.getItemAt(0)?.text?.toString() else null

private val MIMETYPE_TEXT_PLAIN = "text/plain"
private val MIMETYPE_TEXT_HTML = "text/html"
