package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Where the fraud SDK's events collect their data (off the main thread). */
object EventScopes {
    val collectionScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
