/*
 * Holds a versioned state in a StateFlow and accepts an update according to the current state's
 * kind: only newer versions over Loaded, anything over Initial or ReadFailure, and nothing over
 * Failure.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet

class StateHolder2<T> {

    private val stateFlow = MutableStateFlow<Versioned<T>>(Initial)

    fun getState(): Versioned<T> {
        return stateFlow.value
    }

    fun asFlow(): Flow<Versioned<T>> {
        return stateFlow
    }

    fun updateState(next: Versioned<T>): Versioned<T> {
        return stateFlow.updateAndGet {
            val prev = it
            val allow = when (prev) {
                is Loaded<*> -> {
                    // The version must be strictly greater: over Loaded version 3, an update with
                    // version 3 is rejected and one with version 4 is accepted.
                    next.version > prev.version
                }
                is ReadFailure<*>, Initial -> {
                    true
                }
                is Failure<*> -> {
                    false
                }
            }
            if (allow) {
                next
            } else {
                it
            }
        }
    }
    companion object {
        fun reset() {}
    }
}
