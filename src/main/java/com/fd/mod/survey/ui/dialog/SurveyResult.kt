/*
 * Result states: idle, success with optional link id, or error.
 */
package com.fd.mod.survey.ui.dialog

sealed class SurveyResult {

    object Idle : SurveyResult()

    data class Success(val linkId: String?) : SurveyResult()

    data class Error(val err: Any? = null) : SurveyResult()

}
