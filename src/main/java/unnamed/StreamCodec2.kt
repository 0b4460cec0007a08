/*
 * Contract for reading a value from an okio BufferedSource and writing it to a BufferedSink, plus
 * a factory for a default value.
 */
package unnamed

import java.io.IOException
import okio.BufferedSink
import okio.BufferedSource

/**
 * 用一个接口统一BufferedSource, BufferedSink的读写流程。
 */
public interface StreamCodec2<T> {
    suspend fun readFrom(source: BufferedSource): T?

    @Throws(IOException::class)
    suspend fun writeTo(value: T, sink: BufferedSink)

    fun createDefault(): T
}
