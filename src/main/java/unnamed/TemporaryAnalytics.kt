/*
 * Runs block with currentAnalytics set to the given instance while holding lock, and restores the
 * previous value afterwards even if block throws.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

fun runWithAnalytics(
        analytics: FirebaseAnalytics,
        block: () -> Unit
) {
    synchronized(lock) {
        val previousFirebaseAnalytics = currentAnalytics
        currentAnalytics = analytics
        try {
            block()
        } finally {
            currentAnalytics = previousFirebaseAnalytics
        }
    }
}
