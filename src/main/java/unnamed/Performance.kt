/*
 * Inline helpers that run a block between a paired start/stop or acquire/release call. The closing
 * call happens whether the block returns or throws, and the two trace helpers return the block's
 * result.
 */
package unnamed

import com.google.firebase.perf.metrics.Trace

/**
 * Returns the [FirebasePerformance] instance.
 */
val Firebase.performance: FirebasePerformance get() = FirebasePerformance.getInstance()

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun <T> Trace.traceWith(crossinline block: Trace.() -> T): T {
    // Start precedes the block, and finally guarantees stop even when block throws.
    start()
    return try {
        block()
    } finally {
        stop()
    }
}

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun <T> traceNamed(name: String, crossinline block: Trace.() -> T): T {
    // A fresh Trace is created per call, so each invocation measures only its own block.
    val trace = Trace.create(name)
    trace.start()
    return try {
        trace.block()
    } finally {
        trace.stop()
    }
}

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun Resource.withResource(block: Resource.() -> Unit) {
    // Unlike the trace helpers this returns nothing, but release still runs on exceptions.
    acquire()
    try {
        block()
    } finally {
        release()
    }
}
