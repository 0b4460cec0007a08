/*
 * Builds ContentValues from key-value pairs, sending each value by its runtime type to the
 * matching put overload.
 */
package unnamed

import android.content.ContentValues

/**
 * Returns a new [ContentValues] object with the provided [pairs] being the initial content.
 */
fun toContentValues(vararg pairs: Pair<String, Any?>): ContentValues {
    // The pair count is only the initial capacity; a repeated key keeps its last value.
    val result = ContentValues(pairs.size)
    for ((key, v) in pairs) {
        when (v) {
            null -> result.putNull(key)
            is String -> result.put(key, v)
            is Int -> result.put(key, v)
            is Long -> result.put(key, v)
            is Boolean -> result.put(key, v)
            is Float -> result.put(key, v)
            is Double -> result.put(key, v)
            is ByteArray -> result.put(key, v)
            is Byte -> result.put(key, v)
            is Short -> result.put(key, v)
            else -> {
                // Any other type, e.g. a List or a Char, throws IllegalStateException naming the
                // class and the key, so nothing is returned.
                kotlin.error("Illegal value type ${v.javaClass.canonicalName} for key \"$key\"")
            }
        }
    }
    return result
}
