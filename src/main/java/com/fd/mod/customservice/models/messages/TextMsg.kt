/*
 * Chat message holding a single text string, which may be null.
 */
package com.fd.mod.customservice.models.messages

data class TextMsg(
    val text: String?,
) : BaseMsg()
