/*
 * Lazily creates one shared FirebaseAnalytics for the default app and adds inline helpers that
 * build event parameters from a builder block.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * 初始化埋点
 */
@Volatile
@get:Nullable2
var instance: FirebaseAnalytics? = null

val LOCK = Any()

val AppHolder.analytics: FirebaseAnalytics
    get() {
        // Double-checked locking: the volatile read skips the lock once the instance is set, and
        // the second check inside stops two threads from both creating it.
        return instance ?: synchronized(LOCK) {
            instance ?: FirebaseAnalytics.getInstance(AppHolder.defaultApp.applicationContext).also { instance = it }
        }
    }

inline fun FirebaseAnalytics.logEvent(eventName: String, crossinline block: BundleBuilder.() -> Unit) {
    logEvent(eventName, BundleBuilder().apply(block).bundle)
}

inline fun FirebaseAnalytics.setDefaultParams(crossinline block: com.google.firebase.analytics.a.() -> Unit) {
    f(com.google.firebase.analytics.a().apply(block).a())
}
