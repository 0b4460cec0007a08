package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The fraud SDK's remote configurations as they are applied; the last one is replayed to late readers. */
object RemoteConfigEvents {
    val updates = MutableSharedFlow<RemoteConfig>(replay = 1)
}
