/*
 * One survey question, with its answer options in data, its display text, a required flag, and
 * coupon and link fields. Every parameter has a default, so it can be built with no arguments.
 */
package com.fd.mod.survey.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionDTO constructor(
    val image: String? = null,
    val data: List<AnswerDTO>? = null,
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val required: Boolean = false,
    val desc: String? = null,
    val sendCoupon: Boolean = false,
    val urlText: String? = null,
    val couponId: String? = null,
    val url: String? = null,
    val couponAmount: String? = null
) : Serializable
