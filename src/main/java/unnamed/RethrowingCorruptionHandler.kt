/*
 * Propagates the DataStore CorruptionException unchanged instead of producing a replacement value.
 */
package unnamed

import androidx.datastore.core.CorruptionException

class RethrowingCorruptionHandler<T> : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
