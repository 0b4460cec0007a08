package unnamed

import android.content.Context

/**
 * Suspends until getInstanceAsync's result completes, then returns the InstanceHolder.
 */
suspend fun InstanceHolder.Companion.resolve(context: Context): InstanceHolder =
    getInstanceAsync(context)
        .await()
