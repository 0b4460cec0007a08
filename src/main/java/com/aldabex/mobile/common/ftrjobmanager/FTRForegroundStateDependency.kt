/*
 * Provides a Predicate that waits for a flow of app state to report the background state and then
 * passes; the flow source can be injected and defaults to AppForegroundTracker.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ForegroundState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import unnamed.ActivityLifecycleEvent
import unnamed.AppForegroundTracker
import unnamed.FlowSource
import unnamed.Predicate

internal class FTRForegroundStateDependency(
    private val foregroundMonitor: FlowSource<Pair<ForegroundState, ActivityLifecycleEvent>> = AppForegroundTracker,
) : Predicate {

    override val name: String
        get() = DEFAULT_NAME

    // Suspends until the app is reported as being in the background.
    override suspend fun isSatisfied(options: Map<String, Any>): Boolean {
        // Only the state half of each pair is read, and repeats are dropped; first stops
        // collecting at the first ON_BACKGROUND, so a flow that never emits it keeps this call
        // suspended.
        foregroundMonitor.flow
            .map { it.first }
            .distinctUntilChanged()
            .first { it == ForegroundState.ON_BACKGROUND }
        // The options are ignored, and the result is never false.
        return true
    }

    companion object {
        const val DEFAULT_NAME = "foreground_state_dependency"
    }
}
