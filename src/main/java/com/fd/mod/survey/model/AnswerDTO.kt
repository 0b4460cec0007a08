/*
 * A serializable label and value pair for one answer option, with an optional linkId.
 */
package com.fd.mod.survey.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AnswerDTO constructor(
    val label: String? = null,
    val value: String? = null,
    val linkId: String? = null,
) : Serializable
