/*
 * Survey configuration returned by getUserSurveyConfig. The Int fields default to 0 and the String
 * fields to null.
 */
package com.fd.mod.survey.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserSurveyConfigDTO(
    val qid: String? = null,
    val ctm: String? = null,
    val home_tq_count: Int = 0,
    val account_show_delay: Int = 0,
    val search_tq_count: Int = 0
) : Serializable
