/*
 * Payment survey end message whose content defaults to an empty instance, never null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

@Keep
data class CustomPaymentSurveyEndMessage(
    val content: PaymentSurveyEndContent = PaymentSurveyEndContent(),
    val type: Int = 11800,
)
