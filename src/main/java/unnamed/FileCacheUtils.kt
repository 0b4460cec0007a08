package unnamed

import java.io.File

/** The app's own files: its root directory (under the app's files), the cache directory, and small file helpers. */
object FileCacheUtils {

    private val rootDirectory: File by lazy { AppContextHolder2.getApplication().filesDir }

    /** Makes sure the root directory exists; the application calls it once at start. */
    @JvmStatic
    fun init() {
        getRootDir().mkdirs()
    }

    @JvmStatic
    fun getRootDir(): File = rootDirectory

    @JvmStatic
    fun cacheDir(): File = AppContextHolder2.getApplication().cacheDir

    /** The file [name] under the root directory. */
    @JvmStatic
    fun getFile(name: String): File = File(rootDirectory, name)

    /** The file at [path], made (with its directories) when it doesn't exist yet. */
    @JvmStatic
    fun createFile(path: String): File = File(path).apply {
        parentFile?.mkdirs()
        if (!exists()) createNewFile()
    }

    @JvmStatic
    fun readFileToString(file: File): String = file.readText()
}
