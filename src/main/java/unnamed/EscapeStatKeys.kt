/*
 * Holds the escape_stat key and its derived module-internal value escape_stat:true.
 */
package unnamed

object EscapeStatKeys {
    internal const val ESCAPE_STAT_KEY = "escape_stat"
    internal const val ESCAPE_STAT_TRUE_VALUE = "$ESCAPE_STAT_KEY:true"
}
