package unnamed

import okio.BufferedSink
import okio.BufferedSource

/**
 * Adapts a stream-based codec to Okio sources and sinks.
 */
class OkioSerializerAdapter<T : Any>(
    val delegate: StreamCodec<T>,
) : StreamCodec2<T> {
    /**
     * This is a getter, so each access calls newInstance again instead of reusing one stored
     * value.
     */
    override val default: T get() = delegate.newInstance() // 初始实例

    override suspend fun readFrom(source: BufferedSource) = delegate.decode(source.inputStream())

    override suspend fun writeTo(t: T, sink: BufferedSink) = delegate.encode(t, sink.outputStream())
}
