/*
 * One request code and three millisecond durations, shared as compile-time constants.
 */
package unnamed

object TimingConstants {
    const val REQUEST_CODE = 619

    const val DEBOUNCE_MS = 500

    const val SHORT_DELAY_MS = 200

    const val TIMEOUT_MS = 60000L
}
