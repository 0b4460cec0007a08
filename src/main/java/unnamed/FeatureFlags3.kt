/*
 * Holds one compile-time flag, fixed to true.
 */
package unnamed

object FeatureFlags3 {
    const val ENABLED = true
}
