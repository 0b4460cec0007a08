package unnamed

import com.brimeto.android.model.hy.OfflineItem
import java.io.File

/**
 * Where the web container's offline package files live: one folder per env type under the app's files folder, each
 * file named by the hex MD5 of its url (CacheKeys.hash), and one temp file that a download is written to first.
 */
class OfflineStorage {

    private val rootDir: File
        get() = File(FileCacheUtils.getRootDir(), "hy_offline")

    private fun envDir(envType: String): File = File(rootDir, CacheKeys.hash(envType))

    fun fileFor(item: OfflineItem, envType: String): File = File(envDir(envType), CacheKeys.hash(item.url))

    fun listFiles(envType: String): List<File> = envDir(envType).listFiles()?.toList() ?: emptyList()

    fun tempFile(): File = File(rootDir, "download.tmp")

    fun clearAll() {
        rootDir.deleteRecursively()
    }
}
