/*
 * Parses text as a Long and returns the default for null, empty or invalid input.
 */
package unnamed

object LongParser {
    @JvmStatic
    fun parseLongOr(
        value: String?,
        defaultValue: Long,
    ): Long {
        if (value.isNullOrEmpty()) return defaultValue
        return value.toLongOrNull() ?: defaultValue
    }
}
