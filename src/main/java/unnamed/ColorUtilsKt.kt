/*
 * These extensions turn a color string into a color int, giving null on any parse failure, and
 * copy a map's entries into a new HashMap.
 */
package unnamed

import android.graphics.Color

fun String?.parseColorOrNull() : Int? {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}

fun <K, V> Map<K, V>.copyToHashMap() : HashMap<K, V> {
    return HashMap<K, V>().apply {
        for (entry in entries) {
            put(entry.key, entry.value)
        }
    }
}
