package unnamed

import androidx.datastore.core.CorruptionException

/**
 * Handler that produces replacement data for corrupt stored data.
 */
interface CorruptionHandler<T> {
    /**
     * Produces new, valid data.
     *
     * @param ex the [CorruptionException] describing the corruption.
     * @return the new data to use in place of the corrupt data
     */
    suspend fun handleCorruption(ex: CorruptionException): T
}
