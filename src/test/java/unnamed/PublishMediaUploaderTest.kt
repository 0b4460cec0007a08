package unnamed

import android.app.Application
import android.os.Looper
import com.brimeto.android.postnote.service.PublishTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Two uploads at once: the first one finishing leaves the second one's listener in place for its own finish. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublishMediaUploaderTest {

    @Test
    fun aListenerStaysUntilItsOwnUploadHasFinished() {
        val finished = mutableListOf<String>()
        val uploader = PublishMediaUploader.obtain(RuntimeEnvironment.getApplication())
        for (name in listOf("first", "second")) {
            uploader.uploadMedia(emptyList(), object : PublishListener {
                override fun onFinished(task: PublishTask, isSuccess: Boolean) {
                    finished += name
                }
            })
        }

        // The upload that ends first reaches both listeners, the other one reaches its own.
        val deadline = System.currentTimeMillis() + 5_000
        while (finished.size < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, finished.size)
    }
}
