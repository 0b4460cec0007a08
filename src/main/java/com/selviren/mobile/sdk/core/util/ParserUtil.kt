package com.selviren.mobile.sdk.core.util

import com.google.gson.Gson

/** The SDK's JSON parser: one shared Gson. */
internal object ParserUtil {
    private val gson = Gson()

    fun getInstance(): Gson = gson

    /** [value] as JSON. */
    fun serialize(value: Any?): String = gson.toJson(value)
}
