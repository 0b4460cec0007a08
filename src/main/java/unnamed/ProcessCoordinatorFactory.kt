/*
 * Builds a DataStore MultiProcessCoordinator for the given coroutine context and storage file,
 * returned as an InterProcessCoordinator.
 */
package unnamed

import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.MultiProcessCoordinator

import java.io.File

import kotlin.coroutines.CoroutineContext

internal object ProcessCoordinatorFactory {
    fun createCoordinator(context: CoroutineContext, storageFile: File): InterProcessCoordinator =
        MultiProcessCoordinator(context, storageFile)
}
