package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher of the fraud SDK's event components (I/O: they read and send). */
object SdkCoroutines {
    fun get(): CoroutineDispatcher = Dispatchers.IO
}
