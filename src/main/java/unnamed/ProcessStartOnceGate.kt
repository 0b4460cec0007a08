/*
 * Runs a block at most once for this gate, on the first process ON_START seen by an observer that
 * it adds to ProcessLifecycleOwner.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

class ProcessStartOnceGate {
    private val started = AtomicBoolean(false)

    fun runOnceOnProcessStart(block: () -> Unit) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : ActivityObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onProcessStart() {
                // The flag belongs to the gate, so across several calls only one block ever runs.
                if (started.compareAndSet(false, true)) {
                    block()
                }
            }
        })
    }
}
