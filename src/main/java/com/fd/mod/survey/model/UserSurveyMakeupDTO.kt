/*
 * Holds one optional survey configuration result for each of five screens: search, order detail,
 * config, account and home. Each result defaults to null when it is absent.
 */
package com.fd.mod.survey.model

import androidx.annotation.Keep
import com.brimeto.android.model.CommonDataResult

@Keep
data class UserSurveyMakeupDTO(
 val search : CommonDataResult<Any, UserSurveyConfigDTO>? =  null,
 val order_detail : CommonDataResult<Any, UserSurveyConfigDTO>? =  null,
 val config : CommonDataResult<Any, UserSurveyConfigDTO>? =  null,
 val account : CommonDataResult<Any, UserSurveyConfigDTO>? =  null,
 val home : CommonDataResult<Any, UserSurveyConfigDTO>? =  null
)
