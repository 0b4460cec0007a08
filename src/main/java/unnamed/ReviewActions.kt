/*
 * Holds one shared string key constant, usable wherever a compile-time constant is required.
 */
package unnamed

object ReviewActions {
    const val EXTERNAL_REVIEW_ACTION_KEY = "EXTERNAL_REVIEW_ACTION"
}
