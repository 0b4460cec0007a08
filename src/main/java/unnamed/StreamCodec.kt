/*
 * Suspending encoder and decoder of T values over byte streams.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream

interface StreamCodec<T> {
    suspend fun encode(t: T, output: OutputStream)
    suspend fun decode(input: InputStream): T
    fun newInstance(): T
}
