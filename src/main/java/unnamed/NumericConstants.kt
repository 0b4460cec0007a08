/*
 * Holds shared numeric constants used across the app.
 */
package unnamed

object NumericConstants {
    /** 1 million */
    const val ONE_MILLION = 1_000_000
}
