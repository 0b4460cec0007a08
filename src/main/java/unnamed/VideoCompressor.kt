package unnamed

import android.content.Context
import android.util.Log
import com.fd.lib.video.compress.VideoCodec
import com.fd.lib.video.compress.VideoCompress
import com.fd.lib.video.compress.VideoCompressRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A video compression engine (VideoCompress runs one), and with(context): a builder that runs
 * VideoCompress for one file and reports its progress, 1f once the output is written.
 */
interface VideoCompressor {

    val name: String

    fun supports(codec: VideoCodec): Boolean

    /** Compresses request.inputPath into request.outputPath and returns the output path. */
    suspend fun compress(context: Context, request: VideoCompressRequest, onProgress: ((Float) -> Unit)?): String

    class Builder(private val context: Context) {
        private var inputPath = ""
        private var outputPath = ""
        private var bitRate = 1_500_000
        private var frameRate = 30
        private var listener: ProgressListener2? = null

        fun setInputPath(path: String) = apply { inputPath = path }

        fun load(path: String) = setInputPath(path)

        fun setOutputPath(path: String) = apply { outputPath = path }

        fun setTargetPath(path: String) = setOutputPath(path)

        fun setBitRate(bitRate: Int) = apply { this.bitRate = bitRate }

        fun setMaxSize(bitRate: Int) = setBitRate(bitRate)

        fun setFrameRate(frameRate: Int) = apply { this.frameRate = frameRate }

        fun setQuality(frameRate: Int) = setFrameRate(frameRate)

        fun setProgressListener(listener: ProgressListener2) = apply { this.listener = listener }

        /** Runs in the background; a failure is logged and passed to onFailure instead of 1f. */
        fun start() {
            val request = VideoCompressRequest(inputPath, outputPath, bitRate, frameRate)
            scope.launch {
                try {
                    VideoCompress.compress(context, request) { listener?.onProgress(it) }
                    listener?.onProgress(1f)
                } catch (e: Exception) {
                    Log.w("VideoCompressor", "compress failed: $inputPath", e)
                    listener?.onFailure(e)
                }
            }
        }
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        @JvmStatic
        fun with(context: Context) = Builder(context)
    }
}
