/*
 * Holds a single constant tag string, FB_TAG, for callers to share.
 */
package unnamed

internal object AnalyticsTags {
    const val FB_TAG = "fb_tag"
}
