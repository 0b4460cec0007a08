package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** The fraud SDK's event dispatch scope: one failed dispatch does not end the others; reset() starts a new one. */
object ForeverActor {
    @Volatile
    var scope: CoroutineScope = newScope()
        private set

    private fun newScope() = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Synchronized
    fun reset() {
        scope.cancel()
        scope = newScope()
    }
}
