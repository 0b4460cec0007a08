package com.fd.mod.survey.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * description： 调查问卷model
 */
@Keep
data class UserSurveyDTO(
    val image: String? = null,
    var data: List<QuestionDTO>? = null,
    val name: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val id: String? = null,
    val version: Int = 0,
    val desc: String? = null,
    val status: Int = 0,
    var paramKey: String? = null,
    var paramValue: String? = null,

    ) : Serializable
