package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.core.util.DataUri

/**
 * Payload model for analytics related to share file request information
 *
 * @property payloadName [String] containing the event identification key
 * @property dataUri [DataUri?] containing the data uri as a model
 * @property dataUriRawValue [String?] containing the data uri as a raw [String] (for checking if it can be created as a model)
 * @property fileName [String?] containing the optional file name sent in share file request
 */
internal data class ShareFilePayload(
    val fileName: String?,
    val dataUri: DataUri?,
    val dataUriRawValue: String?
) : AnalyticsPayload {
    override val payloadName: String = "shareFile"

    /**
     * Only non-null fields add keys, so an all-null payload gives an empty map.
     */
    override fun toMap(): Map<String, String?> {
        val result = mutableMapOf<String, String?>()
        fileName?.apply {
            result["fileName"] = fileName
        }
        dataUri?.apply {
            result["mimeType"] = dataUri.mimeType
            // The map holds strings only, so the base64 value is converted with toString.
            result["base64"] = dataUri.isBase64.toString()
            // Only the first 30 characters of the content are reported. Shorter content is kept
            // whole.
            result["content"] = dataUri.data.take(30)
        }
        dataUriRawValue?.apply {
            // The raw URI is truncated the same way. It is added whenever present, so it can
            // appear alongside the parsed fields.
            result["dataUri"] = dataUriRawValue.take(30)
        }
        return result
    }

    companion object {
        /**
         * Factory method which creates an instance of [ShareFilePayload] from the given values
         *
         * @param fileName [String?] containing the optional file name sent in share file request
         * @param dataUri [DataUri?] containing the data uri as a model
         * @param dataUriRawValue [String?] containing the data uri as a raw [String] (for checking if it can be created as a model)
         *
         * @return instance of [ShareFilePayload]
         */
        fun create(fileName: String?, dataUri: DataUri?, dataUriRawValue: String?): ShareFilePayload {
            return ShareFilePayload(fileName = fileName, dataUri = dataUri, dataUriRawValue = dataUriRawValue)
        }
    }
}
