/*
 * Exposes the stream's internal buffer directly, including any unused capacity past size.
 */
package unnamed

import java.io.ByteArrayOutputStream

class BufferExposingByteStream(size: Int) : ByteArrayOutputStream(size) {
    val buffer: ByteArray get() = buf
}
