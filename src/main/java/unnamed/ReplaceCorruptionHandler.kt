/*
 * DataStore corruption handler whose replacement value is whatever produceNewData builds from the
 * exception.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import java.io.IOException

class ReplaceCorruptionHandler<T : Any>(
    private val produceNewData: (CorruptionException) -> T
) : x44<T> {

    @Throws(IOException::class)
    override suspend fun a(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
