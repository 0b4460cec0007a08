/*
 * Lets coroutines call SurveyApiService. Each method looks up the service through ServiceProvider
 * and runs the synchronous call on Dispatchers.IO, returning its ApiResponse.
 */
package com.fd.mod.survey.data

import com.fd.mod.survey.api.SurveyApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SurveyRepository {
    suspend fun getQuestionnaire(json: JsonObject) = withContext(Dispatchers.IO) {
        ServiceProvider.getService(SurveyApiService::class.java).getQuestionnaire(json)
    }

    suspend fun getUserSurveyMakeup() =
        withContext(Dispatchers.IO) {
            // The pid is fixed at 120936 here, so callers cannot pick another one.
            ServiceProvider.getService(SurveyApiService::class.java)
                .getUserSurveyMakeup(120936)

        }

    suspend fun submitQuestionnaire(json: JsonObject) =
        withContext(Dispatchers.IO) {
            ServiceProvider.getService(SurveyApiService::class.java).submitQuestionnaire(json)
        }
}
