/*
 * Runs one VideoCompress job per instance. The setters fill the fields, and start builds a request
 * from their current values and launches it on a shared IO scope. The listener then hears
 * progress, completion, cancellation or failure. All callbacks come from that background
 * coroutine.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.fd.lib.video.compress.VideoCompress
import com.fd.lib.video.compress.VideoCompressRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Re-encodes one video (to MP4) through VideoCompress: with(context), input, output, bitrate,
 * frame rate, a listener, then start(); progress is reported in percent.
 */
class VideoConverter private constructor(private val context: Context) {

    interface TransformerListener {
        fun onCompleted(inputPath: String, outputPath: String)

        fun onFailed(inputPath: String, error: Throwable)

        fun onCanceled(inputPath: String, outputPath: String?)

        fun onProgress(progress: Int)
    }

    private var input = ""
    private var output = ""
    private var bitrate = 1_500_000
    private var frameRate = 30
    private var listener: TransformerListener? = null

    fun setInput(path: String) = apply { input = path }

    fun setOutput(path: String) = apply { output = path }

    fun setBitrate(bitrate: Int) = apply { this.bitrate = bitrate }

    fun setFrameRate(frameRate: Int) = apply { this.frameRate = frameRate }

    fun setListener(listener: TransformerListener) = apply { this.listener = listener }

    fun start() {
        val request = VideoCompressRequest(input, output, bitrate, frameRate)
        scope.launch {
            try {
                // Progress arrives as a fraction, and toInt truncates, so 0.456 becomes 45.
                VideoCompress.compress(context, request) { listener?.onProgress((it * 100).toInt()) }
                listener?.onCompleted(input, output)
            } catch (e: CancellationException) {
                listener?.onCanceled(input, output)
            } catch (e: Exception) {
                Log.w("VideoConverter", "convert failed: $input", e)
                listener?.onFailed(input, e)
            }
        }
    }

    companion object {
        /**
         * Shared by every converter. Its SupervisorJob keeps one failed conversion from cancelling
         * the others launched on it.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        @JvmStatic
        fun with(context: Context) = VideoConverter(context)
    }
}
