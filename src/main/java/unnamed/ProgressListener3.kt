/*
 * Callback that reports how many bytes have been written out of a total content length.
 */
package unnamed

interface ProgressListener3 {
    fun onProgress(bytesWritten: Long, contentLength: Long)
}
