/*
 * Chat message holding a single image string, which may be null.
 */
package com.fd.mod.customservice.models.messages

data class ImageMsg(
    val image: String?,
) : BaseMsg()
