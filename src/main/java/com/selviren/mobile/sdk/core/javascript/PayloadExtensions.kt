/*
 * Read typed values from a string payload map by fixed keys; a missing key gives null or a fixed
 * default, and booleans come from Kotlin's case-insensitive "true" check, so any other text counts
 * as false.
 */
package com.selviren.mobile.sdk.core.javascript

import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.ParserUtil

internal fun Map<String, String>.getAction(): String? = this.get("action")

internal fun Map<String, String>.getApproved(): Boolean? = this.get("approved")?.toBoolean()

internal fun Map<String, String>.getError(): String? = this.get("error")

internal fun Map<String, String>.getMessage(): String? = this.get("message")

internal fun Map<String, String>.getInvalidFields(): List<String>? {
    return this.get("invalidFields")?.let { invalidFieldsString ->
        try {
            val invalidFieldsArray =
                ParserUtil.getInstance().fromJson(invalidFieldsString, Array<String>::class.java)
            invalidFieldsArray.toList()
        } catch (exception: Throwable) {
            logError("Failed to parse invalid field")
            return null
        }
    }
}

/**
 * An absent key counts as fatal.
 */
internal fun Map<String, String>.isFatal(): Boolean = this.get("isFatal")?.toBoolean() ?: true

internal fun Map<String, String>.isPublic(): Boolean = this.get("isPublic")?.toBoolean() ?: false

internal fun Map<String, String>.getShowForm(): Boolean? = this.get("showForm")?.toBoolean()
