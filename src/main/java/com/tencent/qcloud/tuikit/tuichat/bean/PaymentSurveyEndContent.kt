/*
 * Text fields default to empty strings, while countdownSeconds defaults to null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

@Keep
data class PaymentSurveyEndContent(
    val text: String? = "",
    val closeHintText: String? = "",
    val countdownSeconds: Int? = null,
)
