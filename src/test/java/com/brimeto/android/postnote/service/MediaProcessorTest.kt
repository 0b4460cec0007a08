/*
 * Checks that MediaProcessor.compressVideoTo ends with a VideoCompressException when the
 * compression engine throws. The test swaps the shared VideoCompress.engine for one that claims
 * every codec and throws in compress. It runs the call under a 10 s timeout, so a call that never
 * ends fails rather than hangs. The old engine is restored in finally, so later tests see it
 * again.
 */
package com.brimeto.android.postnote.service

import android.app.Application
import android.content.Context
import com.fd.lib.video.compress.VideoCodec
import com.fd.lib.video.compress.VideoCompress
import com.fd.lib.video.compress.VideoCompressException
import com.fd.lib.video.compress.VideoCompressRequest
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.VideoCompressor

/** Compressing a post's video: a failed compression ends the call with its error instead of leaving it waiting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaProcessorTest {

    @Test
    fun aFailedVideoCompressionEndsTheCallWithItsError() {
        val context = RuntimeEnvironment.getApplication()
        // The input file only has to exist at the given path; its 64 zero bytes are not a real
        // video.
        val video = File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        val engine = VideoCompress.engine
        VideoCompress.engine = object : VideoCompressor {
            override val name = "broken"
            override fun supports(codec: VideoCodec) = true
            override suspend fun compress(context: Context, request: VideoCompressRequest, onProgress: ((Float) -> Unit)?): String =
                throw IllegalStateException("no encoder")
        }
        try {
            val error = runCatching {
                runBlocking {
                    withTimeout(10_000) {
                        MediaProcessor(context).compressVideoTo(
                            MediaItem(type = MediaType.VIDEO, originalPath = video.path),
                            File(context.cacheDir, "out/clip.mp4").path
                        )
                    }
                }
            }.exceptionOrNull()
            // A timeout would end as a TimeoutCancellationException and an unwrapped engine error
            // as IllegalStateException, so either fails this check; the message shows which error
            // came.
            assertTrue("ended with $error", error is VideoCompressException)
        } finally {
            VideoCompress.engine = engine
        }
    }
}
