package unnamed

import android.app.Application
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The live photo buffer answers every capture, also when buffering stops while the capture's clip is still due. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircularVideoBufferTest {

    @Test
    fun aCaptureStoppedRightAfterTheShotIsStillAnswered() {
        val context = RuntimeEnvironment.getApplication()
        val buffer = CircularVideoBuffer(context, { it.run() })
        var answered = false
        buffer.captureLivePhoto(File(context.cacheDir, "clip.mp4"), System.currentTimeMillis()) { answered = true }
        buffer.stopBuffering() // the screen pauses right after the shot

        // the clip's steps run on the main looper, its trimming on the IO thread
        for (i in 0 until 100) {
            if (answered) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        assertTrue(answered)
    }
}
