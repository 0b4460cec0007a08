/*
 * Submits a questionnaire JSON through the repository in a coroutine and reports the outcome as
 * one-shot events on a flow. Each submission cancels the one before it, then emits Success or
 * Error followed by Idle.
 */
package com.fd.mod.survey.ui.dialog

import com.fd.mod.survey.data.SurveyRepository
import com.fd.mod.survey.model.UserSurveyConfigDTO
import com.fd.mod.survey.model.UserSurveyDTO
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.ViewModelBase
import unnamed.viewModelScope

class UserSurveyViewModel : ViewModelBase() {
    var survey: UserSurveyDTO? = null
    var config: UserSurveyConfigDTO? = null

    private val repository = SurveyRepository()
    private var job: Job? = null
    /**
     * Rendezvous channel: each send suspends until a collector of eventFlow takes the event.
     */
    private val eventChannel = Channel<SurveyResult>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * 提交问卷
     * @param json     问卷内容
     */
    fun submitSurvey(json: JsonObject, linkId: String?) {
        job?.cancel()
        job = viewModelScope.launch {
            try {
                val resource = repository.submitQuestionnaire(json)
                // Null data counts as success; only an explicit false alongside a successful
                // status is reported as an error.
                if (resource.isStatusSuccess() && resource.data != false) { //success
                    eventChannel.send(SurveyResult.Success(linkId))
                } else {
                    eventChannel.send(SurveyResult.Error(resource.message))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                eventChannel.send(SurveyResult.Error(ex))
            } finally {
                // Sent after either outcome so the UI can leave its pending state.
                eventChannel.send(SurveyResult.Idle)
            }
        }
    }
}
