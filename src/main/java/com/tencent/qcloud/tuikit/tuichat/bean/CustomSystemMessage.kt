package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

/** A system tip in the chat. visible 2 hides it; text is HTML. */
@Keep
data class CustomSystemMessage(
    @JvmField val content: CustomSystemContent = CustomSystemContent(),
    val type: Int = 11007
)

@Keep
data class CustomSystemContent(
    @JvmField val text: String? = "",
    @JvmField val visible: Int = 1
)
