/*
 * Downloads a URL synchronously over a lazily built OkHttp client and streams the body into a
 * file. The target is either the caller's path or a hashed name under an "image" folder. That
 * folder sits on external storage when requested and writable, else in the app cache. A download
 * returns a DownloadResult with the file path, or null when the HTTP status is not successful, the
 * body is missing, or copying fails.
 */
package unnamed

import android.os.Environment
import com.brimeto.android.MyAppGlideModule
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Objects
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

object ImageDownloader {

  private var imageDirName = File.separator + "image"
  /**
   * The client is built on first download, so the app context must be ready by then.
   */
  private val httpClientLazy = lazy { createHttpClient() }

  fun createHttpClient(): OkHttpClient {
    return MyAppGlideModule.getOkHttpClient(AppContext.getContext())
  }

  fun getDirectory(dir: String, preferSdCard: Boolean): File {
    val directory: File
    // Both preferSdCard and a mounted, writable external storage are needed. Otherwise the cache
    // dir is used, e.g. "<cache>/image".
    if (preferSdCard && isExternalStorageWritable()) {
      directory = File(Environment.getExternalStorageDirectory().toString() + dir)
    } else {
      val cacheDir = AppContext.getContext().cacheDir
      directory = File(cacheDir.toString() + dir)
    }
    if (!directory.exists()) {
      directory.mkdirs()
    }
    return directory
  }

  fun downloadFile(url: String, filePath: String? = null, preferSdCard: Boolean = false): DownloadResult? {
    val request = Request.Builder().url(url).build()
    // execute blocks the calling thread until headers arrive, so this must run off the Android
    // main thread.
    val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))

    if (!response.isSuccessful) {
      response.close()
      return null
    }
    if (response.body == null) {
      response.close()
      return null
    }
    val responseBody = response.body
    val inputStream: InputStream = responseBody!!.byteStream()

    // Both null and "" fall back to a generated name, so the file path must be non-empty to be
    // honoured.
    val file = if (filePath.isNullOrEmpty()) {
      File(getDirectory(imageDirName, preferSdCard), buildFileName(url))
    } else {
      File(filePath)
    }

    // 文件夹不存在创建
    if (!file.parentFile.exists()) {
      file.parentFile.mkdirs()
    }

    val outputStream = try {
      FileOutputStream(file)
    } catch (e: Exception) {
      inputStream.close()
      throw e
    }
    try {
      // Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read.
      val bytes = ByteArray(1024)
      var hasRead: Int
      while ((inputStream.read(bytes).also { hasRead = it }) != -1) {
        outputStream.write(bytes, 0, hasRead)
      }
      outputStream.flush()
      return DownloadResult(
        Objects.requireNonNull(file.path) as String,
        true
      )
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      inputStream.close()
      outputStream.close()
    }
    return null
  }

  private fun buildFileName(url: String): String {
    val ext = url.toHttpUrl().pathSegments.last().substringAfterLast('.', "")
    val name = CacheKeys.hash(url)
    return if (ext.isEmpty()) name else "$name.$ext"
  }

  private val httpClient: OkHttpClient
    get() {
      return httpClientLazy.value
    }

  // Checks if external storage is available for read and write
  private fun isExternalStorageWritable(): Boolean {
    val state = Environment.getExternalStorageState()
    if (Environment.MEDIA_MOUNTED == state) {
      return Environment.getExternalStorageDirectory().canWrite()
    }
    return false
  }
}
