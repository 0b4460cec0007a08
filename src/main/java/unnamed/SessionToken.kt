/*
 * Holds an optional user id, auth token and exception codes, and joins whichever are present into
 * one underscore-separated key.
 */
package unnamed

import com.aldabex.mobile.fortersdk.H
import com.aldabex.mobile.fortersdk.M4
import com.aldabex.mobile.fortersdk.e5

data class SessionToken(val userId: String? = null, val authToken: String? = null, val exceptionCodes: Map<H, e5> = emptyMap()) {
    /**
     * Returns a new copy, and an existing entry with the same indicatorsFactory key is replaced.
     */
    fun withExceptionCodes(indicatorsFactory: H, timeProvider: e5) = copy(exceptionCodes = exceptionCodes + (indicatorsFactory to timeProvider))

    fun buildKey(): String {

        // An empty map gives null here, and listOfNotNull then drops it, so a userId of "u" alone
        // yields the key "u".
        val exceptionKeys = exceptionCodes.entries
                .joinToString(separator = "_", transform = M4.a)
                .takeIf { it.isNotEmpty() }

        return listOfNotNull(userId, authToken, exceptionKeys).joinToString("_")
    }
}
