/*
 * Holds a chat's id, name and type, all nullable with no defaults.
 */
package com.fd.mod.customservice.chat.tencent.network

import androidx.annotation.Keep

@Keep
data class ConversationData(
    val chatId: String?,
    val chatName: String?,
    val chatType: String?
)
