package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Copies a video (a URL or a local path) to a target file in the background, through the player's
 * downloader, retrying on failure. The listener hears progress 1 when the file is there, or
 * onFailure once every try has failed.
 */
class VideoDownloader private constructor(private val context: Context?) {

    private var url: String = ""
    private var target: String = ""
    private var timeoutMillis: Long = 60_000L
    private var retryCount: Int = 0
    private var listener: ProgressListener2? = null

    fun url(url: String) = apply { this.url = url }

    fun target(target: String) = apply { this.target = target }

    fun timeoutMillis(timeoutMillis: Int) = apply { this.timeoutMillis = timeoutMillis.toLong() }

    fun retryCount(retryCount: Int) = apply { this.retryCount = retryCount }

    fun listener(listener: ProgressListener2) = apply { this.listener = listener }

    fun start() {
        scope.launch {
            repeat(retryCount + 1) {
                val file = withTimeoutOrNull(timeoutMillis) {
                    com.brimeto.android.player.VideoDownloader.downloadToFile(url, File(target)).getOrNull()
                }
                if (file != null) {
                    listener?.onProgress(1f)
                    return@launch
                }
            }
            listener?.onFailure(IOException("could not copy $url to $target"))
        }
    }

    companion object {
        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        @JvmStatic
        fun with(context: Context?) = VideoDownloader(context)
    }
}
