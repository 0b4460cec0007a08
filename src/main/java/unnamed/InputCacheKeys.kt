/*
 * Constant keys for the last phone and email input, plus a limit of 100.
 */
package unnamed

object InputCacheKeys {
    const val KEY_LAST_PHONE = "last_input_phone"
    const val KEY_LAST_EMAIL = "last_input_email"

    const val LIMIT = 100
}
