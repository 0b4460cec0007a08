/*
 * Computes one SHA-256 fingerprint over the contents of every regular file under the given
 * directories and returns it as lowercase hex, or null on any error other than cancellation.
 * Directories that do not exist are skipped. hashDirectories walks each remaining directory on the
 * IO dispatcher and feeds each file's bytes, read whole by readFileBytes, into one shared digest.
 * Only file contents and the walk order reach the hash, not file names.
 */
package unnamed

import java.io.DataInputStream
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object DirectoryHasher {

    /**
     * 使用SHA-256哈希算法生成目录内容哈希值
     * @param directories 要计算哈希值的目录数组
     * @return 哈希值的十六进制字符串，失败时返回null
     */
    suspend fun hashDirectories(directories: Array<String>): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")

            coroutineScope {
                directories
                    .mapNotNull(::File)
                    .filter { it.exists() }
                    .forEach { directory ->
                        withContext(Dispatchers.IO) {
                            directory.walkTopDown()
                                .filter { it.isFile }
                                .forEach { file ->
                                    // 添加文件内容
                                    val fileBytes = readFileBytes(file)
                                    digest.update(fileBytes)
                                }
                        }
                    }
            }
            // The 32 digest bytes become 64 lowercase hex characters, two per byte.
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of turning into
            // null.
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun readFileBytes(file: File): ByteArray {
        return withContext(Dispatchers.IO) {
            file.inputStream().use { input ->
                val bytes = ByteArray(file.length().toInt())
                DataInputStream(input).readFully(bytes)
                bytes
            }
        }
    }
}
