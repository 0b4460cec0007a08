/*
 * Wraps a request body so that its bytes are counted as OkHttp writes them. After each chunk it
 * calls listener with the running count and contentLength. The content type and length pass
 * through unchanged from delegate.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** The upload's multipart body, telling [listener] how many of its bytes have been written so far. */
internal class UploadRequestBody(
    private val delegate: RequestBody,
    private val listener: ProgressListener3?
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        if (listener == null) {
            delegate.writeTo(sink)
            return
        }
        val total = contentLength()
        // Counts only after super.write returns, so a reported count has already reached the
        // underlying sink. For example, after one 8192-byte chunk of a 20000-byte body the
        // listener gets (8192, 20000).
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener.onProgress(written, total)
            }
        }.buffer()
        delegate.writeTo(counting)
        // Pushes any bytes still held in the buffer through the counting sink, so the last chunk
        // is written and reported before writeTo returns.
        counting.flush()
    }
}
