/*
 * Asks the UuidApi service to refresh the token on an IO thread and logs the outcome. When the
 * response reports success, it stores the returned data through SignUtils.
 */
package com.brimeto.uuid.repository

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.uuid.sign.SignUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Logger4

class TokenRepository {

    /**
     * Returns the response data, which may be null, or null after logging any thrown Exception.
     */
    suspend fun refreshToken(uuid: String? = null) = withContext(Dispatchers.IO) {
        return@withContext try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("newUuid", uuid)

            val tokenResponse = ServiceProvider.getService<UuidApi>(UuidApi::class.java).refreshToken(jsonObject)

            Logger4.info(
                "sign_uuid",
                "newUuid:$uuid, refreshToken code:${tokenResponse.code},loginTag:${tokenResponse.data?.loginTag}, uuid:${tokenResponse.data?.uuid}, hasToken:${tokenResponse.data?.token != null}"
            )

            if (tokenResponse.isStatusSuccess) {
                // A non-empty uuid argument marks the save as an activation; a null or empty one
                // does not.
                val isActivation = !uuid.isNullOrEmpty()
                // 保存Token
                SignUtils.saveToken(tokenResponse.data, isActivation)
            }

            // Returned even on a failed status, in which case nothing was saved.
            tokenResponse.data
        } catch (thr: Exception) {
            Logger4.error("sign_uuid", "refreshToken", thr)
            null
        }
    }
}
