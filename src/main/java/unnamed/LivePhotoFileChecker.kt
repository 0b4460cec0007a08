package unnamed

import java.io.File
import java.io.RandomAccessFile

/**
 * Reads a single-file (Huawei/Honor style) live photo: a JPEG with its MP4 clip appended. The clip
 * starts at the MP4's "ftyp" box after the JPEG's end; its offset counts from the file's start.
 */
object LivePhotoFileChecker {

    class HuaweiLivePhotoInfo(val videoOffset: Long, val videoLength: Long)

    fun isHuaweiLivePhoto(path: String): Boolean = decodeHuaweiInfo(path) != null

    /** Null when the file is not a JPEG followed by an MP4. */
    fun decodeHuaweiInfo(path: String): HuaweiLivePhotoInfo? {
        val file = File(path)
        if (!file.isFile || file.length() < 16) return null
        return try {
            RandomAccessFile(file, "r").use { raf ->
                val soi = ByteArray(2)
                raf.readFully(soi)
                if (soi[0] != 0xFF.toByte() || soi[1] != 0xD8.toByte()) return null
                val offset = findMp4Start(raf) ?: return null
                HuaweiLivePhotoInfo(offset, raf.length() - offset)
            }
        } catch (e: Exception) {
            null
        }
    }

    /** The position of the 4-byte size before the first "ftyp" box type that follows a JPEG EOI. */
    private fun findMp4Start(raf: RandomAccessFile): Long? {
        val buffer = ByteArray(64 * 1024)
        var base = 0L
        var sawEoi = false
        var carry = ByteArray(0)
        raf.seek(0)
        while (true) {
            val read = raf.read(buffer)
            if (read <= 0) return null
            val chunk = carry + buffer.copyOf(read)
            val chunkBase = base - carry.size
            for (i in 0 until chunk.size - 3) {
                if (chunk[i] == 0xFF.toByte() && chunk[i + 1] == 0xD9.toByte()) sawEoi = true
                if (sawEoi && chunk[i] == 'f'.code.toByte() && chunk[i + 1] == 't'.code.toByte() &&
                    chunk[i + 2] == 'y'.code.toByte() && chunk[i + 3] == 'p'.code.toByte()
                ) {
                    val start = chunkBase + i - 4
                    if (start > 0) return start
                }
            }
            base += read
            carry = chunk.copyOfRange(maxOf(0, chunk.size - 3), chunk.size)
        }
    }
}
