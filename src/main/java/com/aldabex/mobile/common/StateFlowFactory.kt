/*
 * Creates a mutable state flow seeded with the tracker's current foreground and activity states.
 * It throws if either state is null.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AppForegroundTracker

internal object StateFlowFactory : () -> Any {
    override fun invoke(): Any {
        return MutableStateFlow(Pair(AppForegroundTracker.foregroundState.value!!, AppForegroundTracker.activityState.value!!))
    }
}
