package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Runs [block] with [analytics] as the shared instance and restores the previous one afterwards.
 */
fun withDefaultAnalytics(analytics: FirebaseAnalytics, block: () -> Unit) {
    // Holding lock across set and restore stops concurrent callers from interleaving their swaps.
    synchronized(lock) {
        val original = instance
        setInstance(analytics)
        try {
            block()
        } finally {
            // The previous instance comes back even when block throws.
            setInstance(original)
        }
    }
}
