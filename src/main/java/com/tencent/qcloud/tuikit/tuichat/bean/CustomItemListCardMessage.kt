package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

/**
 * Type defaults to 11401. A collapsed card shows its first rows; expand is written back into the
 * message once the user opens the whole list.
 */
@Keep
data class CustomItemListCardMessage(
    val content: CustomItemListCardContent = CustomItemListCardContent(),
    var expand: Boolean = false,
    val type: Int = 11401
)
