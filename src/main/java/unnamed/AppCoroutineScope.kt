package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The process-wide scope that the fraud SDK's trackers collect in. */
object AppCoroutineScope {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun get(): CoroutineScope = scope
}
