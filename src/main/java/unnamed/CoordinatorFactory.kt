package unnamed

import androidx.annotation.RestrictTo
import androidx.datastore.core.SingleProcessCoordinator

/**
 * Creates a coordinator for the given file that is only used within a single process.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun create(filePath: String): Tracker3 {
    // Each call builds a new coordinator for filePath, for single-process use.
    return SingleProcessCoordinator(filePath)
}
