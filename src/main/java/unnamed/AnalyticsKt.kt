package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

@get:InternalApi
@Volatile
var instance: FirebaseAnalytics? = null

/**
 * Returns the [FirebaseAnalytics] instance of the default [FirebaseApp].
 */
val Firebase.analytics: FirebaseAnalytics
    get() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // inside keeps concurrent first calls from creating two instances.
        if (instance == null) {
            synchronized(LOCK) {
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(Firebase.app.n())
                }
            }
        }

        return instance!!
    }

/**
 * Shared monitor guarding the first creation of instance.
 */
val LOCK = Any()

/**
 * Log an analytics event. You can use this method to measure various things for example
 * when a user taps a button or opens a screen.
 *
 * @see FirebaseAnalytics.c
 */
@DeprecatedApi(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
)
fun FirebaseAnalytics.logEvent2(
    name: String,
    block: ParamsBuilder.() -> Unit,
) = c(name, ParamsBuilder().apply { block() }.build())

/**
 * Applies the values built by [block] through [FirebaseAnalytics.f].
 *
 * @see FirebaseAnalytics.f
 */
@DeprecatedApi(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
)
fun FirebaseAnalytics.setUserProperties(block: UserPropertiesBuilder.() -> Unit) = f(UserPropertiesBuilder().apply { block() }.build())
