/*
 * Holds a named action with a string key/value payload, empty by default.
 */
package com.selviren.mobile.sdk.core.javascript

internal data class Message(
    val action: String,
    val payload: Map<String, String> = emptyMap()
)
