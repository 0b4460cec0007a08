/*
 * Provides stateless file helpers: copying a file or URI to a path, copying between streams,
 * formatting byte counts for display, and building timestamped names. The two copy methods share
 * the same pattern. Each reads in 1024-byte chunks until `read` returns -1. Any exception is
 * caught and reported through the return value instead of being thrown. Streams are closed in
 * `finally` through `closeQuietly`, so a failing close never hides the copy's outcome.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import kotlin.math.roundToInt

object FileUtils2 {

    /**
     * Close the specific [Closeable] quietly.
     */
    fun closeQuietly(c: Closeable?) {
        // A null argument is allowed so callers can pass streams that were never opened.
        if (c == null) return
        try {
            c.close()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns `target` on success and null if opening, reading or writing throws; a failed copy
     * may leave a partial file at `target`.
     */
    fun copyFile(context: Context, from: String, target: String): String? {
        var inputStream: InputStream? = null
        var bufferedInputStream: InputStream? = null
        var bufferedOutputStream: BufferedOutputStream? = null
        try {
            // Content-style sources go through the ContentResolver, and any other string is opened
            // as a plain file path.
            inputStream = if (MediaUtils.isContent(from)) {
                context.contentResolver.openInputStream(Uri.parse(from))
            } else {
                FileInputStream(from)
            }

            bufferedInputStream = BufferedInputStream(inputStream)
            bufferedOutputStream = BufferedOutputStream(FileOutputStream(target))
            val bytes = ByteArray(1024)
            while (true) {
                val read = bufferedInputStream.read(bytes)
                if (read == -1) {
                    break
                } else {
                    bufferedOutputStream.write(bytes, 0, read)
                }
            }

            // Flushing before the `finally` block means a write error still counts as a failure
            // and returns null.
            bufferedOutputStream.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Closing the buffered wrappers also closes the streams they wrap; the extra close of
            // `inputStream` is then harmless because errors are swallowed.
            closeQuietly(bufferedInputStream)
            closeQuietly(bufferedOutputStream)
            closeQuietly(inputStream)
        }

        return target
    }

    /**
     * Both streams are wrapped and then closed in `finally`, so the caller's `input` and `os` are
     * closed when this returns, whether it returns true or false.
     */
    fun copyStream(input: InputStream, os: OutputStream): Boolean {
        var bufferedInputStream: BufferedInputStream? = null
        var bufferedOutputStream: BufferedOutputStream? = null
        try {
            bufferedInputStream = BufferedInputStream(input)
            bufferedOutputStream = BufferedOutputStream(os)
            val bytes = ByteArray(1024)
            while (true) {
                val read = bufferedInputStream.read(bytes)
                if (read == -1) {
                    break
                } else {
                    os.write(bytes, 0, read)
                }
            }

            os.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            closeQuietly(bufferedInputStream)
            closeQuietly(bufferedOutputStream)
        }

        return true
    }

    /**
     * Uses decimal units (1000, not 1024) and returns null for negative sizes.
     */
    fun formatFileSize(byteSize: Long): String? {
        if (byteSize < 0) {
            Log.w("FileUtils2", "byteSize shouldn't be less than zero!")
            return null
        }
        val display: Double
        val unit: String
        when {
            byteSize < 1000 -> {
                unit = ""
                display = byteSize.toDouble()
            }

            byteSize < 1000 * 1000 -> {
                unit = "KB"
                display = byteSize / 1000.0
            }

            byteSize < 1000 * 1000 * 1000 -> {
                unit = "MB"
                display = byteSize / 1000000.0
            }

            else -> {
                unit = "GB"
                display = byteSize / 1000000000.0
            }
        }
        // Rounds to two decimals before the whole-number check. For example, 1536000 bytes gives
        // 1.536, formatted as "1.54", which returns "1.54MB".
        val str = String.format(Locale("zh"), "%.2f", display)
        // Drops the decimals when the rounded value is whole. For example, 2000000 bytes gives
        // "2.00", and since 2 - 2.0 == 0.0 the result is "2MB".
        val ret = if (str.toDouble().roundToInt() - str.toDouble() == 0.0) {// 四舍五入后之差为0
            str.toDouble().roundToInt()//转int
        } else {
            str
        }
        return ret.toString() + unit
    }

    /**
     * 生成带时间戳的名称
     */
    fun createTimestampedName(tag: String): String {
        // The time format comes entirely from `DateFormatHolder.formatter()`, so names differ only
        // when that formatted time differs.
        return tag + "_" + DateFormatHolder.formatter().format(System.currentTimeMillis())
    }


}
